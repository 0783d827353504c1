package download;

import com.melmevan.artexam.organ.okhttp.exception.OkHttpException;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDownloadListener;
import com.melmevan.artexam.organ.view.service.UpdateDownloadService;
import com.tencent.mmkv.MMKV;

import java.io.File;

import common.ToastUtils;

/**
 * The update APK download: shows its progress in the service's notification, then hands the saved
 * file to the installer. Either way the download is over, so isDownLoading is cleared.
 */
public class ApkDownloadListener implements DisposeDownloadListener {
    public static final int NOTIFICATION_ID = 1013;

    public final UpdateDownloadService service;
    public final String saveDir;
    public final String fileName;

    public ApkDownloadListener(UpdateDownloadService service, String saveDir, String fileName) {
        this.service = service;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    @Override
    public void onProgress(int progress) {
        // -1 means the size is unknown; the notification keeps its last figure.
        if (progress < 0 || progress == service.progress) {
            return;
        }
        service.progress = progress;
        service.notificationBuilder.setContentText("下载进度:" + progress + "%");
        service.notificationBuilder.setProgress(100, progress, false);
        service.notificationManager.notify(NOTIFICATION_ID, service.notificationBuilder.build());
    }

    @Override
    public void onSuccess(Object responseObj) {
        MMKV.defaultMMKV().encode("isDownLoading", false);
        service.notificationManager.cancel(NOTIFICATION_ID);
        service.installApk(service.getPackageName() + ".fileprovider", new File(saveDir, fileName));
        service.stopSelf();
    }

    @Override
    public void onFailure(OkHttpException e) {
        MMKV.defaultMMKV().encode("isDownLoading", false);
        service.notificationManager.cancel(NOTIFICATION_ID);
        ToastUtils.showToast(e.getErrorMsg().toString());
        service.stopSelf();
    }
}
