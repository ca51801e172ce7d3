/*
 * Thin wrapper that gives a JSON object's text as a map keyed by its fields.
 */
package com.dralalix.juba.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class JsonUtil {
    /**
     * A JSON object text as a map of its keys.
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        return JSON.parseObject(json);
    }
}
