package com.telvavex.hbb.data.auth.requestentity;

/**
 * The new password of a forgotten-password flow; the token comes from the passed SMS check.
 */
public class ModifyPwdParam {

    private String token;
    private String phone;
    private String password;

    public ModifyPwdParam(String token, String phone, String password) {
        this.token = token;
        this.phone = phone;
        this.password = password;
    }
}
