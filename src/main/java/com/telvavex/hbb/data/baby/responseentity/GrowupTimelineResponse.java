package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import java.util.List;

/**
 * Reply of the growth timeline query: one page of a child's entries.
 */
public class GrowupTimelineResponse extends BaseResponse {
    private List<GrowupTimelineModel> data;

    public List<GrowupTimelineModel> getData() {
        return data;
    }
}
