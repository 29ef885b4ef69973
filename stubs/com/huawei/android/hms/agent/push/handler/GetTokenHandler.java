// Stand-in for Huawei HMS push and HMSAgent (not served here): no HMS service runs here, so nothing connects; only the members lorbedor calls.
package com.huawei.android.hms.agent.push.handler;

/**
 * Told the result code of asking for a push token.
 */
public interface GetTokenHandler {
    void onResult(int rst);
}
