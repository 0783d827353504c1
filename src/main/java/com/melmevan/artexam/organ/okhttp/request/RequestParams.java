package com.melmevan.artexam.organ.okhttp.request;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

/** Request parameters: sent as query, form or path values, or serialized as a JSON object. */
public class RequestParams {

    public Map<String, Object> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public String toJson() {
        return JSON.toJSONString(params);
    }

    public String build() {
        return toJson();
    }
}
