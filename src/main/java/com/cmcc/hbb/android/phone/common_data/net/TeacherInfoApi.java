package com.cmcc.hbb.android.phone.common_data.net;

/**
 * Retrofit service of the teacher-info endpoints. TeacherInfoRepoImpl creates it but loads the
 * teachers through ContactBookApiClient, so it declares no calls.
 */
public interface TeacherInfoApi {
}
