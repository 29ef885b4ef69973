package com.lorbedor.presentation.util.socket;

/**
 * Why the chat socket is not connected; errorCode CONNECTING means it is still trying.
 */
public class SocketConnectException extends Exception {

    public static final int ERROR_NOT_LOGIN = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_CLOSED = 3;
    public static final int CONNECTING = 4;

    public final int errorCode;

    public SocketConnectException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
