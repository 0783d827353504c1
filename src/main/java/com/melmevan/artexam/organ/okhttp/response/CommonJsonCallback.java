/*
 * An OkHttp Callback that turns each finished call into one listener event on the main thread.
 * onResponse reads the whole body on the calling thread, then posts the HTTP status and text to
 * the main Handler, where handleResponse checks three things in turn: the text parses to a JSON
 * object, its "code" field is 200, and the text maps to the handle's bean class. Network failures
 * in onFailure are also posted, so the listener only runs on the main thread. The listener and
 * bean class are copied from the DisposeDataHandle once, at construction.
 */
package com.melmevan.artexam.organ.okhttp.response;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melmevan.artexam.organ.okhttp.FastJsonUtils;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads a {"code":200,"msg":...,...} response into the handle's bean class and hands it to the
 * listener on the main thread. Another code, an unreadable body or a network failure reaches
 * onFailure with the server's message or the failure's.
 */
public class CommonJsonCallback implements Callback {

    /**
     * A single static Handler on the main Looper serves every instance.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final DisposeDataListener listener;
    private final Class<?> clazz;

    public CommonJsonCallback(DisposeDataHandle handle) {
        this.listener = handle.listener;
        this.clazz = handle.clazz;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MAIN.post(() -> listener.onFailure(new OkHttpException("网络连接失败:" + e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the posted runnable, so the main thread only gets the
        // finished string; a missing body becomes "", which later fails the JSON check.
        String body = response.body() == null ? "" : response.body().string();
        // The HTTP status is passed but only shows up in the message for an unparseable body; a
        // 500 with a JSON body of code 200 still succeeds.
        MAIN.post(() -> handleResponse(response.code(), body));
    }

    /**
     * Reports exactly one of onFailure or onSuccess for each response.
     */
    private void handleResponse(int httpCode, String body) {
        JSONObject json = null;
        try {
            // Any parse exception is swallowed; json stays null and the next check reports it.
            json = JSON.parseObject(body);
        } catch (Exception ignored) {
        }
        // Example: an HTML error page with status 502 gives "服务器响应错误(502)".
        if (json == null) {
            listener.onFailure(new OkHttpException("服务器响应错误(" + httpCode + ")"));
        } else if (json.getIntValue("code") != 200) {
            listener.onFailure(new OkHttpException(json.getString("msg")));
        } else {
            // The body is parsed a second time, now into the requested class.
            Object bean = FastJsonUtils.jsonToObject(body, clazz);
            if (bean == null) {
                listener.onFailure(new OkHttpException("数据解析失败"));
            } else {
                listener.onSuccess(bean);
            }
        }
    }
}
