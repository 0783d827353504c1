package com.melmevan.artexam.organ.okhttp.response;

import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;

/** The same response handling as CommonJsonCallback, under the name some callers use. */
public class CommonCallback extends CommonJsonCallback {

    public CommonCallback(DisposeDataHandle handle) {
        super(handle);
    }
}
