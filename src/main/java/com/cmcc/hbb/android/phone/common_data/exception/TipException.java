package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A failure whose message is meant for the user as it is. The code is 0 when the server gave none.
 */
public class TipException extends Exception {
    private int errorCode;

    public TipException(String message) {
        super(message);
    }

    public TipException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
