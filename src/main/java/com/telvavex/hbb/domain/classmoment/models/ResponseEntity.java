package com.telvavex.hbb.domain.classmoment.models;

/**
 * A reply read field by field (JsonConvertor.jsonToBean): return_code 0 is success, data is the
 * reply's data as JSON text.
 */
public class ResponseEntity {

    private int return_code;
    private String data;

    public int getReturn_code() {
        return return_code;
    }

    public String getData() {
        return data;
    }
}
