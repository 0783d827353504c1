package com.melmevan.artexam.organ;

import com.tencent.mmkv.MMKV;

import base.AppManager;

/** The app's Application: AppManager's activity list, and the global instance the code reaches. */
public class MyApplication extends AppManager {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppManager.instance = this;
        MMKV.initialize(this);
    }
}
