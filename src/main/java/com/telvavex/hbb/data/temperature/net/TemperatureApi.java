package com.telvavex.hbb.data.temperature.net;

import com.telvavex.hbb.data.temperature.responseentity.TemperatureListResponse;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 体温: the temperatures taken of the parent's children at school.
 */
public interface TemperatureApi {

    /** Today's readings of the parent's children. */
    @GET("/sb/temperature/today")
    Call<TemperatureResponse> getTemperatureToday();

    /** The readings of one child in a date range, with their counts (see TemperatureListParam). */
    @GET("/sb/temperature/statistics")
    Call<TemperatureListResponse> getTemperatureStatistics(@QueryMap Map<String, String> params);
}
