package com.cmcc.hbb.android.phone.common_data.utils;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Runs a Retrofit call synchronously (the repositories call it inside Observable.create on the io
 * thread). A 2xx reply gives its converted body; any other status throws HttpException, and
 * network failures throw their IOException.
 */
public class OkHttpUtils {

    public static <T> T execute(Call<T> call) throws Exception {
        Response<T> response = call.execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
