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
 * 收藏夹 of the logged-in user. addOneCollection is called on the string adapter: its reply comes
 * back as raw JSON text.
 */
public interface CollectionApi {

    @POST("/sb/common/collection")
    Call<String> addOneCollection(@Body RequestBody body);

    /** A page older than min_pos (created_at); an empty min_pos gives the newest page. */
    @GET("/sb/common/collections")
    Call<CollectionResponse> getCollectionList(@Query("min_pos") String min_pos);

    @DELETE("/sb/common/collection")
    Call<BaseResponse> delCollection(@Query("collection_id") String collection_id);
}
