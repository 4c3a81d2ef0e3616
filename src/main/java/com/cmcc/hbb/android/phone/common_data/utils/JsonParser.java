package com.cmcc.hbb.android.phone.common_data.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson in both directions. A parse that fails gives null instead of throwing.
 */
public class JsonParser {
    private static final Gson GSON = new Gson();

    public static <T> T parse(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            KLog.d("JsonParser", "parse failed: " + e);
            return null;
        }
    }

    public static <T> T parse(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            KLog.d("JsonParser", "parse failed: " + e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
