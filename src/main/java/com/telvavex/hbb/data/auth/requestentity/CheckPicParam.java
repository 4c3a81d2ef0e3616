package com.telvavex.hbb.data.auth.requestentity;

/**
 * The picture code the user typed, and the client code the picture was fetched with.
 */
public class CheckPicParam {

    private String client_code;
    private String pic_code;

    public CheckPicParam(String client_code, String pic_code) {
        this.client_code = client_code;
        this.pic_code = pic_code;
    }
}
