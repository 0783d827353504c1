package com.melmevan.artexam.organ.okhttp.request;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds the requests the app sends: GET with query or path values, POST form, JSON, PUT, multipart. */
public class CommonRequest {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    /** GET with the params as query values. */
    public static Request createGetRequest(String url, RequestParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    /** GET with the param values appended to the path, in order: url/v1/v2. */
    public static Request createGetPathRequest(String url, RequestParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Object value : params.params.values()) {
                builder.addPathSegment(String.valueOf(value));
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    /** POST with the params as a form body. */
    public static Request createPostRequest(String url, RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /** POST with the params as a JSON object ({} for none). */
    public static Request createPostJsonRequest(String url, RequestParams params) {
        return createPostJsonRequest(url, params == null ? "{}" : params.toJson());
    }

    public static Request createPostJsonRequest(String url, String json) {
        return new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
    }

    /** PUT with an empty body. */
    public static Request createPutRequest(String url) {
        return createPutRequest(url, "");
    }

    public static Request createPutRequest(String url, RequestParams params) {
        return createPutRequest(url, params == null ? "{}" : params.toJson());
    }

    public static Request createPutRequest(String url, String json) {
        return new Request.Builder().url(url).put(RequestBody.create(json, JSON)).build();
    }

    /** Multipart POST: a File value becomes a file part, any other value a form field. */
    public static Request createMultiPostRequest(String url, RequestParams params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : params.params.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof File) {
                File file = (File) value;
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            } else if (value != null) {
                body.addFormDataPart(entry.getKey(), String.valueOf(value));
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
