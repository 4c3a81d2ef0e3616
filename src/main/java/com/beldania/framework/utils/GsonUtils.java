/*
 * Turns JSON text into Java objects with Gson and reads single top-level fields with org.json.
 * Both getModel and getResult first run isJson, which parses the whole text with Gson's
 * JsonParser, so null, empty or unparsable input yields null instead of an exception. Neither
 * method keeps state; each call builds its own parser objects.
 */
package com.beldania.framework.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Gson解析类的工具
 *
 */

public class GsonUtils {
    protected static final String TAG = "GsonUtils";


    /**
     * Parses every field and ignores Expose annotations, the same as calling the three-argument
     * form with false.
     */
    public static <T> T getModel(String json, Class<T> classOfT) {
        return getModel(json, classOfT, false);
    }

    /**
     * 将JSON字符串解析成javabean
     *
     * @param json            需要解析的json字符串
     * @param classOfT        javabean的class类
     * @param onlyParseExpose 是否只解析带有Expose注解的字段
     * @return <T>解析后获得的javabean， 如果解析失败，则返回null.
     */
    public static <T> T getModel(String json, Class<T> classOfT, boolean onlyParseExpose) {
        T model = null;
        boolean valid = isJson(json);

        try {
            if (valid) {
                Gson gson;
                if (onlyParseExpose) {// 只解析带有Expose注解的字段
                    gson = new GsonBuilder()
                            .excludeFieldsWithoutExposeAnnotation().create();
                } else {// 解析所有字段
                    gson = new Gson();
                }
                // A JsonSyntaxException here, such as a type mismatch between the JSON and the
                // class, is caught below, and the method then returns null.
                model = gson.fromJson(json, classOfT);
                return model;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * 返回Json格式字符串中所含有的信息
     *
     * @param json
     * @param node 需要获取的目标节点信息名称
     * @return
     */
    public static String getResult(String json, String node) {
        String result = null;
        if (!isJson(json)) {
            return null;
        }
        JSONTokener jsonParser = new JSONTokener(json);
        JSONObject jsonObject;
        try {
            Object value = jsonParser.nextValue();
            // Only a top-level object has named nodes, so a top-level array or bare value gives
            // null.
            if (!(value instanceof JSONObject)) {
                return null;
            }
            jsonObject = (JSONObject) value;
            // A node that is absent from the object throws JSONException, which is caught and
            // leaves the result null.
            result = jsonObject.getString(node);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 判断是否为Json格式的字符串
     *
     * @param json
     * @return true表示是json格式
     */
    public static boolean isJson(String json) {
        if (json == null || json.length() == 0)
            return false;
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
        }
        return false;
    }


}
