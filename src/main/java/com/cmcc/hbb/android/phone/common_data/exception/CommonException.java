package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A server failure that carries the server's error_code and message.
 */
public class CommonException extends Exception {
    private int errorCode;

    public CommonException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
