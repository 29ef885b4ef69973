package com.lorbedor.data.util;

import com.lorbedor.data.exception.NetworkConnectionException;

/**
 * Tells whether the network can be reached.
 */
public interface INetworkManager {

    boolean isAvailable();

    void showNotAvailable();

    String getErrorConnectMsg();

    NetworkConnectionException exception();
}
