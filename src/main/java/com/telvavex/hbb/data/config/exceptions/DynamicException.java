/*
 * Checked exception that ConfigRepository throws when fetching or applying dynamic configuration
 * fails.
 */
package com.telvavex.hbb.data.config.exceptions;

public class DynamicException extends Exception {

    public static final String TAG = "DynamicException";

    public DynamicException(String detailMessage) {
        super(detailMessage);
    }
}
