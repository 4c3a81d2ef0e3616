package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A school (kindergarten); is_group is 1 for a group of schools.
 */
public class SchoolEntity implements Serializable {
    private String school_id;
    private String school_name;
    private int is_group;

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public int getIs_group() {
        return is_group;
    }
}
