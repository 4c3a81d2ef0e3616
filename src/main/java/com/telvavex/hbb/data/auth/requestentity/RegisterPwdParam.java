package com.telvavex.hbb.data.auth.requestentity;

/**
 * Sets the password of a phone just registered; the token proves the registration.
 */
public class RegisterPwdParam {

    private String phone;
    private String password;
    private String token;

    public RegisterPwdParam(String phone, String password, String token) {
        this.phone = phone;
        this.password = password;
        this.token = token;
    }
}
