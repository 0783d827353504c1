/*
 * Click listener that finishes the preview adapter's activity, so a tap anywhere on the photo
 * closes the preview.
 */
package listener;

import android.view.View;

import com.melmevan.artexam.organ.widgets.PreviewPhotoViewPager;

/**
 * A tap on a previewed photo closes the preview.
 */
public class PhotoClickListener implements View.OnClickListener {
    public final PreviewPhotoViewPager.PreviewPagerAdapter adapter;

    public PhotoClickListener(PreviewPhotoViewPager.PreviewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.finish();
    }
}
