package com.telvavex.hbb.data.mailfeedback.net;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 园长信箱: the letters sent to the school's head (read as raw JSON text).
 */
public interface MailFeedbackApi {

    /** The letters, newest first; min_pos (a created_at) pages past the ones already shown. */
    @GET("/sb/mailfeedback/list")
    Call<String> getFeedbackList(@QueryMap Map<String, String> params);

    /** A new letter (a JSON MailFeedbackPushParam). */
    @POST("/sb/mailfeedback")
    Call<String> putFeedback(@Body RequestBody body);
}
