/*
 * Listener for the exam application request. On success it toasts, posts an EventMessage through
 * CoreRequestContext and finishes the form. On failure it only toasts the server's message,
 * leaving the form open with its input.
 */
package exampresenter;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ApplyExamAct;

import common.ToastUtils;
import event.EventMessage;
import util.CoreRequestContext;

/**
 * 申请考试回调: tells ApplyRecordAct (event 1118482) to reload its first page, then closes the form.
 */
public class ApplyExamCallback implements DisposeDataListener {
    public final ApplyExamPresenter presenter;

    public ApplyExamCallback(ApplyExamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        // The presenter's view must really be an ApplyExamAct; any other view throws
        // ClassCastException here.
        ApplyExamAct act = (ApplyExamAct) presenter.view;
        ToastUtils.showToast("申请成功");
        // The event is posted before finish, so it goes out even though the form then closes.
        CoreRequestContext.postEvent(new EventMessage<>(1118482));
        act.finish();
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
