package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mmkv.MMKV;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.click.DebouncedClickListener;
import examserver.ExamServer;
import util.AppUtils;

/** The exam server with the seed teacher signed in, for the review and live screen tests. */
final class TeacherSession {
    private TeacherSession() {
    }

    static void start() throws Exception {
        System.setProperty("exam.server", "http://127.0.0.1:" + ExamServer.start(0));
        ExamServer.data.getJSONObject("tokens").put("teacher-token", "u2");
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("token", "teacher-token");
        kv.encode("userId", "u2");
        kv.encode("phoneNumber", "13900000002");
        kv.encode("teaId", "t1");
        kv.encode("teaName", "王老师");
        kv.encode("teaNum", "T0001");
        // Click throttles are static; a click left over from an earlier test must not swallow the first one here.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        DebouncedClickListener.clickEnabled = true;
    }

    /** Runs the main looper, a second past the click debounce, until the server's answers have landed. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static ConfirmPopupView popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (ConfirmPopupView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
