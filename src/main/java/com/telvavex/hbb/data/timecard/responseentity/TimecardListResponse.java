package com.telvavex.hbb.data.timecard.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.greendaodb.TimecardModel;

import java.util.List;

/**
 * Response wrapper whose data field holds the child's cards.
 */
public class TimecardListResponse extends BaseResponse {
    private List<TimecardModel> data;

    public List<TimecardModel> getData() {
        return data;
    }
}
