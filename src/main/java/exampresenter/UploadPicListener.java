/*
 * Handles the picture-upload response for an UploadPicPresenter. On success, the returned file
 * name, URL, size and type become a ResultPhotosBean, stored in the activity slot chosen by
 * selectedPosition. Both callbacks dismiss the loading indicator, and a failure also toasts the
 * error message.
 */
package exampresenter;

import com.melmevan.artexam.organ.bean.main.exam.PostExamResultBean;
import com.melmevan.artexam.organ.bean.main.exam.UploadPicBean;
import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataListener;
import com.melmevan.artexam.organ.view.activity.exam.UploadPicAct;

import contract.UploadPicHost;
import common.ToastUtils;

/**
 * Stores an uploaded picture as the top or bottom photo of UploadPicAct.
 */
public class UploadPicListener implements DisposeDataListener {
    public final UploadPicPresenter controller;

    @Override
    public void onFailure(OkHttpException e) {
        UploadPicHost view = controller.view;
        String message = e.getErrorMsg().toString();
        ((UploadPicAct) view).dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onSuccess(Object object) {
        UploadPicBean bean = (UploadPicBean) object;
        UploadPicAct view = (UploadPicAct) controller.view;
        // selectedPosition 1 fills topBean and 2 fills bottomBean. Any other value drops the
        // upload, but loading is still dismissed.
        if (view.selectedPosition == 1) {
            // A new bean replaces any earlier top photo, so two uploads to position 1 keep only
            // the second.
            view.topBean = new PostExamResultBean.ResultPhotosBean(bean.getFileName(), bean.getUrl(), bean.getSize(), bean.getType());
        } else if (view.selectedPosition == 2) {
            view.bottomBean = new PostExamResultBean.ResultPhotosBean(bean.getFileName(), bean.getUrl(), bean.getSize(), bean.getType());
        }
        view.dismissLoading();
    }

    public UploadPicListener(UploadPicPresenter controller) {
        this.controller = controller;
    }
}
