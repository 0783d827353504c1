/*
 * Holds one OkHttpClient that every call through this class uses, with two interceptors run in
 * order: the first points the request at the configured server, the second is HeaderInterceptor.
 * sendRequest hands a request and its callback straight to the client. downloadFile streams a
 * response body into a file and posts progress, success or failure to the main thread through a
 * shared Handler.
 */
package com.melmevan.artexam.organ.okhttp.client;

import android.os.Handler;
import android.os.Looper;

import com.melmevan.artexam.organ.okhttp.HeaderInterceptor;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one OkHttpClient. Every request goes to the backend named by the system property
 * exam.server (default http://127.0.0.1:8080): its scheme, host and port replace those of the URL
 * the code built, and the path and query stay.
 */
public class OkHttpClientUtils {

    private static final OkHttpClientUtils INSTANCE = new OkHttpClientUtils();
    /**
     * Built on the main Looper, so every listener call from downloadFile runs on the main thread
     * rather than an OkHttp worker thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The URL rewrite is added first, so HeaderInterceptor sees the request that is already
     * pointed at the server.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(toServer(chain.request().url())).build()))
            .addInterceptor(new HeaderInterceptor())
            .build();

    /** The URL with the scheme, host and port of exam.server; its path and query stay. */
    public static HttpUrl toServer(HttpUrl url) {
        // The property is read on every call, so a change to exam.server takes effect on the next
        // request; a value HttpUrl cannot parse throws IllegalArgumentException.
        HttpUrl server = HttpUrl.get(System.getProperty("exam.server", "http://127.0.0.1:8080"));
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    public static OkHttpClientUtils getInstance() {
        return INSTANCE;
    }

    public void sendRequest(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    /** Saves the response body to the handle's path; progress and the File go to the listener. */
    public void downloadFile(Request request, DisposeDataHandle handle) {
        DisposeDataListener listener = handle.listener;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread; the post moves the listener call onto the main thread.
                MAIN.post(() -> listener.onFailure(new OkHttpException("下载失败:" + e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Needs a handle built with the path constructor; with a null source this throws
                // before the try, and the listener is never called.
                File file = new File(handle.source);
                // try-with-resources closes the response even when the status check throws.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status drops to the catch below and reaches the listener as a
                        // failure.
                        throw new IOException("HTTP " + r.code());
                    }
                    // The result is ignored, so a folder that could not be made shows up as an
                    // IOException from FileOutputStream.
                    file.getParentFile().mkdirs();
                    // -1 when the server gives no length.
                    long total = r.body().contentLength();
                    long done = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Example: 4096 of 8192 bytes gives 4096 * 100 / 8192 = 50; the
                            // product is a long, so large files do not overflow.
                            int progress = total > 0 ? (int) (done * 100 / total) : -1;
                            // Posts only when the percent changes. Because last starts at -1, an
                            // unknown length never posts progress, and a plain DisposeDataListener
                            // never gets any.
                            if (progress != last && listener instanceof DisposeDownloadListener) {
                                last = progress;
                                MAIN.post(() -> ((DisposeDownloadListener) listener).onProgress(progress));
                            }
                        }
                    }
                    // Posted after both streams close, so the file is complete when onSuccess
                    // runs.
                    MAIN.post(() -> listener.onSuccess(file));
                } catch (IOException e) {
                    // Routes read, write and status errors through onFailure so they reach the
                    // listener on the main thread; a partly written file is left in place.
                    onFailure(call, e);
                }
            }
        });
    }
}
