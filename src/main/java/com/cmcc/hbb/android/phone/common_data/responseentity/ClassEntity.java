/*
 * A class's id, name and type, plus a flag for the teacher's active class that can be set here but
 * has no getter.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A class of a school; actived marks the teacher's active class.
 */
public class ClassEntity implements Serializable {
    private String class_id;
    private String class_name;
    private String class_type;
    /**
     * Primitive boolean, so it reads false until set and can never be null.
     */
    private boolean actived;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public void setActived(boolean actived) {
        this.actived = actived;
    }
}
