package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * Status of a reply of the parenting services: code "0" is success.
 */
public class BabyRecommendStatus implements Serializable {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
