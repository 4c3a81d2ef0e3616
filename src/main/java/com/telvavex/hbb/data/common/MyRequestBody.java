/*
 * Wraps a JSON string in an OkHttp request body sent with the application/json UTF-8 media type.
 */
package com.telvavex.hbb.data.common;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyRequestBody {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(String json) {
        RequestBody body = RequestBody.create(JSON, json);
        return body;
    }
}
