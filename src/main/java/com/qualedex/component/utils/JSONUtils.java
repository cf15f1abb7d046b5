package com.qualedex.component.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON mapping through fastjson; keys map to the models' snake_case fields by their getter/setter
 * pairs.
 */
public class JSONUtils {

    /**
     * fastjson returns null for null or empty text and throws JSONException for malformed text.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
