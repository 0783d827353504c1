package app.async;

import android.os.Handler;

import java.util.concurrent.Callable;

import concurrent.AsyncResultCallback;

// 自定义线程任务，可以将内部的计算结果返回
public class AsyncCallableTask<t> implements Runnable {
    public Callable<t> callable;
    public AsyncResultCallback<t> resultCallback;
    public Handler handler;

    /**
     * run computes on whichever thread calls it; handler only picks the thread that receives the
     * result.
     */
    public AsyncCallableTask(Handler handler, Callable<t> callable, AsyncResultCallback<t> resultCallback) {
        this.callable = callable;
        this.resultCallback = resultCallback;
        this.handler = handler;
    }

    @Override
    public void run() {
        t result_ = null;
        try {
            // Any Exception becomes a null result, so the callback cannot tell a failure from a
            // real null.
            result_ = callable.call();
        } catch (Exception e) {
            // 计算失败时回传 null
        }
        final AsyncResultCallback<t> callback = this.resultCallback;
        final t value = result_;
        // Posted exactly once per run, whether or not the call succeeded.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(value);
            }
        });
    }

}
