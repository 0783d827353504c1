/*
 * Major-list listener: fills ChooseMajorAct's majors with the response rows and redraws; a failure
 * only toasts, leaving the old list.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.MajorListBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.ChooseMajorAct;

import common.ToastUtils;

/**
 * 专业列表回调: replaces the majors the chooser shows.
 */
public class MajorCallback implements DisposeDataListener {
    public final MajorPresenter presenter;

    public MajorCallback(MajorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        MajorListBean bean = (MajorListBean) responseObj;
        ChooseMajorAct act = (ChooseMajorAct) presenter.view;
        // Clearing first makes each response replace the list; null rows leave it empty.
        act.majors.clear();
        if (bean.getRows() != null) {
            act.majors.addAll(bean.getRows());
        }
        act.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
