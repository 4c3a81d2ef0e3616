package com.telvavex.hbb.data.communicate.net;

import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 沟通: the teacher's classes with their children, for chatting with the parents.
 */
public interface CommunicateApi {

    /** The classes of the signed-in teacher, each with its children. */
    @GET("/sb/communicate/teacher/contacts")
    Call<CommunicateResponse> teacherGetImContact();
}
