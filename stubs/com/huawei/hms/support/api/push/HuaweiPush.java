// Stand-in for Huawei HMS push and HMSAgent (not served here): no HMS service runs here, so nothing connects; only the members lorbedor calls.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public final class HuaweiPush {

    public static final Object PUSH_API = new Object();

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    private HuaweiPush() {
    }

    public static final class HuaweiPushApi {

        private HuaweiPushApi() {
        }

        /**
         * Nothing is registered with HMS here, so there is no token to delete.
         */
        public void deleteToken(HuaweiApiClient client, String token) {
        }
    }
}
