package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 课件收藏 of the logged-in user. addToCourseCollection is called on the string adapter: its reply
 * comes back as raw JSON text.
 */
public interface CoursewareApi {

    @POST("/sb/common/courseware")
    Call<String> addToCourseCollection(@Body RequestBody body);

    /** A page older than min_pos (created_at); an empty min_pos gives the newest page. */
    @GET("/sb/common/coursewares")
    Call<CollectionResponse> getCoursewareList(@Query("min_pos") String min_pos);

    @DELETE("/sb/common/courseware")
    Call<BaseResponse> delCourseware(@Query("collection_id") String collection_id);
}
