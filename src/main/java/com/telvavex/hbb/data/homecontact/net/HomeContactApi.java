/*
 * Retrofit interface with one call; HomeContactRepo creates the implementation and runs it.
 */
package com.telvavex.hbb.data.homecontact.net;

import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** 家园联系: the behaviour records of a child. */
public interface HomeContactApi {

    /**
     * The child id goes in the query string as student_id.
     */
    @GET("/sb/behavior_records/parent")
    Call<ParentGetAllContactRespEn> getParentAllContacts(@Query("student_id") String studentId);
}
