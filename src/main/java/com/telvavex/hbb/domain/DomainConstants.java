package com.telvavex.hbb.domain;

/**
 * Field names of the reply envelope every API answers with.
 */
public class DomainConstants {
    public static final String RETURN_CODE = "return_code";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";
}
