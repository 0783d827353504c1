/*
 * Runs the screen where a reviewer scores one student's exam work. initData starts two requests,
 * one for the work and one for the review rules, and both report back through submitPresenter. The
 * rest of the class works from fields such as markJson, reviewType, minTotalScore, levelRulesJson
 * and resultId. The marks list backs the rule adapter and the plus and minus buttons edit it in
 * place. Photos and videos share one currentIndex for selection. On submit the marks become a JSON
 * map and a status, go into a SubmitReviewBean with the teacher's stored identity, and are sent
 * through the presenter; numeric reviews pass a confirmation popup first.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.exam.adapter.PhotoAdapter;
import app.exam.adapter.ReviewMarkAdapter;
import app.exam.adapter.VideoAdapter;
import app.exam.listener.ReviewRuleForwarder;
import app.exam.listener.ReviewWorksForwarder;
import exampresenter.ReviewRuleListener;
import exampresenter.ReviewWorksListener;
import exampresenter.ReviewWorksPresenter;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.MarkBean;
import com.melmevan.artexam.organ.bean.main.exam.PhotoBean;
import com.melmevan.artexam.organ.bean.main.exam.ReviewRuleBean;
import com.melmevan.artexam.organ.bean.main.exam.ReviewWorksBean;
import com.melmevan.artexam.organ.bean.main.exam.RuleLevelBean;
import com.melmevan.artexam.organ.bean.main.exam.SubmitReviewBean;
import com.melmevan.artexam.organ.bean.main.exam.VideoBean;
import com.melmevan.artexam.organ.okhttp.FastJsonUtils;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.mmkv.MMKV;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;

import contract.ReviewWorksHost;
import contract.ReviewWorksModel;

import api.ApiUrls;

import common.ToastUtils;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import cn.jzvd.JZDataSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ReviewWorksHost so the presenter built in initData can call back into it.
 */
public class ReviewWorksAct extends BaseActivity implements ReviewWorksHost {
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;

    @BindView(R.id.tv_major)
    public TextView tv_major;// 专业
    @BindView(R.id.tv_level)
    public TextView tv_level;// 等级
    @BindView(R.id.tv_fine_arts_question)
    public TextView tv_fine_arts_question;
    @BindView(R.id.layout_question)
    public LinearLayout layout_question;
    @BindView(R.id.tv_question)
    public TextView tv_question;// 题名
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
    @BindView(R.id.rcv_review_work)
    public RecyclerView rcv_review_work;
    @BindView(R.id.edit_comment)
    public EditText edit_comment;
    @BindView(R.id.iv_review_clear)
    public ImageView iv_review_clear;
    @BindView(R.id.iv_review_submit)
    public ImageView iv_review_submit;

    /**
     * photoAdapter and videoAdapter stay null until assigned, and setItemClickListeners skips
     * whichever is null.
     */
    public PhotoAdapter photoAdapter;//图片适配器
    public ReviewMarkAdapter markAdapter;//评分规则适配器
    public VideoAdapter videoAdapter;//视频适配器

    public ReviewWorksPresenter submitPresenter;

    /**
     * Rule rows shown by markAdapter; each value is a numeric string that the plus and minus
     * buttons keep between 0 and 10, and loadMarks rebuilds the list from markJson.
     */
    public List<MarkBean> marks = new ArrayList<>();
    public List<VideoBean> videos = new ArrayList<>();
    public List<PhotoBean> photos = new ArrayList<>();
    /**
     * The full image list handed to PhotoPreviewAct together with currentIndex.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Index of the selected item in photos or videos; both lists use it, so it must stay in range
     * for whichever list is on screen.
     */
    public int currentIndex = 0;

    public String examId;//考试id
    public String studentId;//学生id
    /**
     * Read by loadMarks as a JSON array of objects carrying title, remarks and score.
     */
    public String markJson = "";//评分依据
    public String minTotalScore = "";//最低及格分
    public String levelRulesJson = "";//等级划分标准
    /**
     * Any other value makes submit send an empty mark map and an empty status.
     */
    public String reviewType = "";//评分类型（1合格/不合格，2分数）
    public String resultId = "";//考试结果id

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_works;
    }

    /**
     * Reads examId and studentId from the launching intent, builds markAdapter over marks, then
     * starts both requests; initView uses markAdapter, so this must run first.
     */
    @Override
    public void initData() {
        examId = getIntent().getStringExtra("examId");
        studentId = getIntent().getStringExtra("studentId");
        tv_title_bar_txt.setText("评审作品");
        rcv_work.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcv_review_work.setLayoutManager(new LinearLayoutManager(this));
        markAdapter = new ReviewMarkAdapter(marks, this);
        rcv_review_work.setAdapter(markAdapter);

        // Both requests report through this presenter. Its model is cast to ApiUrls,
        // so any other model type throws ClassCastException here.
        submitPresenter = new ReviewWorksPresenter(this);
        //获取作品详情
        ReviewWorksModel worksModel = submitPresenter.model;
        ReviewWorksListener worksListener = new ReviewWorksListener(submitPresenter);
        ApiUrls worksModelImpl = (ApiUrls) worksModel;
        ReviewWorksForwarder worksForwarder = new ReviewWorksForwarder(worksModelImpl, worksListener);
        // Work details: examId and studentId both go in the path, and the body is parsed as
        // ReviewWorksBean.
        ToastUtils.request("https://exam-api.example/platform/exam/result/v2/" + examId + "/" + studentId,
                null, worksForwarder, ReviewWorksBean.class);
        //获取评审规则
        ReviewWorksModel ruleModel = submitPresenter.model;
        ReviewRuleListener ruleListener = new ReviewRuleListener(submitPresenter);
        ApiUrls ruleModelImpl = (ApiUrls) ruleModel;
        ReviewRuleForwarder ruleForwarder = new ReviewRuleForwarder(ruleModelImpl, ruleListener);
        // The rule request carries studentId as a parameter rather than in the path.
        RequestParams params = RequestParams.of("studentId", studentId);
        ToastUtils.request("https://exam-api.example/platform/exam/result/" + examId + "/rule",
                params, ruleForwarder, ReviewRuleBean.class);
    }

    @Override
    public void initView() {
        // Plus and minus on a rule row change its value by one within 0 to 10. For example "7"
        // with plus becomes "8", while "10" with plus or "0" with minus is ignored, and an empty
        // value ignores both buttons.
        markAdapter.addChildClickViewIds(R.id.tv_add, R.id.tv_subtract);
        markAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //更新评分
                String score;
                int result;

                if (view.getId() == R.id.tv_add) {
                    score = marks.get(position).getValue();
                    if (TextUtils.isEmpty(score)) return;
                    result = Integer.valueOf(score);
                    if (result >= 10) return;
                    result = result + 1;
                } else if (view.getId() == R.id.tv_subtract) {
                    score = marks.get(position).getValue();
                    if (TextUtils.isEmpty(score)) return;
                    result = Integer.valueOf(score);
                    if (result <= 0) return;
                    result = result - 1;
                } else return;

                // Writes the value back as a string and redraws only that row.
                marks.get(position).setValue(String.valueOf(result));
                markAdapter.notifyItemChanged(position);
            }
        });
    }

    //设置监听
    public final void setItemClickListeners() {
        //图片适配器
        if (photoAdapter != null) {
            // Tapping a different photo moves the select flag from the old index to the new one,
            // redraws the strip and shows the new photo; tapping the selected photo does nothing.
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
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

        //视频适配器
        if (videoAdapter != null) {
            // Same selection logic for videos, but the tapped video starts playing; it shares
            // currentIndex with photos.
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

    //评分依据
    public final void loadMarks() {
        // Rebuilds marks from markJson and drops any edited values; an empty markJson leaves marks
        // as they are. Each record's title, remarks and score become a MarkBean tagged with the
        // current reviewType.
        if (!TextUtils.isEmpty(markJson)) {
            marks.clear();
            String text = markJson;
            JSONArray json = null;
            //解析评分依据数组
            if (text != null) {
                int features = JSON.DEFAULT_PARSER_FEATURE;
                DefaultJSONParser parser = new DefaultJSONParser(text, ParserConfig.global, features);
                JSONLexer lexer = parser.lexer;
                int token = lexer.token();
                if (token == JSONToken.NULL) {
                    lexer.nextToken();
                } else if (token != JSONToken.EOF) {
                    // parseArray fills json, and handleResovleTask runs fastjson's pending resolve
                    // tasks on it before the parser is closed.
                    json = new JSONArray();
                    parser.parseArray(json, null);
                    parser.handleResovleTask(json);
                }
                parser.close();
            }
            for (int i = 0; i < json.size(); i++) {
                com.alibaba.fastjson.JSONObject record = (com.alibaba.fastjson.JSONObject) json.get(i);
                marks.add(new MarkBean(
                        record.getString("title"),
                        record.getString("remarks"),
                        record.getString("score"),
                        reviewType));
            }
            markAdapter.notifyDataSetChanged();
        }
    }

    //播放视频
    public final void playVideo(VideoBean videoBean) {
        // An empty file URL does nothing; otherwise the player is set up with the URL and the work
        // name as title and starts at once.
        if (!TextUtils.isEmpty(videoBean.getFileUrl())) {
            jz_video.setUp(new JZDataSource(videoBean.getFileUrl(), videoBean.getWorkName()), 0, JZMediaSystem.class);
            jz_video.startVideo();
        }
    }

    @Override
    public void onBackPressed() {
        // The player utility gets the back press first, and the activity closes only if the
        // utility does not consume it.
        if (video.PlayerUtils.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all players each time the activity pauses.
        video.PlayerUtils.releaseAll();
    }

    /**
     * One handler for the six bound buttons; isFastClick drops quick repeats on top of the
     * debounced listener the binding installs.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.iv_left, R.id.iv_right, R.id.iv_photo, R.id.iv_review_clear, R.id.iv_review_submit})
    public void onViewClicked(View view) {
        if (util.AppUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_title_bar_back) {
            finish();
        } else if (id == R.id.iv_left) {
            //左
            if (currentIndex != 0) {
                photos.get(currentIndex).setSelect(false);
                currentIndex -= 1;
                photos.get(currentIndex).setSelect(true);
                photoAdapter.notifyDataSetChanged();
                showPhoto();
            }
        } else if (id == R.id.iv_right) {
            //右
            if (currentIndex < photos.size() - 1) {
                photos.get(currentIndex).setSelect(false);
                currentIndex += 1;
                photos.get(currentIndex).setSelect(true);
                photoAdapter.notifyDataSetChanged();
                showPhoto();
            }
        } else if (id == R.id.iv_photo) {
            //查看图片
            if (imageUrls.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", currentIndex);
                bundle.putStringArrayList("images", imageUrls);
                openActivityWithBundle(PhotoPreviewAct.class, bundle);
            }
        } else if (id == R.id.iv_review_clear) {
            //清除评分
            loadMarks();
            edit_comment.setText("");
        } else if (id == R.id.iv_review_submit) {
            //提交评分
            if (marks != null && marks.size() > 0) {
                try {
                    List<MarkBean> passMarks = new ArrayList<>();
                    int score = 0;
                    String status = "";
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < marks.size(); i++) {
                        MarkBean mark = marks.get(i);
                        // Type 1 counts rows marked 合格 and stores each title's selected value;
                        // type 2 sums the non-empty values and stores each title's value. A
                        // repeated title overwrites the earlier entry in the JSON map.
                        if ("1".equals(reviewType)) {
                            if ("合格".equals(mark.getSelectValue())) {
                                passMarks.add(mark);
                            }
                            jsonObject.put(mark.getTitle(), mark.getSelectValue());
                        } else if ("2".equals(reviewType)) {
                            if (!TextUtils.isEmpty(mark.getValue())) {
                                score += Integer.valueOf(mark.getValue());
                            }
                            jsonObject.put(mark.getTitle(), mark.getValue());
                        }
                    }

                    if ("1".equals(reviewType)) {
                        // Passes when at least half the rows pass: 2 of 4 gives 0.5 and passes,
                        // while 1 of 3 gives about 0.33 and fails.
                        float passPer = (float) passMarks.size() / (float) marks.size();
                        if (passPer >= 0.5) {
                            status = "合格";
                        } else {
                            status = "不合格";
                        }
                    } else if ("2".equals(reviewType)) {
                        // Status stays empty unless both a pass mark and level rules exist. A
                        // total below the pass mark gives 不合格; otherwise the first rule in list
                        // order whose score the total reaches sets the level. With rules 90 then
                        // 80, a total of 85 gets the 80 level, and if no rule is reached status
                        // stays empty.
                        if (!TextUtils.isEmpty(minTotalScore) && !TextUtils.isEmpty(levelRulesJson)) {
                            if (score >= Integer.valueOf(minTotalScore)) {
                                List<RuleLevelBean> ruleLevels = FastJsonUtils.jsonToArray(levelRulesJson, RuleLevelBean.class);
                                for (int i = 0; i < ruleLevels.size(); i++) {
                                    if (!TextUtils.isEmpty(ruleLevels.get(i).getScore())) {
                                        if (score >= Integer.valueOf(ruleLevels.get(i).getScore())) {
                                            status = ruleLevels.get(i).getLevel();
                                            break;
                                        }
                                    }
                                }
                            } else {
                                status = "不合格";
                            }
                        }
                    }

                    // Teacher number, id and name come from the default MMKV store under teaNum,
                    // teaId and teaName; resultId is sent as held, and it starts empty.
                    SubmitReviewBean bean = new SubmitReviewBean();
                    bean.setComment(edit_comment.getText().toString());
                    bean.setExamId(examId);
                    bean.setMark(jsonObject.toString());
                    bean.setNumber(MMKV.defaultMMKV().decodeString("teaNum"));
                    bean.setRemarks("");
                    bean.setResultId(resultId);
                    bean.setStatus(status);
                    bean.setTeaId(MMKV.defaultMMKV().decodeString("teaId"));
                    bean.setTeaName(MMKV.defaultMMKV().decodeString("teaName"));

                    // Numeric reviews go through a popup that shows the total and level; other
                    // types submit at once.
                    if ("2".equals(reviewType)) {
                        //弹窗提示
                        showConfirmDialog(score, status, bean);
                    } else {
                        submitPresenter.submitReview(FastJsonUtils.objectToJson(bean));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //显示图片
    public final void showPhoto() {
        // Needs currentIndex to be within photos; an empty URL leaves the previous image on
        // screen.
        PhotoBean photo = photos.get(currentIndex);
        if (!TextUtils.isEmpty(photo.getFile_url())) {
            Glide.with(activity).load(photo.getFile_url()).into(iv_photo);
        }
    }

    /**
     * Builds a confirm popup that back press and outside taps cannot close, and that is destroyed
     * on dismiss. Only confirm sends the bean; no cancel listener is set, so cancel sends nothing.
     */
    public final void showConfirmDialog(int score, String status, SubmitReviewBean bean) {
        PopupInfo options = new PopupInfo();
        options.destroyOnDismiss = true;
        options.dismissOnBackPressed = options.dismissOnTouchOutside = Boolean.FALSE;
        // For example, a total of 85 with level A shows as two lines, 总分:85 and 等级:A.
        final String content = "总分:" + score + "\n" + "等级:" + status;
        OnConfirmListener confirmListener = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                submitPresenter.submitReview(FastJsonUtils.objectToJson(bean));
            }
        };
        ConfirmPopupView popupView = new ConfirmPopupView(this, 0);
        popupView.title = "确认总分和等级";
        popupView.content = content;
        popupView.hint = null;
        popupView.cancelText = "取消";
        popupView.confirmText = "确认";
        popupView.cancelListener = null;
        popupView.confirmListener = confirmListener;
        popupView.isHideCancel = false;
        popupView.popupInfo = options;
        popupView.show();
    }
}
