package com.telvavex.hbb.data.timecard.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;
import com.telvavex.hbb.data.timecard.responseentity.TimecardListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 考勤卡: the attendance cards bound to a child (list, bind, report loss, unbind).
 */
public interface TimecardApi {

    /** The cards bound to the child user_id. */
    @GET("/sb/timecard/list")
    Call<TimecardListResponse> getTimecarDatas(@QueryMap Map<String, String> params);

    /** Binds card_no to the child user_id under the title (the relation picked). */
    @POST("/sb/timecard/bind")
    Call<CommonResponse> bindTimecard(@Body BindTimecardParam param);

    /** Marks card_no of the child user_id as lost. */
    @POST("/sb/timecard/report_loss")
    Call<BaseResponse> reportLoss(@QueryMap Map<String, String> params);

    /** Takes card_no off the child user_id. */
    @POST("/sb/timecard/unbind")
    Call<BaseResponse> unBind(@Body TimecardOptParam param);
}
