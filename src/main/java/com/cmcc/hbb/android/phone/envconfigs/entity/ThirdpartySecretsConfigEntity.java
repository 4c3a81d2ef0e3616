/*
 * Holds the two key strings of the "thirdparty_secrets" group as read, with no decoding or
 * checking; a key absent from the source leaves its field null.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

/**
 * The "thirdparty_secrets" group: third-party keys.
 */
public class ThirdpartySecretsConfigEntity {

    private String bug_tags_key;
    private String fir_im_token;

    public String getBug_tags_key() {
        return bug_tags_key;
    }

    public void setBug_tags_key(String bug_tags_key) {
        this.bug_tags_key = bug_tags_key;
    }

    public String getFir_im_token() {
        return fir_im_token;
    }

    public void setFir_im_token(String fir_im_token) {
        this.fir_im_token = fir_im_token;
    }
}
