package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A parent account as the server describes it; current_open_parent_id is the id the family pages
 * open with.
 */
public class ParentEntity implements Serializable {
    private String current_open_parent_id;

    public String getCurrent_open_parent_id() {
        return current_open_parent_id;
    }
}
