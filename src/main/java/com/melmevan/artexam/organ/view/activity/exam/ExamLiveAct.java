/*
 * Drives a live-streamed exam screen. It reads exam details from the launching Intent, requests
 * the student list with a listener bound to the presenter, and enters a TRTC room as anchor with
 * the local camera and microphone once permissions are granted and a confirm dialog is accepted.
 * Two modes are keyed by subjectType. In mode 11 (recitation) students are taken one at a time,
 * each with a question dialog, a countdown timer and recording names built from the student
 * number. In mode 20 (culture exam) a single room named by the logged-in phone number is started
 * and ended. Shared fields such as students, currentIndex, retryCount, liveStarted and
 * countDownTimer carry state between the click handler, the dialogs and the TRTC callbacks, while
 * stopRoom and onDestroy tear the session down.
 */
package com.melmevan.artexam.organ.view.activity.exam;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.bean.CommonBean;
import com.melmevan.artexam.organ.bean.main.exam.StudentListBean;
import com.melmevan.artexam.organ.widgets.CustomAttachStuListPopup;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import base.AppManager;
import base.BaseActivity;

import util.CoreRequestContext;

import app.exam.listener.CommonBeanForwarderD;
import app.exam.listener.StudentListForwarder;

import util.AppUtils;

import contract.ExamLiveModel;
import contract.ExamLiveView;

import com.lxj.xpopup.enums.PopupPosition;

import event.EventMessage;

import com.melmevan.artexam.organ.okhttp.request.RequestParams;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.exam.ExamLiveCancelListener;
import app.exam.ExamLiveNextListener;
import app.exam.ExamLiveRetryListener;
import app.exam.PermissionResultCallback;

import model.CancelAccountModelImpl;

import permission.PermissionRequest;
import permission.PermissionUtils;

import com.lxj.xpopup.core.PopupInfo;

import exampresenter.ExamLivePresenter;
import exampresenter.LiveCountdownListener;
import exampresenter.StudentListLoadListener;

import common.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ExamLiveView, so the presenter built in initData is handed this activity. The
 * annotated view fields below are filled by ButterKnife from the layout named in getLayoutId.
 */
public class ExamLiveAct extends BaseActivity implements ExamLiveView {
    @BindView(R.id.iv_title_bar_back)
    public ImageView iv_title_bar_back;
    @BindView(R.id.tv_title_bar_txt)
    public TextView tv_title_bar_txt;
    @BindView(R.id.iv_exam_live_start)
    public ImageView iv_exam_live_start;
    @BindView(R.id.iv_exam_live_end)
    public ImageView iv_exam_live_end;
    @BindView(R.id.live_cloud_view_main)
    public TXCloudVideoView live_cloud_view_main;
    @BindView(R.id.tv_complete_exam)
    public TextView tv_complete_exam;   //完成考试
    @BindView(R.id.iv_stu_list)
    public ImageView iv_stu_list;
    @BindView(R.id.iv_exam_live_stu_retry)
    public ImageView iv_exam_live_stu_retry;
    @BindView(R.id.iv_flip_camera)
    public ImageView iv_flip_camera;
    @BindView(R.id.tv_view_questions)
    public TextView tv_view_questions;
    @BindView(R.id.tv_exam_live_count_down)
    public TextView tv_exam_live_count_down;
    @BindView(R.id.tv_stu_name_value)
    public TextView tv_stu_name_value;
    @BindView(R.id.tv_count_down_value)
    public TextView tv_count_down_value;
    @BindView(R.id.layout_bottom_btn_recite)
    public LinearLayout layout_bottom_btn_recite;
    @BindView(R.id.layout_exam_live_bottom_btn)
    public LinearLayout layout_exam_live_bottom_btn;

    /**
     * Taken from the current student's recount in showStudentConfirm. startRoom appends it to the
     * record id and stream id, so each attempt gets a distinct name. The retry button is shown
     * only while it is below 1.
     */
    public int retryCount = 0;   //默认重录次数

    //考试信息
    public int subjectType;
    /**
     * These start as empty strings, but initData overwrites them from the Intent extras, and
     * Bundle.getString yields null for a missing key. startRoom refuses to enter a room when
     * examNum is empty.
     */
    public String examName = "";
    public String examNum = "";
    /**
     * Set from the chosen student in the question dialog's confirm or in updateStudentInfo. In
     * mode 11 it becomes the room id and part of the recording and stream names.
     */
    public String studentNumber = "";
    /**
     * In mode 20 this value replaces the student number as the room id and in the recording and
     * stream names.
     */
    public String phoneNumber = "";   //当前登录手机号
    public String examId = "";
    /**
     * Exam length in minutes. For example, 5 becomes 300000 ms in createCountDownTimer, and 300
     * seconds is the first value shown by the question dialog.
     */
    public int duration = 0;

    //直播间参数
    public int appId = 0;
    /**
     * Read from the default MMKV store when the activity object is constructed, and possibly null.
     * startRoom treats a null or empty value, or an appId of 0, as bad parameters and does not
     * enter.
     */
    public String userId = MMKV.defaultMMKV().decodeString("userId");
    /**
     * Passed to TRTC as given, with no emptiness check, unlike userId and appId.
     */
    public String userSig;

    /**
     * The process-wide TRTCCloud instance is taken in initData and released in onDestroy. It is
     * set to null there so that later stopRoom calls skip every SDK call.
     */
    public TRTCCloud trtcCloud;
    public TXDeviceManager deviceManager;
    /**
     * Rebuilt from scratch on every startRoom call, so values left over from an earlier student
     * never carry into the next room.
     */
    public TRTCCloudDef.TRTCParams trtcParams;
    //默认索引
    public static final int DEFAULT_INDEX = 0;
    //考生列表
    public List<StudentListBean.DataBean> students = new ArrayList<>();

    //当前播放的
    public int currentIndex = 0;
    /**
     * Passed to startLocalPreview. The flip button toggles it only while live, so the next room
     * also opens with the last chosen camera.
     */
    public boolean frontCamera = true;
    /**
     * Set true at the end of startRoom and false in stopRoom. It guards camera flipping, the
     * mode-20 start confirm and the question dialog's confirm against entering a room twice.
     */
    public boolean liveStarted = false;
    public boolean examEnded = false;
    /**
     * Built once and reused on later calls, so its content text stays whatever the first
     * showEndDialog call set.
     */
    public Dialog endDialog;
    /**
     * Set back to null by its dismiss listener, so each showQuestionDialog call builds a fresh
     * dialog around the student passed in.
     */
    public Dialog questionDialog;
    public ExamLivePresenter examPresenter;

    /**
     * Exists only between createCountDownTimer and stopRoom or onDestroy, both of which cancel it
     * and set it to null.
     */
    public CountDownTimer countDownTimer;

    //考试题目
    public int questionIndex = 0;
    /**
     * The questions of the shown dialog, refilled on each showQuestionDialog call. questionIndex
     * above persists across dialogs and is reset to 0 only when it runs past a shorter list. The
     * student list below starts empty, and every students.get(currentIndex) call relies on
     * currentIndex staying below its size.
     */
    public List<StudentListBean.QuestionsBean> questions = new ArrayList<>();

    /**
     * The student-list button does nothing while this is null. Before each show, it is given fresh
     * anchored options.
     */
    public CustomAttachStuListPopup stuListPopup;

    /**
     * Registered in initData and cleared in onDestroy. Remote camera and sub-streams are stopped
     * as soon as they are reported, so only the local preview is rendered.
     */
    public class TrtcListener extends TRTCCloudListener {
        @Override
        public void onRemoteUserEnterRoom(String userId) {

        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // Called whether the stream became available or went away, so remote video is never
            // shown.
            trtcCloud.stopRemoteView(userId);
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            super.onUserSubStreamAvailable(userId, available);
            trtcCloud.stopRemoteSubStreamView(userId);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Every SDK error is shown as a toast with its code, and only code -3301 also tears
            // the room down through stopRoom.
            ToastUtils.showToast("onError: " + errMsg + "[" + errCode + "]");
            if (errCode == -3301) {
                stopRoom();
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes, int totalVolume) {
            // The local user appears in volumes with an empty userId. zeroCount is a local
            // variable, so it starts at 0 on each callback and counts such entries only within one
            // volumes list.
            super.onUserVoiceVolume(volumes, totalVolume);
            //统计本地音量回调次数（本地用户的userId为空）
            int zeroCount = 0;
            for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : volumes) {
                if (TextUtils.isEmpty(volumeInfo.userId)) {
                    if (zeroCount < 20) {
                        zeroCount++;
                        if (zeroCount > 20) {
                            ToastUtils.showToast("当前检测音量较小\n请检查设备或大声作答");
                            zeroCount = 0;
                        }
                    } else {
                        zeroCount = 0;
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies every @BindView id in this class.
        return R.layout.activity_exam_live;
    }

    @Override
    public void initData() {
        // The launching Intent must carry extras, because getExtras() returns null otherwise and
        // the next line would throw.
        Bundle extras = getIntent().getExtras();
        examName = extras.getString("examName");
        // When the name is null or empty, the title bar keeps its layout text.
        if (!TextUtils.isEmpty(examName)) {
            tv_title_bar_txt.setText(examName);
        }
        examNum = extras.getString("examNum");
        examId = extras.getString("id");
        String orgId = extras.getString("orgId");
        String subjectId = extras.getString("subjectId");
        // 11 means recitation and 20 means culture exam. Any other value falls through every mode
        // branch in this class, so start, end and complete taps do nothing.
        subjectType = extras.getInt("subjectType");    //考试方式
        duration = extras.getInt("duration");

        /*-----------Presenter及View------------*/
        examPresenter = new ExamLivePresenter(this);

        //获取当前登录手机号
        phoneNumber = MMKV.defaultMMKV().decodeString("phoneNumber");

        /*-----------------------直播间参数--------------------*/
        appId = extras.getInt("appId");
        userSig = extras.getString("userSig");
        // Mode 11 hides the student list. Mode 20 shows it and hides the question button, because
        // questions are only shown per recitation student.
        if (subjectType == 11) {
            //背诵类型
            iv_stu_list.setVisibility(View.GONE);
        } else if (subjectType == 20) {
            //文化考试
            iv_stu_list.setVisibility(View.VISIBLE);
            tv_view_questions.setVisibility(View.GONE);
        }

        //创建直播间
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // Kept for camera switching, which must go through the device manager of the same TRTC
        // instance.
        deviceManager = trtcCloud.getDeviceManager();
        // Must be set before any room is entered, or early errors and volume events would have no
        // receiver.
        trtcCloud.setListener(new TrtcListener());
        //请求考生列表
        ExamLiveModel liveModel = examPresenter.model;
        // The student-list reply reaches the presenter through this listener. The cast on the next
        // line throws ClassCastException unless the presenter's model is a CancelAccountModelImpl.
        StudentListLoadListener loadListener = new StudentListLoadListener(examPresenter);
        CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) liveModel;
        // Requests the students for the exam id from the Intent, with an empty second argument.
        ToastUtils.getStudentList(examId, "", StudentListBean.class, new StudentListForwarder(modelImpl, loadListener));
    }

    @Override
    public void initView() {

    }

    @OnClick({
            R.id.iv_title_bar_back, R.id.tv_complete_exam,
            R.id.iv_stu_list, R.id.iv_flip_camera, R.id.tv_view_questions,
            R.id.iv_exam_live_start, R.id.iv_exam_live_end,
            R.id.iv_exam_live_stu_retry
    })
    public void onViewClicked(View v) {
        // Repeat taps that arrive too soon are dropped before any branch runs, which keeps a
        // double tap from opening two dialogs or flipping the camera twice.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                //返回按钮
                onBackPressed();
                break;
            case R.id.tv_complete_exam:
                // Completing early is offered only in recitation mode. In mode 20 this tap does
                // nothing.
                if (subjectType == 11) {
                    //背诵类型：当前还没到考试时间：提前完成考试
                    showEndDialog("考试时间未到,是否提前完成考试?");
                }
                break;
            case R.id.iv_stu_list:
                //文化考试：显示全部考生
                if (stuListPopup != null) {
                    // The popup is anchored at the tapped view, opens at the bottom with no
                    // shadow, and is destroyed on dismiss so each tap builds it anew from these
                    // options.
                    PopupInfo options = new PopupInfo();
                    options.destroyOnDismiss = true;
                    options.popupPosition = PopupPosition.Bottom;
                    options.atView = v;
                    options.viewMode = true;
                    options.hasShadowBg = Boolean.FALSE;
                    stuListPopup.popupInfo = options;
                    stuListPopup.show();
                }
                break;
            case R.id.iv_exam_live_stu_retry: {
                //弹框：当前仅有一次重新录制机会，是否重新录制
                PopupInfo options = new PopupInfo();
                // Back press cannot close this confirm, but tapping outside can. Confirming hands
                // control to ExamLiveRetryListener, and cancelling has no listener, so it only
                // closes the popup.
                options.destroyOnDismiss = true;
                options.dismissOnBackPressed = Boolean.FALSE;
                options.dismissOnTouchOutside = Boolean.TRUE;
                options.autoDismiss = Boolean.TRUE;
                ExamLiveRetryListener retryListener = new ExamLiveRetryListener(this);
                ConfirmPopupView retryPopup = new ConfirmPopupView(this, 0);
                retryPopup.title = "";
                retryPopup.content = "当前仅有一次重新录制机会，是否重新录制?";
                retryPopup.hint = null;
                retryPopup.cancelText = "取消";
                retryPopup.confirmText = "重新录制";
                retryPopup.cancelListener = null;
                retryPopup.confirmListener = retryListener;
                retryPopup.isHideCancel = false;
                retryPopup.popupInfo = options;
                retryPopup.show();
                break;
            }
            case R.id.iv_flip_camera:
                //翻转摄像头
                if (liveStarted) {
                    // The flag is flipped before the switch, so the field and the active camera
                    // stay in step for the next startLocalPreview.
                    frontCamera = !frontCamera;
                    deviceManager.switchCamera(frontCamera);
                }
                break;
            case R.id.tv_view_questions:
                //考题
                if (students != null && students.size() > 0) {
                    // Shows the questions of the student at currentIndex. An empty list does
                    // nothing.
                    showQuestionDialog(students.get(currentIndex));
                }
                break;
            case R.id.iv_exam_live_start:
                //开始考试
                requestPermissionsThenStart();
                break;
            case R.id.iv_exam_live_end:
                //结束考试
                if (subjectType == 20) {
                    // An empty title keeps the layout's default text, but only when the dialog has
                    // not been built by an earlier call.
                    showEndDialog("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks storage, camera and microphone together. When all three are granted, it goes to the
     * mode-specific confirm. Otherwise it starts a permission request whose result callback holds
     * this activity, and onActivityResult re-enters here after the settings screen.
     */
    public final void requestPermissionsThenStart() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        permissions.add(android.Manifest.permission.CAMERA);
        permissions.add(android.Manifest.permission.RECORD_AUDIO);
        //判断是否获取相应权限
        if (PermissionUtils.hasPermissions(this, permissions)) {
            //背诵类型
            if (subjectType == 11) {
                //判断考生数
                if (students.size() == 0) {
                    // Mode 11 needs at least one student because the confirm dialog reads
                    // students.get(currentIndex).
                    ToastUtils.showToast("当前暂无考生");
                    return;
                }
                //显示考生信息
                showStudentConfirm(students.get(currentIndex));
            } else if (subjectType == 20) {  //文化考试
                //显示开始考试弹框
                showStartExamDialog();
            }
        } else {
            // The request is built fresh each time, with the same three permissions checked above.
            PermissionRequest requester = new PermissionRequest(this);
            requester.permission(permissions);
            requester.request(new PermissionResultCallback(this));
        }
    }

    /**
     * Joins the room as anchor and starts publishing. In mode 11, countDownTimer must already
     * exist, and the trailing branch swaps the visible buttons to match the mode.
     */
    public final void startRoom() {
        if (appId == 0 || TextUtils.isEmpty(userId) || TextUtils.isEmpty(examNum)) {
            ToastUtils.showToast("直播参数错误");
            return;
        }
        //配置直播间参数
        trtcParams = new TRTCCloudDef.TRTCParams();
        // Every field is rebuilt here so a new student or retry never inherits an old room id or
        // name.
        trtcParams.sdkAppId = appId;
        trtcParams.userId = userId;
        trtcParams.userSig = userSig;
        // The anchor role is needed to publish local audio and video rather than only watch.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        if (subjectType == 11) {
            //背诵类型:使用考生编号做参数
            trtcParams.strRoomId = studentNumber;
            // With examNum E1, studentNumber S7 and retryCount 0, the record id is E1_S7_0. With
            // appId 1400, the stream id becomes 1400_E1_S7_0.
            trtcParams.userDefineRecordId = examNum + "_" + studentNumber + "_" + retryCount;  //设置云端录制文件名
            trtcParams.streamId = appId + "_" + examNum + "_" + studentNumber + "_" + retryCount; //设置CDN推流文件名
        } else if (subjectType == 20) {
            //文化考试:使用手机账号做参数
            trtcParams.strRoomId = phoneNumber;
            // With examNum E1, phone 138 and retryCount 1, the record id is E1_138_1, and the
            // stream id gets appId and an underscore in front.
            trtcParams.userDefineRecordId = examNum + "_" + phoneNumber + "_" + retryCount;   //设置云端录制文件名
            trtcParams.streamId = appId + "_" + examNum + "_" + phoneNumber + "_" + retryCount; //设置CDN推流文件名
        }
        // 美颜设置
        TXBeautyManager beautyManager = trtcCloud.getBeautyManager();
        // The beauty settings are fixed values applied before the preview starts, so they show
        // from the first frame.
        beautyManager.setBeautyStyle(0);
        beautyManager.setBeautyLevel(5);
        beautyManager.setWhitenessLevel(1);
        // Makes onUserVoiceVolume fire about once every 1000 ms while in the room.
        trtcCloud.enableAudioVolumeEvaluation(1000);  //设置音量大小评估参数
        trtcCloud.startLocalAudio(3);
        //设置TRTC摄像头预览View
        trtcCloud.startLocalPreview(frontCamera, live_cloud_view_main);
        //进入房间
        trtcCloud.enterRoom(trtcParams, 1);

        // Portrait, 15 fps and a 400 kbps bitrate are applied right after enterRoom.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 106;
        encParam.videoFps = 15;
        encParam.videoBitrate = 400;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        trtcCloud.setVideoEncoderParam(encParam);

        // Set once the SDK calls are issued, not when the room is confirmed entered. Any later
        // onError with code -3301 clears it again through stopRoom.
        liveStarted = true;

        if (subjectType == 11) {
            //背诵类型
            //显示查看考题：隐藏底部开始考试和完成考试
            tv_view_questions.setVisibility(View.VISIBLE);
            // In mode 11 the start and complete buttons hide and the recite bar with the timer
            // shows. stopRoom reverses this.
            layout_exam_live_bottom_btn.setVisibility(View.GONE);
            //开始计时
            layout_bottom_btn_recite.setVisibility(View.VISIBLE);
            // The timer must already exist here. Only createCountDownTimer() builds it, and
            // stopRoom() sets it to null, so every recitation start has to create it first, as the
            // question dialog's confirm path and startCountDown() do just before calling startRoom().
            countDownTimer.start();
        } else if (subjectType == 20) {
            //文化类型
            //隐藏考试开始按钮，显示考试结束按钮
            iv_exam_live_start.setVisibility(View.GONE);
            iv_exam_live_end.setVisibility(View.VISIBLE);
        }
    }

    public final void showStudentConfirm(StudentListBean.DataBean data) {
        // The retry count is taken before either button is pressed, so the retry button and the
        // record names use this student's value.
        retryCount = data.getRecount();  //设置考生参数
        StringBuilder builder = new StringBuilder();
        builder.append("考生姓名:")
                .append(data.getStudentName() + "\n")
                .append("考生编号:")
                .append(data.getStudentNumber());
        PopupInfo options = new PopupInfo();
        options.destroyOnDismiss = true;
        options.dismissOnBackPressed = Boolean.FALSE;
        options.dismissOnTouchOutside = Boolean.TRUE;
        options.autoDismiss = Boolean.TRUE;
        String content = builder.toString();
        // Confirming opens the question dialog for this same student, and the room starts only
        // from that dialog.
        OnConfirmListener confirmCallback = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                //确定：弹出题目
                showQuestionDialog(data);
            }
        };
        // The button labelled as absent opens a second confirm. Its confirm goes to
        // ExamLiveNextListener and its cancel to ExamLiveCancelListener along with this student.
        OnCancelListener cancelCallback = new OnCancelListener() {
            @Override
            public void onCancel() {
                //考生缺勤：弹框确认是否跳过当前考生
                PopupInfo absentOptions = new PopupInfo();
                absentOptions.destroyOnDismiss = true;
                absentOptions.dismissOnBackPressed = Boolean.FALSE;
                // Unlike the first popup, tapping outside cannot close this one, so skipping a
                // student needs an explicit choice.
                absentOptions.dismissOnTouchOutside = Boolean.FALSE;
                absentOptions.autoDismiss = Boolean.TRUE;
                ExamLiveNextListener nextListener = new ExamLiveNextListener(ExamLiveAct.this);
                ExamLiveCancelListener cancelListener = new ExamLiveCancelListener(ExamLiveAct.this, data);
                ConfirmPopupView absentPopup = new ConfirmPopupView(ExamLiveAct.this, 0);
                absentPopup.title = "核对考生是否缺勤";
                absentPopup.content = "确定后将跳过该考生";
                absentPopup.hint = null;
                absentPopup.cancelText = "取消";
                absentPopup.confirmText = "确定";
                absentPopup.cancelListener = cancelListener;
                absentPopup.confirmListener = nextListener;
                absentPopup.isHideCancel = false;
                absentPopup.popupInfo = absentOptions;
                absentPopup.show();
            }
        };
        ConfirmPopupView popup = new ConfirmPopupView(this, 0);
        popup.title = "核对考生信息";
        popup.content = content;
        popup.hint = null;
        popup.cancelText = "考生缺勤";
        popup.confirmText = "确认考生信息";
        popup.cancelListener = cancelCallback;
        popup.confirmListener = confirmCallback;
        popup.isHideCancel = false;
        popup.popupInfo = options;
        popup.show();
    }

    /**
     * A one-button notice. Confirming posts a refresh event, then finishes ExamDetailAct and this
     * activity, so the user returns past the detail screen.
     */
    public final void showExamFinishedDialog() {
        PopupInfo options = new PopupInfo();
        options.destroyOnDismiss = true;
        options.dismissOnBackPressed = Boolean.FALSE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        options.autoDismiss = Boolean.TRUE;
        OnConfirmListener confirmCallback = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                //通知刷新数据
                CoreRequestContext.sendEvent(new EventMessage<>(1118483));
                //退出当前界面
                AppManager.getInstance().finishActivity(ExamDetailAct.class.getName());
                // Runs after the detail activity is closed, so both screens leave on a single tap.
                finish();
            }
        };
        ConfirmPopupView popup = new ConfirmPopupView(this, 0);
        popup.title = "当前考试已完成";
        popup.content = "确定后退出考试";
        popup.hint = null;
        popup.cancelText = "";
        popup.confirmText = "确定";
        popup.cancelListener = null;
        popup.confirmListener = confirmCallback;
        // Hides the cancel button, so confirm is the only way out, and back press and outside taps
        // are disabled above.
        popup.isHideCancel = true;
        popup.popupInfo = options;
        popup.show();
    }

    public final void showStartExamDialog() {
        PopupInfo options = new PopupInfo();
        options.destroyOnDismiss = true;
        options.dismissOnBackPressed = Boolean.FALSE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        options.autoDismiss = Boolean.TRUE;
        OnConfirmListener confirmCallback = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The mode and liveStarted are checked again at confirm time, so a room already
                // started by another path is not entered twice.
                if (subjectType == 20 && !liveStarted) {
                    //文化考试：开启直播间
                    startRoom();
                }
            }
        };
        ConfirmPopupView popup = new ConfirmPopupView(this, 0);
        popup.title = "";
        popup.content = "点击确定开始考试，为避免耽误考试时间，请做好考前准备再开始考试";
        popup.hint = null;
        popup.cancelText = "取消";
        popup.confirmText = "开始考试";
        popup.cancelListener = null;
        popup.confirmListener = confirmCallback;
        popup.isHideCancel = false;
        popup.popupInfo = options;
        popup.show();
    }

    /**
     * Can run more than once: SDK calls are skipped once trtcCloud is null, and the timer branch
     * checks for null. It is reached from onError, from the timer's onFinish and from onDestroy.
     */
    public final void stopRoom() {
        if (trtcCloud != null) {
            //考试结束：退出直播间
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
        }
        // Cleared even when trtcCloud is null, so the guards read not-live after any teardown.
        liveStarted = false;
        if (subjectType == 11) {
            //背诵考试：隐藏查看考题，显示底部考试开始和结束按钮，关闭计时器
            tv_view_questions.setVisibility(View.GONE);
            layout_exam_live_bottom_btn.setVisibility(View.VISIBLE);
            layout_bottom_btn_recite.setVisibility(View.GONE);

            if (countDownTimer != null) {
                countDownTimer.cancel();
                // Setting the timer to null means the next recitation start must call
                // createCountDownTimer again.
                countDownTimer = null;
            }
        } else if (subjectType == 20) {
            // Mode 20 returns to showing the start button, so the exam can be started again.
            iv_exam_live_start.setVisibility(View.VISIBLE);
            iv_exam_live_end.setVisibility(View.GONE);
        }
    }

    public final void createCountDownTimer() {
        // The length in ms is computed in int, for example 90 minutes gives 5400000. A duration
        // above about 35791 minutes would overflow. Ticks arrive each second.
        countDownTimer = new CountDownTimer(duration * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips UI writes once the activity is finishing, because a tick can still arrive
                // after finish().
                if (!isFinishing()) {
                    // Integer division drops partial seconds, so 299999 ms shows as 299 seconds.
                    tv_count_down_value.setText(CancelAccountModelImpl.formatSeconds(millisUntilFinished / 1000));
                }
            }
            // When time runs out, stopRoom runs, which leaves the room and hides the timer bar.
            @Override
            public void onFinish() {
                //考试时间结束：退出直播间
                stopRoom();
            }
        };
    }

    public final void startCountDown() {
        // The timer must be created first, because startRoom starts it in mode 11.
        createCountDownTimer();
        startRoom();
    }

    public final void updateStudentInfo() {
        // currentIndex must be within students. No bounds check is made here.
        StudentListBean.DataBean data = students.get(currentIndex);
        studentNumber = data.getStudentNumber();
        tv_stu_name_value.setText(data.getStudentName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the settings screen re-runs the permission check, so a grant made there
        // continues the start flow.
        if (requestCode == PermissionUtils.SETTINGS_REQUEST_CODE) {
            requestPermissionsThenStart();
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so no tick or onFinish runs against a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The room is left while the listener is still attached, before the SDK instance is
        // released.
        stopRoom();
        if (trtcCloud != null) {
            //释放播放器资源
            trtcCloud.setListener(null);
            trtcCloud = null;
            // Releases the process-wide instance. The next sharedInstance call in initData creates
            // a new one.
            TRTCCloud.destroySharedInstance();
        }
        super.onDestroy();
    }

    /**
     * The dialog is built on the first call only, and later calls reuse it as it is, including the
     * first call's text.
     */
    public final void showEndDialog(String title) {
        if (endDialog == null) {
            endDialog = new Dialog(activity);
            View view = View.inflate(activity, R.layout.dialog_exa_live_end, null);
            endDialog.setContentView(view);
            endDialog.setCanceledOnTouchOutside(false);
            // A fully transparent color, so only the inflated layout's own background shows.
            endDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView tvContent = view.findViewById(R.id.dialog_exa_end_content);
            if (!TextUtils.isEmpty(title)) {
                tvContent.setText(title);
            }
            view.findViewById(R.id.dialog_exa_end_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    endDialog.dismiss();
                }
            });
            view.findViewById(R.id.dialog_exa_end_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes first. Mode 11 then reports the current student to the
                    // presenter, and mode 20 closes the detail screen and this one.
                    endDialog.dismiss();
                    /*调用接口*/
                    if (subjectType == 11) {
                        //背诵类型
                        //完成当前考试
                        examEnded = false;
                        if (students != null && students.size() > 0) {
                            RequestParams params = new RequestParams();
                            // Uses the student's own exam id, not the Intent's field of the same
                            // name.
                            String examId = students.get(currentIndex).getExamId();
                            params.params.put("examId", examId);
                            String currentStuId = students.get(currentIndex).getStudentId();  //当前考生id
                            params.params.put("studentId", currentStuId);
                            // Sends examId and studentId for the student at currentIndex. What
                            // follows depends on the presenter's reply.
                            examPresenter.processStudent(params.build());
                        }
                    } else if (subjectType == 20) {  //文化考试
                        //返回考试结束
                        AppManager.getInstance().finishActivity(ExamDetailAct.class.getName());
                        finish();
                    }
                }
            });
        }
        endDialog.show();
    }

    public final void showQuestionDialog(StudentListBean.DataBean data) {

        //展示考题
        int type = data.getRuleSubjectType();
        // The student's rule type picks the filter below, not the screen's subjectType.
        List<StudentListBean.QuestionsBean> questionsBeans = data.getQuestionList();

        // Returns with a toast before touching the shared list, so an open dialog keeps its
        // questions.
        if (questionsBeans == null || questionsBeans.size() == 0) {
            ToastUtils.showToast("暂无考题");
            return;
        }
        // Cleared in place, because the navigation listeners of a dialog still open read this same
        // list.
        questions.clear();
        // Type 11 keeps only questions with isCheck equal to 1, and every other type keeps all of
        // them.
        if (type == 11) {
            //根据isCheck是否是1
            for (StudentListBean.QuestionsBean questionsBean : questionsBeans) {
                if (questionsBean.getIsCheck() == 1) {
                    questions.add(questionsBean);
                }
            }
        } else {
            //存在就显示
            for (StudentListBean.QuestionsBean questionsBean : questionsBeans) {
                questions.add(questionsBean);
            }
        }

        // After filtering, for example two questions with neither checked, nothing is shown.
        if (questions != null && questions.size() == 0) {
            ToastUtils.showToast("暂无选择的考题");
            return;
        }
        //考题数量变少时从第一题开始
        if (questionIndex >= questions.size()) {
            // For example, a questionIndex of 4 with a new list of 3 restarts at 0.
            questionIndex = 0;
        }

        // Built only when null. Its dismiss listener sets it back to null, so the data captured
        // below is the student of this call.
        if (questionDialog == null) {
            questionDialog = new Dialog(activity);
            View view = View.inflate(activity, R.layout.dialog_question_pic, null);
            questionDialog.setContentView(view);
            questionDialog.setCanceledOnTouchOutside(false);
            questionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    0));
            questionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    questionDialog = null;
                }
            });
            TextView tvContent = view.findViewById(R.id.dialog_question_content);
            TextView tvCount = view.findViewById(R.id.dialog_question_count);
            //初始化
            tvContent.setText(questions.get(questionIndex).getTitle());
            // Shows a 1-based position, so index 0 of 3 reads 1/3.
            tvCount.setText((questionIndex + 1) + "/" + questions.size());
            ImageView ivImage = view.findViewById(R.id.dialog_question_image);
            // Only typeId 1 loads the thumbnail with Glide. Every other type gets the no-picture
            // icon.
            if (questions.get(questionIndex).getTypeId() == 1) {
                Glide.with(activity).load(questions.get(questionIndex).getThumbnail()).into(ivImage);
            } else {
                ivImage.setImageResource(R.drawable.icon_no_picture);
            }
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看大图片
                    if (questions.get(questionIndex).getTypeId() == 1) {
                        // The preview gets a one-element list opened at index 0, holding only the
                        // current question's thumbnail.
                        ArrayList<String> urlList = new ArrayList<>();
                        urlList.add(questions.get(questionIndex).getThumbnail());

                        Bundle bundle = new Bundle();
                        bundle.putInt("index", 0);
                        bundle.putStringArrayList("images", urlList);
                        openActivityWithBundle(PhotoPreviewAct.class, bundle);
                    }

                }
            });
            ImageView ivImageLeft = view.findViewById(R.id.dialog_question_image_left);
            // Wraps from the first question to the last. With 3 questions, index 0 becomes 3 and
            // then 2, and index 2 becomes 1.
            ivImageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //上一个点击
                    questionIndex = (questionIndex == DEFAULT_INDEX) ? questions.size() : questionIndex;
                    questionIndex = questionIndex - 1;
                    if (questions.get(questionIndex).getTypeId() == 1) {
                        Glide.with(activity).load(questions.get(questionIndex).getThumbnail()).into(ivImage);
                    } else {
                        ivImage.setImageResource(R.drawable.icon_no_picture);
                    }
                    tvContent.setText(questions.get(questionIndex).getTitle());
                    tvCount.setText((questionIndex + 1) + "/" + questions.size());
                }
            });
            ImageView ivImageRight = view.findViewById(R.id.dialog_question_image_right);
            // Wraps from the last question to the first. With 3 questions, index 2 becomes 0 and
            // index 0 becomes 1.
            ivImageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //下一个点击
                    questionIndex = (questionIndex == questions.size() - 1) ? 0 : questionIndex + 1;
                    if (questions.get(questionIndex).getTypeId() == 1) {
                        Glide.with(activity).load(questions.get(questionIndex).getThumbnail()).into(ivImage);
                    } else {
                        ivImage.setImageResource(R.drawable.icon_no_picture);
                    }
                    tvContent.setText(questions.get(questionIndex).getTitle());
                    tvCount.setText((questionIndex + 1) + "/" + questions.size());
                }
            });
            TextView tvConfirm = view.findViewById(R.id.dialog_question_confirm);
            // Acts only when not live. Status 1 starts the timer and room at once. Any other
            // status sends a live-countdown request whose reply goes to the presenter through
            // countdownListener, and the room is not started here.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //确定：开启直播间

                    if (!liveStarted) {
                        //记录当前考生参数
                        studentNumber = data.getStudentNumber();
                        //更新当前考生姓名
                        tv_stu_name_value.setText(data.getStudentName());
                        // The inner liveStarted check repeats the outer one, so the direct-start
                        // branch enters at most once per tap.
                        if (data.getStatus() == 1) {
                            if (!liveStarted) {
                                //显示考试时长
                                tv_count_down_value.setText(CancelAccountModelImpl.formatSeconds(duration * 60));
                                // The retry button shows for a retryCount of 0 and hides for 1 or
                                // more.
                                iv_exam_live_stu_retry.setVisibility(retryCount < 1 ? View.VISIBLE : View.GONE);
                                // The timer is created before startRoom because startRoom starts
                                // it in mode 11.
                                createCountDownTimer();
                                startRoom();
                            }
                        } else {
                            //请求开始考试
                            String studentId = data.getStudentId();
                            ExamLiveModel liveModel = examPresenter.model;
                            LiveCountdownListener countdownListener = new LiveCountdownListener(examPresenter);
                            CancelAccountModelImpl modelImpl = (CancelAccountModelImpl) liveModel;
                            ToastUtils.liveCountdown(examId, "", studentId, CommonBean.class, new CommonBeanForwarderD(modelImpl, countdownListener));
                        }
                    }

                    // Dismissing fires the dismiss listener, which sets questionDialog to null for
                    // the next call.
                    questionDialog.dismiss();
                }
            });
        }
        // The window is sized after show. Its width becomes 0.8 of getScreenSize(this, 1) and its
        // height 0.7 of getScreenSize(this, 2), truncated to int, so 1080 gives 864.
        questionDialog.show();
        questionDialog.getWindow().setGravity(Gravity.CENTER);
        //获取屏幕高宽，给dialog赋值
        WindowManager.LayoutParams attributes = questionDialog.getWindow().getAttributes();
        attributes.width = (int) (AppUtils.getScreenSize(this, 1) * 0.8);
        attributes.height = (int) (AppUtils.getScreenSize(this, 2) * 0.7);
        questionDialog.getWindow().setAttributes(attributes);
    }

}
