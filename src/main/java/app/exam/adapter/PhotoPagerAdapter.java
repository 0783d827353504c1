/*
 * Pages through a list of ImageViews that the caller builds, for use in a ViewPager. Each page is
 * the list entry at its position. It is added to the container when the pager asks for it and
 * removed when the pager drops it.
 */
package app.exam.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * @className: PhotoPagerAdapter
 * @description: work photo pager adapter
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public ArrayList<ImageView> views;

    public PhotoPagerAdapter(ArrayList<ImageView> list) {
        this.views = list;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject( View view,  Object object) {
        // Each page key is the ImageView itself, so an identity check links the key returned by
        // instantiateItem to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem( ViewGroup container, int position) {
        container.addView(this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public void destroyItem( ViewGroup container,  int position,  Object object) {
        // Removes the same list entry that instantiateItem added, so that view can be added to a
        // container again later.
        container.removeView(this.views.get(position));
    }
}
