package com.melmevan.artexam.organ;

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

/**
 * The exam server started in the test JVM with a seed account signed in (the session keys LoginAct stores),
 * for the tests of the screens behind the login.
 */
public final class TestSession {
    private TestSession() {
    }

    /** The seed teacher signed in. */
    public static void start() throws Exception {
        startServer();
        ExamServer.data.getJSONObject("tokens").put("teacher-token", "u2");
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("token", "teacher-token");
        kv.encode("userId", "u2");
        kv.encode("refId", "t1");
        kv.encode("user_type", "SysTeacher");
        kv.encode("orgId", "org1");
        kv.encode("is_login", true);
        kv.encode("phoneNumber", "13900000002");
        kv.encode("teaId", "t1");
        kv.encode("teaName", "王老师");
        kv.encode("teaNum", "T0001");
    }

    /** The seed organisation signed in. */
    public static void startOrganisation() throws Exception {
        startServer();
        ExamServer.data.getJSONObject("tokens").put("org-token", "u1");
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("token", "org-token");
        kv.encode("userId", "u1");
        kv.encode("refId", "org1");
        kv.encode("user_type", "BizOrganization");
        kv.encode("orgId", "org1");
        kv.encode("is_login", true);
        kv.encode("phoneNumber", "13800000001");
    }

    /** The server alone, nobody signed in. */
    public static void startServer() throws Exception {
        System.setProperty("exam.server", "http://127.0.0.1:" + ExamServer.start(0));
        // Click throttles are static; a click left over from an earlier test must not swallow the first one here.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        DebouncedClickListener.clickEnabled = true;
    }

    /** Runs the main looper, a second past the click debounce, until the server's answers have landed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static ConfirmPopupView popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (ConfirmPopupView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
