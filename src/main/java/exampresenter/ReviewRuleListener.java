/*
 * Handles the review-rule request for a ReviewWorksPresenter. A failure shows the error message as
 * a toast. A success writes the rule's content, pass score, level rules and type onto the
 * activity, then calls loadMarks. Both callbacks cast the presenter's host to ReviewWorksAct, so
 * any other host type throws ClassCastException.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.ReviewRuleBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ReviewWorksAct;

import java.util.Objects;

import contract.ReviewWorksHost;
import common.ToastUtils;

/**
 * Copies the review rule onto ReviewWorksAct, then builds the marks from it.
 */
public class ReviewRuleListener implements DisposeDataListener {
    /**
     * The view field is read from this presenter on each callback, so the host used is whatever
     * the presenter holds when the response arrives.
     */
    public final ReviewWorksPresenter controller;

    @Override
    public void onFailure(OkHttpException e) {
        ReviewWorksHost view = controller.view;
        String message = e.getErrorMsg().toString();
        // A null host makes requireNonNull throw here, so no toast is shown.
        Objects.requireNonNull((ReviewWorksAct) view);
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(Object object) {
        ReviewRuleBean bean = (ReviewRuleBean) object;
        ReviewWorksAct view = (ReviewWorksAct) controller.view;
        Objects.requireNonNull(view);
        // All four fields must be assigned before loadMarks runs, since it is called last.
        view.markJson = bean.getRuleContent();
        view.minTotalScore = bean.getRulePass();
        view.levelRulesJson = bean.getRuleLevel();
        view.reviewType = bean.getRuleType();
        view.loadMarks();
    }

    public ReviewRuleListener(ReviewWorksPresenter controller) {
        this.controller = controller;
    }
}
