package com.melmevan.artexam.organ.okhttp.exception;

/** A failed request, carrying the server's message or the transport or parse failure's. */
public class OkHttpException extends Exception {

    private final Object errorMsg;

    public OkHttpException(Object errorMsg) {
        super(String.valueOf(errorMsg));
        this.errorMsg = errorMsg;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }
}
