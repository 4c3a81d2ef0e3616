package com.telvavex.hbb.android.common.utils;

import com.google.gson.Gson;

/**
 * JSON text to an object with Gson. Malformed text throws Gson's JsonSyntaxException; empty text
 * gives null.
 */
public class JsonParser {

    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
