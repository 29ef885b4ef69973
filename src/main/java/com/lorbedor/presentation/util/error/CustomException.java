package com.lorbedor.presentation.util.error;

/**
 * An error whose message is meant to be shown to the user as it is.
 */
public class CustomException extends Exception {

    public CustomException(String message) {
        super(message);
    }
}
