package com.cmcc.hbb.android.phone.common_data.net;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Client of the contact book: the teachers of the current school, as the raw reply text
 * {"return_code", "data": [teacher, ...]}. The school and user go along as the common query
 * parameters that BaseApplicationInterceptor adds.
 */
public class ContactBookApiClient {

    public interface ContactBookApi {
        @GET("/sb/common/teachers")
        Call<String> teacherGetTeacherInfo();
    }

    private ContactBookApi contactBookApi;

    public ContactBookApi getContactBookApi() {
        if (contactBookApi == null) {
            contactBookApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false)
                    .create(ContactBookApi.class);
        }
        return contactBookApi;
    }
}
