package com.cmcc.hbb.android.phone.parents.message.model;

import java.io.Serializable;

/**
 * A contact handed to MessageInfoActivity (intent extra "bundle", key "teacher"): the name line
 * and the phone number.
 */
public class MessageInfo implements Serializable {

    public String nameTitle;
    public String mobile;

    @Override
    public String toString() {
        return nameTitle + " " + mobile;
    }
}
