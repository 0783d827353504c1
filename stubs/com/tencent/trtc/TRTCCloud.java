package com.tencent.trtc;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/**
 * Stand-in for Tencent TRTC's room client (a native video cloud SDK, not available here). Rooms
 * are entered and left (a room that cannot be entered is reported to onError), the local preview
 * is a plain label in the given view that names the camera in use, and volume reports come at the
 * asked interval. No media is captured or sent: the volume reported is always 0. Events arrive on
 * the main thread.
 */
public class TRTCCloud {
    /** Reported by onError when the room cannot be entered. */
    public static final int ERR_ENTER_ROOM = -3301;

    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager() {
        @Override
        public int switchCamera(boolean frontCamera) {
            super.switchCamera(frontCamera);
            showCamera();
            return 0;
        }
    };
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private TRTCCloudDef.TRTCVideoEncParam encoderParam;
    private TXCloudVideoView previewView;
    private TextView previewLabel;
    private boolean audioStarted;
    private int volumeInterval;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (room == null || !audioStarted || volumeInterval <= 0) {
                return;
            }
            TRTCCloudDef.TRTCVolumeInfo local = new TRTCCloudDef.TRTCVolumeInfo();
            local.userId = "";
            ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
            volumes.add(local);
            if (listener != null) {
                listener.onUserVoiceVolume(volumes, 0);
            }
            handler.postDelayed(this, volumeInterval);
        }
    };

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /** Leaves the room, stops the preview and drops the shared instance. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.stopLocalPreview();
            instance.exitRoom();
            instance.listener = null;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /**
     * Enters the room when the app id, user id, signature and room id are all given; otherwise
     * reports ERR_ENTER_ROOM. Entering while in a room leaves that room first.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (room != null) {
            exitRoom();
        }
        if (params == null || params.sdkAppId == 0 || TextUtils.isEmpty(params.userId)
                || TextUtils.isEmpty(params.userSig) || TextUtils.isEmpty(params.strRoomId)) {
            post(() -> listener.onError(ERR_ENTER_ROOM, "enter room failed: missing room parameters", null));
            return;
        }
        room = params;
        startVolumeReports();
    }

    public void exitRoom() {
        if (room == null) {
            return;
        }
        room = null;
        handler.removeCallbacks(volumeReport);
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        stopLocalPreview();
        deviceManager.frontCamera = frontCamera;
        previewView = view;
        previewLabel = new TextView(view.getContext());
        previewLabel.setGravity(Gravity.CENTER);
        previewLabel.setTextColor(Color.WHITE);
        previewLabel.setBackgroundColor(Color.DKGRAY);
        view.addView(previewLabel, new TXCloudVideoView.LayoutParams(
                TXCloudVideoView.LayoutParams.MATCH_PARENT, TXCloudVideoView.LayoutParams.MATCH_PARENT));
        showCamera();
    }

    public void stopLocalPreview() {
        if (previewView != null) {
            previewView.removeView(previewLabel);
            previewView = null;
            previewLabel = null;
        }
    }

    public void startLocalAudio(int quality) {
        audioStarted = true;
        startVolumeReports();
    }

    public void stopLocalAudio() {
        audioStarted = false;
        handler.removeCallbacks(volumeReport);
    }

    /** Reports volumes every intervalMs while in a room with local audio on; 0 turns it off. */
    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeInterval = intervalMs;
        handler.removeCallbacks(volumeReport);
        startVolumeReports();
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encoderParam = param;
    }

    /** No remote user ever joins, so there is no remote view to stop. */
    public void stopRemoteView(String userId) {
    }

    public void stopRemoteSubStreamView(String userId) {
    }

    private void startVolumeReports() {
        if (room != null && audioStarted && volumeInterval > 0) {
            handler.removeCallbacks(volumeReport);
            handler.postDelayed(volumeReport, volumeInterval);
        }
    }

    private void showCamera() {
        if (previewLabel != null) {
            previewLabel.setText(deviceManager.frontCamera ? "front camera" : "back camera");
        }
    }

    private void post(Runnable event) {
        handler.post(() -> {
            if (listener != null) {
                event.run();
            }
        });
    }
}
