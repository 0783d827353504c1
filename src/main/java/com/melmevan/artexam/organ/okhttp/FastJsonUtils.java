/*
 * Wraps fastjson in static helpers that catch every Exception instead of throwing. jsonToList,
 * jsonToMap and jsonToObject return null for null or empty text and for text that fails to parse;
 * jsonToArray returns null on a parse failure; objectToJson returns an empty string for a null
 * object or a failed conversion.
 */
package com.melmevan.artexam.organ.okhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FastJsonUtils {


    /**
     * 利用fastjson的方式
     */
    public static List jsonToList(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        List list = null;
        try {
            // The anonymous TypeReference subclass records ArrayList as the target type; because
            // it is raw, elements are not mapped to any bean class.
            TypeReference<ArrayList> typeReference = new TypeReference<ArrayList>() {
            };
            list = (List) JSON.parseObject(content, typeReference.getType(), ParserConfig.global, JSON.DEFAULT_PARSER_FEATURE, new Feature[0]);

        } catch (Exception e) {

        }
        return list;
    }

    public static Map jsonToMap(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map map = null;
        try {
            TypeReference<Map> typeReference = new TypeReference<Map>() {
            };
            map = (Map) JSON.parseObject(content, typeReference.getType(), ParserConfig.global, JSON.DEFAULT_PARSER_FEATURE, new Feature[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }

    /**
     * Example: jsonToObject("", OrgInfoBean.class) returns null before parsing, and so does text
     * that throws during parsing, since the exception is caught.
     */
    public static <T> T jsonToObject(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Object t = null;
        try {
            t = JSON.parseObject(json, type, ParserConfig.global, JSON.DEFAULT_PARSER_FEATURE, new Feature[0]);
        } catch (Exception e) {
            e.toString();
        }
        return (T) t;
    }

    /**
     * Unlike the three parsers above, it has no empty check and hands null or empty text straight
     * to JSON.parseArray.
     */
    public static <T> List<T> jsonToArray(String json, Class<T> clz) {
        List<T> object;
        try {
            object = JSON.parseArray(json, clz);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }

    public static String objectToJson(Object object) {
        if (object == null) {
            return "";
        }

        String result = "";

        try {
            result = JSON.toJSONString(object);
        } catch (Exception e) {
            result = "";
        }

        return result;
    }
}
