/*
 * Full-screen image pager: reads a start index and a URL list from the launching intent's extras,
 * fills the PreviewPhotoViewPager with one photo view per URL, and keeps a "position/total" label
 * in step as pages change.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.widgets.PreviewPhotoViewPager;

import base.BaseActivity;
import statusbar.StatusBarUtil;
import preview.PhotoViewFactory;

import java.util.ArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * des 全屏查看图片
 */

public class PhotoPreviewAct extends BaseActivity {

  @Override
 public void initView() {

  }

  @Override
  public void initData() {
    Bundle bundle = getIntent().getExtras();
    // The extras and the "images" list are used without null checks, so the caller must supply
    // both the "index" and "images" keys.
    int index = bundle.getInt("index");
    ArrayList<String> imageUrls = bundle.getStringArrayList("images");

    PreviewPhotoViewPager vp_preview_photo = findViewById(R.id.vp_preview_photo);
    TextView tv_photo_index = findViewById(R.id.tv_photo_index);
    // The label is one-based; for example, index 0 with three images shows "1/3".
    tv_photo_index.setText(index + 1 + "/" + imageUrls.size());

    // one page view per image, created only when there are images
    if (imageUrls.size() != 0) {
      vp_preview_photo.imageUrls = imageUrls;
      vp_preview_photo.photoViews = Stream.generate(new PhotoViewFactory(vp_preview_photo)).limit(vp_preview_photo.imageUrls.size()).collect(Collectors.toList());
      // Set after imageUrls and photoViews are assigned, so the adapter is created once both lists
      // are filled.
      vp_preview_photo.setAdapter(vp_preview_photo.new PreviewPagerAdapter(this));
    }
    // Runs even when the list was empty and no adapter was set.
    vp_preview_photo.setCurrentItem(index);
    vp_preview_photo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
     public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
     public void onPageSelected(int position) {
        // Uses the same one-based formula as the initial label, so swiping to position 2 of three
        // shows "3/3".
        tv_photo_index.setText(position + 1 + "/" + imageUrls.size());
      }

      @Override
     public void onPageScrollStateChanged(int state) {

      }
    });

  }

  @Override
 public int getLayoutId() {

    return R.layout.activity_photo_preview;
  }


  //状态栏
  @Override
 public void applyStatusBar() {
    // Base status bar setup runs first; light mode is then turned off and the bar made transparent
    // over the images.
    super.applyStatusBar();
    //设置状态栏透明
    StatusBarUtil.setLightMode(this, false);
    StatusBarUtil.setTransparent(this);
  }
}
