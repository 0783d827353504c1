package com.melmevan.artexam.organ.view.activity.exam;

import static org.junit.Assert.assertEquals;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.widgets.PreviewPhotoViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewActTest {
    @Test
    public void opensOnTheGivenImage() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        bundle.putStringArrayList("images", new ArrayList<>(Arrays.asList("http://img.example/a.png", "http://img.example/b.png")));
        PhotoPreviewAct act = Robolectric.buildActivity(PhotoPreviewAct.class, new Intent().putExtras(bundle)).setup().get();
        PreviewPhotoViewPager pager = act.findViewById(R.id.vp_preview_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) act.findViewById(R.id.tv_photo_index)).getText().toString());
    }
}
