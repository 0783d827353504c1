/*
 * Receives the picture selector's result for an exam photo, previews it and starts a multipart
 * upload. The activity is the shared state: its selectedPosition chooses which image view gets the
 * preview, and its loadingPopup field is replaced on every result so the reply handler reaches the
 * popup just shown. The reply is parsed as UploadPicBean and reaches UploadPicListener through
 * UploadPicForwarder.
 */
package app.exam;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.melmevan.artexam.organ.bean.main.exam.UploadPicBean;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;
import com.melmevan.artexam.organ.okhttp.request.RequestParams;
import com.melmevan.artexam.organ.okhttp.response.CommonJsonCallback;
import com.melmevan.artexam.organ.view.activity.exam.UploadPicAct;

import java.io.File;
import java.util.ArrayList;

import app.exam.listener.UploadPicForwarder;
import exampresenter.UploadPicListener;
import common.ToastUtils;

/**
 * Takes the photo the camera returns: shows it in the slot that opened the camera and uploads it
 * under a loading popup; UploadPicListener stores the reply as that slot's photo and closes the popup.
 */
public class UploadPicCameraResultListener implements OnResultCallbackListener<LocalMedia> {
    public final UploadPicAct activity;

    public UploadPicCameraResultListener(UploadPicAct activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A cancelled or empty pick shows no preview and sends no request.
        if (result == null || result.isEmpty()) {
            return;
        }
        // Only the first item is used; any further picks are ignored.
        File file = new File(result.get(0).getRealPath());
        // selectedPosition 1 previews in the top view; every other value goes to the bottom one.
        Glide.with(activity).load(file).into(activity.selectedPosition == 1 ? activity.iv_top_pic : activity.iv_bottom_pic);
        activity.loadingPopup = new LoadingPopupView(activity);
        activity.loadingPopup.show();
        RequestParams params = new RequestParams();
        params.put("file", file);
        // presenter.model must be a ToastUtils, or this cast throws before any request is sent.
        UploadPicForwarder forwarder = new UploadPicForwarder((ToastUtils) activity.presenter.model, new UploadPicListener(activity.presenter));
        OkHttpClientUtils.getInstance().sendRequest(CommonRequest.createMultiPostRequest("https://api.example/platform/common/upload", params),
                new CommonJsonCallback(new DisposeDataHandle(forwarder, UploadPicBean.class)));
    }

    /**
     * No popup has been shown at this point, so cancelling needs no cleanup.
     */
    @Override
    public void onCancel() {
    }
}
