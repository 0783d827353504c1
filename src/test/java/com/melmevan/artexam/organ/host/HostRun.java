/*
 * Walks the app screen by screen inside Robolectric. Each loop drives the pending intent's
 * activity through setup, gathers the visible texts from its decor view and prints them, then
 * waits for the next intent the app starts. The walk ends when no intent arrives within the wait.
 */
package com.melmevan.artexam.organ.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the manifest's launcher activity, lets its timers run, and follows each screen that the app
 * itself opens, printing the activity's name and the texts it shows. HostMain runs it; surefire
 * skips it (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HostRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null launch intent, meaning the package has no launcher activity, skips the loop
        // entirely.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("SCREEN " + type.getSimpleName() + ": " + String.join(" | ", texts));
            intent = null;
            // Up to 30 rounds, each advancing the looper by 100 ms and sleeping 100 ms of real
            // time, about 3 s of each. This gives posted timers and background threads a chance to
            // open the next screen.
            for (int i = 0; i < 30 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // visited once.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible prunes its whole subtree, so texts inside hidden containers
        // are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
