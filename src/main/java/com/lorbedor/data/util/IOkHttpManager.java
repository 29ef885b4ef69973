package com.lorbedor.data.util;

/**
 * The shared HTTP client.
 */
public interface IOkHttpManager {

    void cancelAllRequests();
}
