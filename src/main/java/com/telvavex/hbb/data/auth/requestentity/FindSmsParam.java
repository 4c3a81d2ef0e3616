package com.telvavex.hbb.data.auth.requestentity;

/**
 * Asks for the forgotten-password SMS code: the token comes from the passed picture check.
 */
public class FindSmsParam {

    private String phone;
    private String token;
    private String client_code;

    public FindSmsParam(String phone, String token, String client_code) {
        this.phone = phone;
        this.token = token;
        this.client_code = client_code;
    }
}
