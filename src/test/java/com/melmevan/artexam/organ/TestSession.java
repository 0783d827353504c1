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
        signIn("teacher-token", "u2", "t1", "SysTeacher", "13900000002");
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("teaId", "t1");
        kv.encode("teaName", "王老师");
        kv.encode("teaNum", "T0001");
    }

    /** The seed organisation signed in. */
    public static void startOrganisation() throws Exception {
        signIn("org-token", "u1", "org1", "BizOrganization", "13800000001");
    }

    /** The server started with a seed user's token issued and stored as LoginAct stores it. */
    private static void signIn(String token, String userId, String refId, String userType, String phone) throws Exception {
        startServer();
        ExamServer.data.getJSONObject("tokens").put(token, userId);
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("token", token);
        kv.encode("userId", userId);
        kv.encode("refId", refId);
        kv.encode("user_type", userType);
        kv.encode("orgId", "org1");
        kv.encode("is_login", true);
        kv.encode("phoneNumber", phone);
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

    /** The server's record of the collection whose key holds value (an exam, a student, ...), to read or change. */
    public static com.alibaba.fastjson.JSONObject row(String collection, String key, String value) {
        return ExamServer.data.getJSONArray(collection).stream().map(o -> (com.alibaba.fastjson.JSONObject) o)
                .filter(o -> value.equals(o.getString(key))).findFirst().orElse(null);
    }

    /** A user's tap: the view is clicked, then the looper runs past the click throttles. */
    public static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A finger drawn 350 px down a SmartRefreshLayout (pull to refresh), or up it (load more: scroll its list to the end first). */
    public static void pull(android.view.View layout, boolean up) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        int from = up ? 400 : 50, step = up ? -10 : 10;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 35; i++) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 100, from + 35 * step, 0));
    }

    /** What the exam server answers at a file URL it handed out, which must be on its own address. */
    public static byte[] fetch(String url) throws java.io.IOException {
        assertTrue(url, url.startsWith(System.getProperty("exam.server") + "/"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    public static ConfirmPopupView popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return (ConfirmPopupView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
