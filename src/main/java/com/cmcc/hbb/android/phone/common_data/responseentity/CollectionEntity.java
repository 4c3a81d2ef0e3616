package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * An item of the user's collection or courseware list: _id, its address (URL) and
 * created_at (ms since the epoch, as text).
 */
public class CollectionEntity implements Serializable {
    private String _id;
    private String address;
    private String created_at;

    public String get_id() {
        return _id;
    }

    public String getAddress() {
        return address;
    }

    public String getCreated_at() {
        return created_at;
    }
}
