/*
 * Lets a user take two photos for one student's exam work, one slot at a time, and post them
 * together. A tap on an empty slot records which slot it is in selectedPosition and goes through
 * checkPermissionAndOpenCamera. That method either opens the camera with
 * UploadPicCameraResultListener or asks for permissions first. The save button refuses to post
 * until both topBean and bottomBean are set. It then wraps them with examId and studentId and
 * sends them through the presenter's model to ApiUrls.POST_EXAM_WORKS. initData must run before
 * any click, since it sets examId, studentId and presenter.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.main.exam.PostExamResultBean;
import com.melmevan.artexam.organ.bean.main.exam.PostExamWorksBean;
import com.melmevan.artexam.organ.okhttp.FastJsonUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.lxj.xpopup.impl.LoadingPopupView;

import api.ApiUrls;
import base.BaseActivity;
import common.ToastUtils;
import contract.UploadPicHost;
import contract.UploadPicModel;
import app.exam.UploadPicPermissionCallback;
import app.exam.UploadPicCameraResultListener;
import exampresenter.UploadPicCallback;
import exampresenter.UploadPicPresenter;
import app.exam.listener.CommonBeanForwarder;
import permission.PermissionRequest;
import permission.PermissionUtils;
import util.AppUtils;

import java.util.ArrayList;

public class UploadPicAct extends BaseActivity implements UploadPicHost {
   @BindView(R.id.iv_bottom_pic)
   public ImageView iv_bottom_pic;
   @BindView(R.id.iv_title_bar_back)
   public ImageView iv_title_bar_back;
   @BindView(R.id.iv_top_pic)
   public ImageView iv_top_pic;
   @BindView(R.id.iv_upload_save)
   public ImageView iv_upload_save;
   @BindView(R.id.rl_upload_bottom)
   public RelativeLayout rl_upload_bottom;
   @BindView(R.id.rl_upload_top)
   public RelativeLayout rl_upload_top;
   @BindView(R.id.tv_title_bar_txt)
   public TextView tv_title_bar_txt;
   public LoadingPopupView loadingPopup;
   /**
    * The two slots; a null slot is still empty, and a non-null one makes taps on its container do
    * nothing.
    */
   public PostExamResultBean.ResultPhotosBean topBean;
   public PostExamResultBean.ResultPhotosBean bottomBean;
   /**
    * Slot being filled: 1 for the top photo, 2 for the bottom one, as set by onViewClicked just
    * before the camera check runs.
    */
   public int selectedPosition = 1;
   public UploadPicPresenter presenter;
   public String examId = "";
   public String studentId = "";

   /**
    * Opens the camera only when both permissions are already held. Otherwise it requests them,
    * with UploadPicPermissionCallback as the callback.
    */
   public final void checkPermissionAndOpenCamera() {
      ArrayList<String> permissions = new ArrayList<>();
      permissions.add(Manifest.permission.CAMERA);
      permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
      if (PermissionUtils.hasPermissions(this, permissions)) {
         PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new UploadPicCameraResultListener(this));
      } else {
         PermissionRequest request = new PermissionRequest(this);
         request.permission(permissions);
         request.request(new UploadPicPermissionCallback(this));
      }

   }

   public final void dismissLoading() {
      if (this.loadingPopup != null && this.loadingPopup.isShow()) {
         this.loadingPopup.dismiss();
      }
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_upload_pic;
   }

   @Override
   public void initData() {
      this.tv_title_bar_txt.setText("上传作品");
      // Both ids come from the launching Intent's extras; a missing key leaves the field null
      // rather than the empty-string default.
      Bundle extras = this.getIntent().getExtras();
      this.examId = extras.getString("examId");
      this.studentId = extras.getString("studentId");
      this.presenter = new UploadPicPresenter(this);
   }

   @Override
   public void initView() {
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Returning from the settings screen re-runs the whole check, so the camera opens if the
      // permissions were granted there, and the request is made again if not.
      if (requestCode == PermissionUtils.SETTINGS_REQUEST_CODE) {
         this.checkPermissionAndOpenCamera();
      }

   }

   @OnClick({R.id.iv_title_bar_back, R.id.rl_upload_top, R.id.rl_upload_bottom, R.id.iv_upload_save})
   public void onViewClicked(View view) {
      // When AppUtils.isFastClick() reports true the tap is dropped before any of the branches
      // below run.
      if (AppUtils.isFastClick()) {
         return;
      }
      int id = view.getId();
      if (id != R.id.iv_upload_save) {
         if (id == R.id.iv_title_bar_back) {
            this.finish();
            return;
         }
         switch(id) {
            case R.id.rl_upload_bottom:
               // A filled slot ignores taps, so once its photo is set it cannot be retaken from
               // here.
               if (this.bottomBean == null) {
                  this.selectedPosition = 2;
                  this.checkPermissionAndOpenCamera();
               }
               break;
            case R.id.rl_upload_top:
               if (this.topBean == null) {
                  this.selectedPosition = 1;
                  this.checkPermissionAndOpenCamera();
               }
         }
      } else {
         String message;
         // Checks run top slot first: with both empty the user sees the top-photo prompt, and only
         // once top is set does a missing bottom photo get its own prompt.
         if (this.topBean == null) {
            message = "请上传考生与作品合照";
         } else if (this.bottomBean == null) {
            message = "请上传作品照片";
         } else {
            // The list order is top then bottom, matching slot numbers 1 and 2.
            ArrayList<PostExamResultBean.ResultPhotosBean> photos = new ArrayList<>();
            photos.add(this.topBean);
            photos.add(this.bottomBean);
            PostExamResultBean resultBean = new PostExamResultBean();
            resultBean.setResultPhotos(photos);
            // The photo list is serialized to a JSON string first, and that string is placed
            // inside PostExamWorksBean. The bean is then serialized again, so the request body
            // carries the photos as a nested JSON string.
            PostExamWorksBean worksBean = new PostExamWorksBean(FastJsonUtils.objectToJson(resultBean), this.examId, this.studentId);
            UploadPicPresenter presenter = this.presenter;
            String json = FastJsonUtils.objectToJson(worksBean);
            UploadPicModel model = presenter.model;
            UploadPicCallback callback = new UploadPicCallback(presenter);
            ToastUtils modelImpl = (ToastUtils) model;
            // The server response goes to the forwarder, which holds both the model and an
            // UploadPicCallback built on the presenter.
            CommonBeanForwarder forwarder = new CommonBeanForwarder(modelImpl, callback);
            ToastUtils.postJson(ApiUrls.POST_EXAM_WORKS, json, forwarder, CommonBean.class);
            return;
         }

         // Reached only by the two missing-photo branches; the upload path returns above.
         ToastUtils.showToast(message);
      }

   }
}
