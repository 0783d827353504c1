/*
 * Starts the photo preview with a bundle holding index 1 and two image URLs, with no sign-in or
 * server data. It then checks the pager, the counter, a page change and a tap that closes the
 * screen.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.widgets.PreviewPhotoViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photos full screen, from the one asked for; a swipe moves the counter and a tap closes. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActTest {
    @Test
    public void opensOnTheGivenImageSwipesAndClosesOnATap() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        bundle.putStringArrayList("images", new ArrayList<>(Arrays.asList("http://img.example/a.png", "http://img.example/b.png")));
        PhotoPreviewAct act = Robolectric.buildActivity(PhotoPreviewAct.class, new Intent().putExtras(bundle)).setup().get();
        PreviewPhotoViewPager pager = act.findViewById(R.id.vp_preview_photo);
        TextView index = act.findViewById(R.id.tv_photo_index);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter reads position plus one over the count, so index 1 of two shows 2/2.
        assertEquals("2/2", index.getText().toString());

        // Changing the page updates the counter at once, with no wait.
        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, fifty milliseconds apart, make a tap on the first photo.
        pager.photoViews.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.photoViews.get(0).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing the main looper a second runs whatever the tap posted before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(act.isFinishing());
    }
}
