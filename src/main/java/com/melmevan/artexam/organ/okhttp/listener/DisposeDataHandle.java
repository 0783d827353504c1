package com.melmevan.artexam.organ.okhttp.listener;

/** Pairs a listener with the bean class to parse into, or with the path a download is saved to. */
public class DisposeDataHandle {

    public DisposeDataListener listener;
    public Class<?> clazz;
    public String source;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.listener = listener;
        this.clazz = clazz;
    }

    public DisposeDataHandle(DisposeDataListener listener, String source) {
        this.listener = listener;
        this.source = source;
    }
}
