package com.telvavex.hbb.data.auth.requestentity;

/**
 * Asks for the registration SMS code: the picture code and the client code it was fetched with.
 */
public class RegisterGetSmsParam {

    private String phone;
    private String pic_code;
    private String client_code;

    public RegisterGetSmsParam(String phone, String pic_code, String client_code) {
        this.phone = phone;
        this.pic_code = pic_code;
        this.client_code = client_code;
    }
}
