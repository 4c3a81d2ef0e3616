package com.telvavex.hbb.data.common.responseentity;

import java.io.Serializable;

/**
 * The data of a CommonDataResponse; url is the address a call made (e.g. a short link).
 */
public class CommonDataEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
