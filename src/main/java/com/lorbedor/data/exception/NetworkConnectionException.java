package com.lorbedor.data.exception;

/**
 * The network cannot be reached.
 */
public class NetworkConnectionException extends Exception {

    public NetworkConnectionException(String message) {
        super(message);
    }
}
