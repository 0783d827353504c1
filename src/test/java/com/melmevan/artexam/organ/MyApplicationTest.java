package com.melmevan.artexam.organ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.AppManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsAsTheOneApplicationAndKeepsStoredValues() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        assertSame(app, AppManager.getInstance());
        MMKV.defaultMMKV().encode("token", "abc");
        assertEquals("abc", MMKV.defaultMMKV().decodeString("token"));
        MMKV.defaultMMKV().remove("token");
        assertEquals("none", MMKV.defaultMMKV().decodeString("token", "none"));
    }
}
