package com.telvavex.hbb.data.auth.requestentity;

/**
 * The phone number whose account a forgotten password is looked up for.
 */
public class CheckPhoneParam {

    private String phone;

    public CheckPhoneParam(String phone) {
        this.phone = phone;
    }
}
