package com.cmcc.hbb.android.phone.common_data.exception;

/**
 * A refused login (error codes 10100001 to 10100007); the message is the server's text for the
 * user.
 */
public class LoginException extends Exception {
    private int errorCode;

    public LoginException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
