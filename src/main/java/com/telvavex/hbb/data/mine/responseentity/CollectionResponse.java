/*
 * Wraps the collection list in the common BaseResponse envelope, adding only a data list of
 * CollectionEntity rows.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;

import java.util.List;

/**
 * A page of the collection (or courseware) list.
 */
public class CollectionResponse extends BaseResponse {

    private List<CollectionEntity> data;

    /**
     * Returns the list as held, so it is null when no data was set.
     */
    public List<CollectionEntity> getData() {
        return data;
    }
}
