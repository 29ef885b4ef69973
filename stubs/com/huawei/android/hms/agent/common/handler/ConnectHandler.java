// Stand-in for Huawei HMS push and HMSAgent (not served here): no HMS service runs here, so nothing connects; only the members lorbedor calls.
package com.huawei.android.hms.agent.common.handler;

/**
 * Told the result code of connecting to HMS.
 */
public interface ConnectHandler {
    void onConnect(int rst);
}
