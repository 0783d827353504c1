package com.melmevan.artexam.organ.okhttp.listener;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;

/** Receives a parsed response on the main thread. */
public interface DisposeDataListener {

    void onSuccess(Object responseObj);

    void onFailure(OkHttpException e);
}
