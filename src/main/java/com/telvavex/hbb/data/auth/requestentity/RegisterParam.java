package com.telvavex.hbb.data.auth.requestentity;

/**
 * Registers a phone number with the SMS code sent to it.
 */
public class RegisterParam {

    private String phone;
    private String sms_code;

    public RegisterParam(String phone, String sms_code) {
        this.phone = phone;
        this.sms_code = sms_code;
    }
}
