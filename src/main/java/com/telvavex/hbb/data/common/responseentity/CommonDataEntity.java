package com.telvavex.hbb.data.common.responseentity;

import java.io.Serializable;

/**
 * The data of a CommonDataResponse: the _id of what a call created (a like, a comment ...), the
 * address it made (e.g. a short link) or a code.
 */
public class CommonDataEntity implements Serializable {

    private String _id;
    private String url;
    private String code;

    public String get_id() {
        return _id;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
