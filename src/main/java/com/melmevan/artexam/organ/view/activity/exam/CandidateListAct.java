/*
 * Lists the candidates of one exam and lets the examiner search them, pull to refresh, open the
 * exam detail screen, and act on a tapped candidate. initData reads the exam id, hands the shared
 * candidates list to the adapter and starts the first load through CandidatePresenter. The same
 * load runs again on resume, on a keyboard search, on pull-to-refresh and on event code 1118483,
 * each time with the current examId and keyword. A tap either opens a question card built by
 * showQuestionDialog or moves to UploadPicAct. The card, its question index and its question list
 * are kept on the activity, which is passed as act to the card's listeners.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.exam.CandidateDialogDismissListener;
import app.exam.CandidatePhotoPreviewListener;
import app.exam.PreviousCandidateListener;
import app.exam.NextCandidateListener;
import app.exam.CheckInClickListener;

import app.exam.adapter.CandidateAdapter;

import exampresenter.CandidatePresenter;

import base.BaseActivity;

import common.ToastUtils;

import contract.CandidateView;

import event.EventMessage;

import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CandidateListAct extends BaseActivity implements CandidateView {

    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.tv_title_bar_right_txt)
    public TextView tv_title_bar_right_txt;

    @BindView(R.id.edt_search_content)
    public EditText edt_search_content;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;

    @BindView(R.id.rcv_candidate)
    public RecyclerView rcv_candidate;

    public CandidatePresenter presenter;
    public CandidateAdapter adapter;
    public String examId = "";
    public String keyword = "";
    /**
     * Click handling looks rows up with candidates.get(position), so this list has to hold the
     * same rows, in the same order, as the adapter shows.
     */
    public List<StudentListBean.DataBean> candidates = new ArrayList<>();
    /**
     * Built by showQuestionDialog for the tapped candidate and kept while it is open; its dismiss
     * listener clears it, so the next card is built anew.
     */
    public Dialog dialog;
    /**
     * Position in selectedQuestions of the question on the card. It is reset to 0 each time a new
     * card is built.
     */
    public int currentQuestionIndex = 0;

    /**
     * Cleared and refilled on every showQuestionDialog call that finds questions. It holds either
     * the checked questions or all of them, depending on the rule subject type.
     */
    public List<StudentListBean.QuestionsBean> selectedQuestions = new ArrayList<>();

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage msg) {
        //刷新考生列表
        if (msg.code == 1118483) {
            presenter.loadStudentList(examId, keyword);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_candidate_list;
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the "id" extra is absent, and that null is then passed on
        // every load.
        this.examId = getIntent().getStringExtra("id");
        tv_title_bar_txt.setText("考生列表");

        tv_title_bar_right_txt.setText("考试详情");
        tv_title_bar_right_txt.setVisibility(View.VISIBLE);

        // initView calls adapter.setOnItemClickListener, so the adapter has to be created before
        // initView runs or that call hits a null field.
        rcv_candidate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CandidateAdapter(candidates);
        rcv_candidate.setAdapter(adapter);

        presenter = new CandidatePresenter(this);
        // This is the first load. onResume also loads whenever presenter is set.
        presenter.loadStudentList(this.examId, this.keyword);

    }

    @Override
    public void initView() {
        //搜索框
        edt_search_content.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled, and other actions return false. The
            // text is trimmed, so "  abc " searches for "abc", and an all-space entry searches
            // with an empty keyword.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = edt_search_content.getText().toString().trim();
                if (presenter != null) {
                    presenter.loadStudentList(this.examId, this.keyword);
                }
                // Hides the soft keyboard after the search is sent. activity is not declared here
                // and is used as the context.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_search_content.getWindowToken(), 0);
                return true; // 返回 true 表示事件已处理
            }
            return false; // 返回 false 表示事件未处理
        });

        //下拉刷新
        refresh_layout.setOnRefreshListener(refreshHandle -> {
            // Pull-to-refresh rereads the search box, so text that was typed but never submitted
            // also filters the refresh.
            keyword = edt_search_content.getText().toString().trim();
            if (presenter != null) {
                presenter.loadStudentList(this.examId, this.keyword);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {

            // Rule type 20 with status 0 shows the question card. Type 20 with status 1 or 5 opens
            // UploadPicAct with the candidate's exam and student ids, and any other type-20 status
            // does nothing. Type 11 shows the card whatever the status, and any other type does
            // nothing.
            int ruleSubjectType = candidates.get(position).getRuleSubjectType();
            int status = candidates.get(position).getStatus();
            if (ruleSubjectType == 20) {
                if (status == 0) {
                    showQuestionDialog(this, candidates.get(position));
                } else if (status == 1 || status == 5) {
                    //跳转上传图片界面
                    Bundle bundle = new Bundle();
                    bundle.putString("examId", candidates.get(position).getExamId());
                    bundle.putString("studentId", candidates.get(position).getStudentId());
                    openActivityWithBundle(UploadPicAct.class, bundle);
                }
            } else if (ruleSubjectType == 11) {
                showQuestionDialog(this, candidates.get(position));

            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadStudentList(examId, keyword);
        }
    }

    /**
     * Back finishes the screen. The right title text opens ExamDetailAct with the exam id under
     * "id", which is the key ExamDetailAct reads in initData.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.tv_title_bar_right_txt})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_title_bar_right_txt:
                //考试详情
                bundle = new Bundle();
                bundle.putString("id", examId);
                openActivityWithBundle(ExamDetailAct.class, bundle);
                break;
        }
    }

    //显示题目
    public static void showQuestionDialog(CandidateListAct act, StudentListBean.DataBean dataBean) {
        // Works on the passed activity and changes its selectedQuestions, dialog and
        // currentQuestionIndex. The steps run in order: pick the questions, stop with a toast if
        // none remain, build the card only when none is held, then show and size it.
        int ruleSubjectType = dataBean.getRuleSubjectType();
        List<StudentListBean.QuestionsBean> questionList = dataBean.getQuestionList();
        // A null or empty question list ends here with a toast, and selectedQuestions and the
        // dialog are left untouched.
        if (questionList == null || questionList.size() == 0) {
            ToastUtils.showToast("暂无考题");
            return;
        } else {
            act.selectedQuestions.clear();
            // Type 11 keeps only questions whose isCheck is 1. For example, of 5 questions with 2
            // checked, the card steps through those 2 and shows "1/2". Every other type shows the
            // whole list.
            if (ruleSubjectType == 11) {
                //只展示选中的考题
                for (StudentListBean.QuestionsBean questionsBean : questionList) {
                    if (questionsBean.getIsCheck() == 1) {
                        act.selectedQuestions.add(questionsBean);
                    }
                }
            } else {
                //展示所有考题
                for (StudentListBean.QuestionsBean questionsBean : questionList) {
                    act.selectedQuestions.add(questionsBean);
                }
            }
            // Reached when type 11 has questions but none is checked. selectedQuestions stays
            // empty and no card opens.
            if (act.selectedQuestions != null && act.selectedQuestions.size() == 0) {
                ToastUtils.showToast("暂无选择的考题");
                return;
            }
        }


        // Views, texts and listeners are set up only when no dialog is held. When one is held,
        // only the show and sizing steps below run.
        if (act.dialog == null) {
            act.dialog = new Dialog(act.activity);
            // A newly built card always starts at the first selected question.
            act.currentQuestionIndex = 0;
            //自定义布局
            View view = View.inflate(act.activity, R.layout.dialog_question_pic, null);
            act.dialog.setContentView(view);
            act.dialog.setCanceledOnTouchOutside(false);
            // The transparent window background keeps the default dialog backdrop from showing
            // around the inflated layout.
            act.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            act.dialog.setOnDismissListener(new CandidateDialogDismissListener(act));

            TextView dialog_question_content = view.findViewById(R.id.dialog_question_content);
            TextView dialog_question_count = view.findViewById(R.id.dialog_question_count);
            //设置数据
            dialog_question_content.setText(act.selectedQuestions.get(act.currentQuestionIndex).getTitle());
            // The counter is 1-based, so index 0 of 3 questions shows "1/3".
            dialog_question_count.setText((act.currentQuestionIndex + 1) + "/" + act.selectedQuestions.size());
            ImageView dialog_question_image = view.findViewById(R.id.dialog_question_image);
            // A typeId of 1 loads the thumbnail URL with Glide, and any other typeId shows the
            // no-picture icon.
            if (act.selectedQuestions.get(act.currentQuestionIndex).getTypeId() == 1) {
                //是图片
                Glide.with(act.activity)
                        .load(act.selectedQuestions.get(act.currentQuestionIndex).getThumbnail())
                        .into(dialog_question_image);
            } else {
                dialog_question_image.setImageResource(R.drawable.icon_no_picture);
            }

            dialog_question_image.setOnClickListener(new CandidatePhotoPreviewListener(act));

            ImageView dialog_question_image_left = view.findViewById(R.id.dialog_question_image_left);
            ImageView dialog_question_image_right = view.findViewById(R.id.dialog_question_image_right);
            // The previous and next arrows get the activity plus the image, title and counter
            // views that were just filled.
            dialog_question_image_left.setOnClickListener(new PreviousCandidateListener(act, dialog_question_image, dialog_question_content, dialog_question_count));
            dialog_question_image_right.setOnClickListener(new NextCandidateListener(act, dialog_question_image, dialog_question_content, dialog_question_count));


            TextView dialog_question_confirm = view.findViewById(R.id.dialog_question_confirm);
            // Confirm passes the rule subject type and the tapped candidate to
            // CheckInClickListener.
            dialog_question_confirm.setOnClickListener(new CheckInClickListener(act, ruleSubjectType, dataBean));
        }
        // Gravity and size are applied after show on every call, including when a held dialog is
        // shown again.
        act.dialog.show();
        act.dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = act.dialog.getWindow().getAttributes();
        // Width is 80% and height 70% of the values AppUtils.getScreenSize returns for 1 and 2,
        // with the cast truncating. For example, 1080 gives 864 and 2000 gives 1400.
        attributes.width = (int) (AppUtils.getScreenSize(act, 1) * 0.8);//宽度

        attributes.height = (int) (AppUtils.getScreenSize(act, 2) * 0.7);//高度

        act.dialog.getWindow().setAttributes(attributes);

    }
}
