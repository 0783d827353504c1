/*
 * Shows an exam's student works in two tabs, pending and reviewed, each a fragment. Both fragments
 * get the exam id, read from the intent extra "id" and passed under the key examId.
 * TabPagerAdapter serves the fragments list by position and takes titles from tabTitles, which
 * SlidingTabLayout shows once it is bound to the pager.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.view.fragment.ReviewedFragment;
import com.melmevan.artexam.organ.view.fragment.ToBeReviewedFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class StuWorksAct extends BaseActivity {
    /**
     * Titles match fragments by index, so a fragment added without a title would make getPageTitle
     * read past the array.
     */
    public final String[] tabTitles = {"待评审", "已评审"};

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.tl_tab)
    public SlidingTabLayout tl_tab;
    @BindView(R.id.vp)
    public ViewPager vp;

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stu_works;
    }

    @Override
    public void initData() {
        String examId = getIntent().getStringExtra("id");
        tv_title_bar_txt.setText("考生作品");
        // Clearing first keeps the list at exactly two entries if initData runs again.
        fragments.clear();
        // Both fragments receive this one Bundle.
        Bundle bundle = new Bundle();
        bundle.putString("examId", examId);
        Fragment toBeReviewedFragment = new ToBeReviewedFragment();
        toBeReviewedFragment.setArguments(bundle);
        fragments.add(toBeReviewedFragment);
        Fragment reviewedFragment = new ReviewedFragment();
        reviewedFragment.setArguments(bundle);
        fragments.add(reviewedFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tl_tab.setViewPager(vp);
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked(View view) {
        if (util.AppUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }

    /**
     * An inner class, so it reads the activity's fragments list and tabTitles directly.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
