/*
 * Upload listener: on success it toasts and finishes UploadPicAct; on failure it toasts and stays.
 */
package exampresenter;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.UploadPicAct;

import common.ToastUtils;

/**
 * 提交作品回调: the works are stored, so the screen closes (the candidate list reloads on resume).
 */
public class UploadPicCallback implements DisposeDataListener {
    public final UploadPicPresenter presenter;

    public UploadPicCallback(UploadPicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object responseObj) {
        ToastUtils.showToast("提交成功");
        ((UploadPicAct) presenter.view).finish();
    }

    @Override
    public void onFailure(OkHttpException e) {
        ToastUtils.showToast(e.getErrorMsg().toString());
    }
}
