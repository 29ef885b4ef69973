package com.lorbedor.data.exception;

/**
 * A call was made without the values it needs.
 */
public class ParameterErrorException extends Exception {

    public ParameterErrorException() {
        super();
    }
}
