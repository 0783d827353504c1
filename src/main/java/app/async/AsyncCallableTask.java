/*
 * Runs a Callable on whichever thread executes this task, then posts the result through the
 * handler to the callback, so the work and its delivery happen on different threads.
 */
package app.async;

import android.os.Handler;

import java.util.concurrent.Callable;

import concurrent.AsyncResultCallback;

// 自定义线程任务，可以将内部的计算结果返回
public class AsyncCallableTask<T> implements Runnable {
    public Callable<T> callable;
    public AsyncResultCallback<T> resultCallback;
    public Handler handler;

    public AsyncCallableTask(Handler handler, Callable<T> callable, AsyncResultCallback<T> resultCallback) {
        this.callable = callable;
        this.resultCallback = resultCallback;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A thrown exception leaves result at null, and that null is delivered like any other
        // value.
        T result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
            // 计算失败时回传 null
        }
        final AsyncResultCallback<T> callback = this.resultCallback;
        final T value = result;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(value);
            }
        });
    }

}
