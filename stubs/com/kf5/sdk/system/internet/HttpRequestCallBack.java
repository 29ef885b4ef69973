// Stand-in for the KF5 customer-service SDK (not served here): its service can't be reached here, so requests fail and its screens close at once; only the members lorbedor calls.
package com.kf5.sdk.system.internet;

/**
 * Told how a request to the KF5 service ended.
 */
public interface HttpRequestCallBack {
    void onSuccess(String result);

    void onFailure(String message);
}
