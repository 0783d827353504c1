/*
 * Shows a swipeable guide of three images with dot indicators and a caption that follows the
 * current page. After a fixed delay it opens MainAct or LoginAct, depending on the is_login flag
 * in MMKV. The timer is shared by the scheduled task, the skip button and onDestroy. Skip and
 * onDestroy both cancel it, so the delayed task does not launch a second screen.
 */
package com.melmevan.artexam.organ.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.view.activity.login.LoginAct;
import com.tencent.mmkv.MMKV;

import app.exam.adapter.PhotoPagerAdapter;

import statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAct extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.act_splash_viewpager)
    public ViewPager act_splash_viewpager;
    @BindView(R.id.act_splash_skip)
    public ImageView act_splash_skip;
    @BindView(R.id.act_splash_title)
    public TextView act_splash_title;
    @BindView(R.id.act_splash_content)
    public TextView act_splash_content;
    @BindView(R.id.act_splash_linear)
    public LinearLayout act_splash_linear;

    /**
     * The length of this array sets both the page count and the indicator count. onPageSelected
     * has captions only for positions 0 to 2.
     */
    public static final int[] guidePics = new int[]{
            R.drawable.pic_guide_1,
            R.drawable.pic_guide_2,
            R.drawable.pic_guide_3,
    };
    public ArrayList<ImageView> guideViews;
    /**
     * Created in initData. The skip handler and onDestroy call cancel on it, so it must exist by
     * then.
     */
    public Timer timer;

    @Override
    public void applyStatusBar() {
        super.applyStatusBar();
        //主题为透明的样式
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        guideViews = new ArrayList<ImageView>();
        for (int i = 0; i < guidePics.length; i++) {
            ImageView imView = new ImageView(activity);
            // Each page gets its own LayoutParams: the pager keeps per-child position data in them.
            imView.setLayoutParams(new ViewPager.LayoutParams());
            imView.setImageResource(guidePics[i]);
            imView.setScaleType(ImageView.ScaleType.FIT_XY);

            guideViews.add(imView);
        }

        // Sizes are raw pixels: 20×20 dots with 10 px on the left and right. One LayoutParams
        // instance is shared by every dot.
        LinearLayout.LayoutParams dot = new LinearLayout.LayoutParams(20, 20);
        dot.setMargins(10, 0, 10, 0);

        indicators = new ImageView[guidePics.length];
        for (int i = 0; i < guidePics.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(dot);
            imageView.setImageResource(R.drawable.act_splash_re);
            // Only the first dot starts selected, to match the pager's initial page 0.
            imageView.setSelected(i == 0);

            indicators[i] = imageView;
            act_splash_linear.addView(imageView);
        }

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(guideViews);
        act_splash_viewpager.setAdapter(adapter);
        act_splash_viewpager.setOnPageChangeListener(this);


        MMKV.defaultMMKV().decodeBool("is_first_install", true);

        // Read once here and captured by the task, so a login state change during the delay is not
        // seen.
        boolean isLogin = MMKV.defaultMMKV().decodeBool("is_login", false);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // A logged-in user goes to MainAct with a fade transition. Anyone else goes to
                // LoginAct with the default animation.
                if (isLogin) {
                    startActivity(new Intent(SplashAct.this, MainAct.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else {
                    Intent loginIntent = new Intent(SplashAct.this, LoginAct.class);
                    startActivity(loginIntent);
                }
                finish();
            }
        };
        timer = new Timer();
        // The task runs once, after 1000 ms, on the Timer's own thread rather than the main
        // thread, and finishes SplashAct; skip and onDestroy cancel it.
        timer.schedule(task, 1000);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.act_splash_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_splash_skip:
                // Cancelling first keeps the scheduled task from also starting a screen. Skip
                // always opens LoginAct, whatever the login state.
                timer.cancel();
                startActivity(new Intent(activity, LoginAct.class));
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending task before the activity is torn down.
        timer.cancel();
        super.onDestroy();
    }

    public ImageView[] indicators;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selects only the dot at the new position. For example, position 1 leaves dots 0 and 2
        // unselected and dot 1 selected.
        for (int j = 0; j < indicators.length; j++) {
            indicators[j].setSelected(position == j);
        }
        // A position outside 0 to 2 leaves the previous caption unchanged.
        if (position == 0) {
            act_splash_title.setText("题库");
            act_splash_content.setText("线上学习 丰富的考试资料");
        } else if (position == 1) {
            act_splash_title.setText("线上考试");
            act_splash_content.setText("免去考试奔波 支持线上考试");
        } else if (position == 2) {
            act_splash_title.setText("证书查询");
            act_splash_content.setText("实时查询 查看已获得证书");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
