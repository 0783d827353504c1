/*
 * ViewPager with a black background for previewing photos full screen. Its inner adapter shows the
 * PhotoView at each index of photoViews and loads the URL at the same index of imageUrls into it
 * with Glide. Both lists are public fields the caller must set, and the page count comes only from
 * imageUrls. photoViews therefore needs at least as many entries, or instantiateItem throws
 * IndexOutOfBoundsException.
 */
package com.melmevan.artexam.organ.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmevan.artexam.organ.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

import listener.PhotoClickListener;

public class PreviewPhotoViewPager extends ViewPager {

    /**
     * Views are reused by index rather than created per page, so each page always shows the same
     * PhotoView object.
     */
    public List<PhotoView> photoViews;
    public List<String> imageUrls;


    public PreviewPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public class PreviewPagerAdapter extends PagerAdapter {
        public Activity activity;

        public PreviewPagerAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // A null URL list gives zero pages instead of an exception.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView photoView = photoViews.get(position);
            // Each time the page is instantiated, the click listener is given this adapter.
            photoView.setOnClickListener(new PhotoClickListener(this));
            Glide.with(getContext())
                    .load(imageUrls.get(position))
                    .placeholder(R.drawable.app_bg_placeholder)
                    .error(R.drawable.app_bg_placeholder)
                    .into(photoView);
            // The view must be attached before being returned, or the pager has nothing to
            // display.
            container.addView(photoView);
            return photoViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in photoViews and is reattached if the page is
            // instantiated again.
            container.removeView(photoViews.get(position));
        }
    }
}
