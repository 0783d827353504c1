/*
 * A string-keyed parameter map in insertion order, filled with put or the of factories, that
 * request builders read directly or turn into a JSON object text through toJson or build.
 */
package com.melmevan.artexam.organ.okhttp.request;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters: sent as query, form or path values, or serialized as a JSON object. */
public class RequestParams {

    /**
     * LinkedHashMap keeps put order, so {"a","b"} put in that order serialize as a then b; putting
     * a key again replaces its value but keeps its first position.
     */
    public Map<String, Object> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    /**
     * Shortcut for a one-pair map; RequestParams.of("username", phone) gives {"username": phone}.
     */
    public static RequestParams of(String key, String value) {
        RequestParams params = new RequestParams();
        params.put(key, value);
        return params;
    }

    /**
     * The pairs keep argument order: key1 first, key2 second; equal keys leave only value2.
     */
    public static RequestParams of(String key1, String value1, String key2, String value2) {
        RequestParams params = new RequestParams();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /**
     * fastjson's default toJSONString leaves out keys whose value is null.
     */
    public String toJson() {
        return JSON.toJSONString(params);
    }

    /**
     * Same text as toJson.
     */
    public String build() {
        return toJson();
    }
}
