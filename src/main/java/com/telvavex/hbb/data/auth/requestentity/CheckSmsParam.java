package com.telvavex.hbb.data.auth.requestentity;

/**
 * The SMS code sent to the phone in the forgotten-password flow.
 */
public class CheckSmsParam {

    private String phone;
    private String sms_code;

    public CheckSmsParam(String phone, String sms_code) {
        this.phone = phone;
        this.sms_code = sms_code;
    }
}
