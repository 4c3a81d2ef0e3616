package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * The request could not leave the device: there is no network connection.
 */
public class NoNetConnectionException extends Exception {

    public NoNetConnectionException() {
        super("no network connection");
    }

    public NoNetConnectionException(Throwable cause) {
        super("no network connection", cause);
    }
}
