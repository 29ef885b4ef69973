// Stand-in for Huawei HMS push and HMSAgent (not served here): no HMS service runs here, so nothing connects; only the members lorbedor calls.
package com.huawei.hms.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HuaweiApiClient {

    private final Context mContext;
    private final List<Object> mApis;

    private HuaweiApiClient(Builder builder) {
        mContext = builder.mContext;
        mApis = builder.mApis;
    }

    public boolean isConnected() {
        return false;
    }

    public static class Builder {
        private final Context mContext;
        private final List<Object> mApis = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Object api) {
            mApis.add(api);
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
