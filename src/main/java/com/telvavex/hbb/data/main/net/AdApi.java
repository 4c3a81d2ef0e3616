package com.telvavex.hbb.data.main.net;

import com.telvavex.hbb.data.main.responseentity.TopAdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Ads of the home screen.
 */
public interface AdApi {

    /** The top banner ads of a school (school_id, class_id). */
    @GET("sb/home/top_ads")
    Call<TopAdResponse> getTopAds(@QueryMap Map<String, String> params);
}
