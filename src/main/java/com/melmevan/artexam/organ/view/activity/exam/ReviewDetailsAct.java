/*
 * Shows the review details for one student's exam: initData reads the exam and student ids from
 * the intent, sets up the mark list and sends a request whose response is parsed as
 * ReviewDetailsBean and passed through a forwarder, listener and controller chain. Photo and video
 * lists share one currentIndex, which item taps and the left and right arrows move before
 * showPhoto or playVideo shows the chosen item. Tapping the large photo opens PhotoPreviewAct with
 * imagePaths and that index. The video player is released in onPause and gets the first chance to
 * handle the back key.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MarkBean;
import com.melmevan.artexam.organ.bean.main.exam.PhotoBean;
import com.melmevan.artexam.organ.bean.main.exam.ReviewDetailsBean;
import com.melmevan.artexam.organ.bean.main.exam.VideoBean;
import com.bumptech.glide.Glide;

import app.exam.adapter.MarkAdapter;
import app.exam.adapter.PhotoAdapter;
import app.exam.adapter.VideoAdapter;

import app.exam.listener.ReviewDetailsForwarder;

import exampresenter.ReviewDetailsController;
import exampresenter.ReviewDetailsListener;

import base.BaseActivity;

import util.AppUtils;

import video.PlayerUtils;
import cn.jzvd.JZDataSource;

import java.util.ArrayList;
import java.util.List;

import contract.ReviewDetailsHost;
import contract.ReviewDetailsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.CoreRequestContext;

import common.ToastUtils;

/**
 *  评审详情
 */
public class ReviewDetailsAct extends BaseActivity implements ReviewDetailsHost {
    /**
     * Fields are public so ReviewDetailsAct_ViewBinding can assign them directly; they are only
     * set after binding runs and are nulled again by its unbind.
     */
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.tv_major)
    public TextView tv_major;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.tv_fine_arts_question)
    public TextView tv_fine_arts_question;
    @BindView(R.id.layout_question)
    public LinearLayout layout_question;
    @BindView(R.id.tv_question)
    public TextView tv_question;
    @BindView(R.id.layout_photo)
    public LinearLayout layout_photo;
    @BindView(R.id.iv_left)
    public ImageView iv_left;
    @BindView(R.id.iv_right)
    public ImageView iv_right;
    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.jz_video)
    public JzvdStd jz_video;
    @BindView(R.id.rcv_work)
    public RecyclerView rcv_work;
    @BindView(R.id.rcv_mark)
    public RecyclerView rcv_mark;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    // 评审详情数据
    public String examId;
    public String studentId;
    /**
     * Passed to markAdapter in initData, so changes to this list appear after the adapter is
     * notified.
     */
    public List<MarkBean> marks = new ArrayList<>();
    public MarkAdapter markAdapter;
    public List<VideoBean> videos = new ArrayList<>();
    public VideoAdapter videoAdapter;
    public List<PhotoBean> photos = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    /**
     * Handed whole to the preview screen together with currentIndex, so its order should match
     * photos.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Shared by the photo listener, the video listener and the arrows, so it indexes whichever
     * list was last changed.
     */
    public int currentIndex = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_review_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both ids go into the request path in exam then student order; a missing extra gives null
        // here, which string concatenation turns into the text "null".
        examId = getIntent().getStringExtra("examId");
        studentId = getIntent().getStringExtra("studentId");
        tv_title_bar_txt.setText("评审详情");
        // Work items scroll sideways while marks use the default vertical layout.
        rcv_work.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rcv_mark.setLayoutManager(new LinearLayoutManager(this));
        markAdapter = new MarkAdapter(marks);
        rcv_mark.setAdapter(markAdapter);
        // 获取评审详情
        ReviewDetailsController controller = new ReviewDetailsController(this);
        ReviewDetailsModel model = controller.model;
        ReviewDetailsListener listener = new ReviewDetailsListener(controller);
        ReviewDetailsForwarder forwarder = new ReviewDetailsForwarder((CoreRequestContext) model, listener);
        ToastUtils.request("https://exam.example/platform/exam/result/review/" + examId + "/" + studentId, null,
                forwarder, ReviewDetailsBean.class);
    }

    /**
     * 设置监听
     */
    public final void setListeners(){
        // Each listener is attached only if its adapter already exists, so this has no effect when
        // called before the adapters are created.
        if (photoAdapter != null){
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A tap on the item already selected is ignored; otherwise, e.g. with
                    // currentIndex 0 and a tap on 2, photos[0] is cleared, photos[2] is flagged,
                    // the list redraws and photo 2 is shown.
                    if (currentIndex != position) {
                        photos.get(currentIndex).setSelect(false);
                        photos.get(position).setSelect(true);
                        photoAdapter.notifyDataSetChanged();
                        currentIndex = position;
                        showPhoto();
                    }
                }
            });
        }

        if (videoAdapter != null){
            videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (currentIndex != position) {
                        videos.get(currentIndex).setSelect(false);
                        videos.get(position).setSelect(true);
                        videoAdapter.notifyDataSetChanged();
                        currentIndex = position;
                        playVideo(videos.get(position));
                    }
                }
            });
        }
    }

    /**
     * 播放视频
     */
    public final void playVideo(VideoBean video){
        // A null or empty URL is skipped, leaving the player on its previous source.
        if (!TextUtils.isEmpty(video.getFileUrl())){
            // The work name becomes the player title and JZMediaSystem is the media engine class
            // the player uses.
            jz_video.setUp(new JZDataSource(video.getFileUrl(),video.getWorkName()),0,JZMediaSystem.class);
            jz_video.startPreloading();
        }
    }

    /**
     * 显示图片
     */
    public final void showPhoto(){
        // currentIndex must lie within photos, otherwise get throws IndexOutOfBoundsException.
        PhotoBean photoBean = photos.get(currentIndex);
        if (!TextUtils.isEmpty(photoBean.getFile_url())){
            // 显示图片
            Glide.with(activity).load(photoBean.getFile_url()).into(iv_photo);
        }
    }

    @OnClick({R.id.iv_title_bar_back,R.id.iv_left,R.id.iv_right,R.id.iv_photo})
    public void onViewClicked(View view){
        // Repeated taps that AppUtils counts as too fast are dropped before any action.
        if (AppUtils.isFastClick()) return;
        switch (view.getId()){
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_left:
                // The arrows clamp to the list: with three photos, left from 0 and right from 2 do
                // nothing, while right from 1 moves the selection flag to 2 and shows it.
                if (currentIndex != 0) {
                    photos.get(currentIndex).setSelect(false);
                    currentIndex--;
                    photos.get(currentIndex).setSelect(true);
                    photoAdapter.notifyDataSetChanged();
                    showPhoto();
                }
                break;
            case R.id.iv_right:
                if (currentIndex < photos.size() - 1){
                    photos.get(currentIndex).setSelect(false);
                    currentIndex++;
                    photos.get(currentIndex).setSelect(true);
                    photoAdapter.notifyDataSetChanged();
                    showPhoto();
                }
                break;
            case R.id.iv_photo:
                // The preview opens only when there are paths, receiving the current index and the
                // full path list.
                if (imagePaths.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index",currentIndex);
                    bundle.putStringArrayList("images", imagePaths);
                    openActivityWithBundle(PhotoPreviewAct.class, bundle);
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // When PlayerUtils reports it handled the back press, the activity stays open.
        if (PlayerUtils.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Releasing here stops playback whenever the screen loses focus, so a video must be set up
        // again through playVideo to play after returning.
        super.onPause();
        // 释放视频播放器
        PlayerUtils.releaseAll();
    }
}
