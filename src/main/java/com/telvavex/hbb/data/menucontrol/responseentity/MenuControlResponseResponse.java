/*
 * Wraps the menu switch entity around the status fields of BaseResponse, as the reply of
 * MenuControlApi.
 */
package com.telvavex.hbb.data.menucontrol.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;

public class MenuControlResponseResponse extends BaseResponse {

    /**
     * Null when the reply has no data key.
     */
    private MenuControlEntity data;

    public MenuControlEntity getData() {
        return data;
    }
}
