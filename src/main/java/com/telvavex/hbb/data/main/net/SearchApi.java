package com.telvavex.hbb.data.main.net;

import com.telvavex.hbb.data.main.responseentity.SearchResultResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The moment search service (MOMENTS_SEARCH_ENDPOINT).
 */
public interface SearchApi {

    /** search_keyword and/or label_type, current_page (from 1), count, school_id, class_id. */
    @GET("search")
    Call<SearchResultResponse> search(@QueryMap Map<String, String> params);
}
