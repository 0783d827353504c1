/*
 * Rebuilds every outgoing OkHttp request with a JSON content type, keep-alive, a user-agent made
 * from device model, OS release, device name and a fixed app version, plus an Authorization header
 * when default MMKV holds a token, then passes it down the chain.
 */
package com.melmevan.artexam.organ.okhttp;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melmevan.artexam.organ.MyApplication;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // Reads through MyApplication.instance, which must already be set when the first request
        // runs; a null device name ends up as the text null in the user-agent.
        String deviceName = Settings.Global.getString(MyApplication.instance.getContentResolver(), Settings.Global.DEVICE_NAME);

        String deviceInfo = new StringBuilder("CLIENT_INFO:")
                .append(model)
                .append("-")
                .toString();

        deviceInfo += ("OS_VERSION:" + osVersion + "-");
        deviceInfo += ("CLIENT_NAME:" + deviceName + "-");
        deviceInfo += "APP_VERSION:1.0.4";

        Request.Builder builder = originalRequest.newBuilder();

        MMKV kv = MMKV.defaultMMKV();
        String token = kv.decodeString("token");

        if (!TextUtils.isEmpty(token)) {
            // The token is sent exactly as stored, with no scheme prefix, and only when it is
            // neither null nor empty.
            builder.addHeader("Authorization", token);
        }

        builder.addHeader("Content-Type", "application/json/;charset=utf-8");
        builder.addHeader("Connection", "keep-alive");
        // Example value:
        // android_CLIENT_INFO:<model>-OS_VERSION:<release>-CLIENT_NAME:<name>-APP_VERSION:1.0.4.
        builder.addHeader("user-agent", "android_" + deviceInfo);

        Request request = builder.build();
        return chain.proceed(request);
    }
}
