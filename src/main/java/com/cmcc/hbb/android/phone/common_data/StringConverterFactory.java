/*
 * Adds String handling to Retrofit. Each factory method checks the exact declared type and returns
 * null for anything else, which makes Retrofit ask the next registered factory. This factory
 * therefore takes effect only if it is registered before a general converter that would also
 * accept String.
 */
package com.cmcc.hbb.android.phone.common_data;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for String: a reply body is read as text, a String body is sent as it is
 * (as JSON text). Other types are left to the next converter.
 */
public class StringConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an exact class comparison; any other Type, including generic ones, is passed on.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    // Reads the whole body as text in the body's charset; the finally block closes
                    // it even when reading throws.
                    return value.string();
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) throws IOException {
                // The string goes out unchanged with a JSON media type and no quoting: a value abc
                // is sent as abc, not as "abc".
                return RequestBody.create(MEDIA_TYPE, value);
            }
        };
    }
}
