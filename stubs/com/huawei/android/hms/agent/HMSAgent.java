// Stand-in for Huawei HMS push and HMSAgent (not served here): no HMS service runs here, so nothing connects; only the members lorbedor calls.
package com.huawei.android.hms.agent;

import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

    /**
     * Result code for a connection that could not be made.
     */
    public static final int AGENT_NOT_AVAILABLE = -1000;

    private HMSAgent() {
    }

    public static boolean init(Application application) {
        return false;
    }

    /**
     * Reports at once that HMS is not available.
     */
    public static void connect(Context context, ConnectHandler handler) {
        if (handler != null) {
            handler.onConnect(AGENT_NOT_AVAILABLE);
        }
    }

    public static final class Push {

        private Push() {
        }

        /**
         * Reports at once that no token can be had.
         */
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(AGENT_NOT_AVAILABLE);
            }
        }
    }
}
