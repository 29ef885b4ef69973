package com.lorbedor.data.exception;

/**
 * An error answer of the server: errorCode is one of ErrorCode's values (or the HTTP status when
 * the body carries none).
 */
public class APIException extends RuntimeException {

    public final int errorCode;

    public APIException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
