/*
 * Downloads an app update in the background and shows its progress as a notification.
 * onStartCommand reads the APK URL and version from the start intent and posts an ongoing
 * notification. It then starts an OkHttp GET that saves the file into an "update" cache folder,
 * handing results to ApkDownloadListener along with this service. The notification fields are
 * public and only filled by onStartCommand, so they are null until the service has been started.
 * installApk hands a saved APK to the system installer.
 */
package com.melmevan.artexam.organ.view.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.melmevan.artexam.organ.MyApplication;
import com.melmevan.artexam.organ.R;
import com.melmevan.artexam.organ.okhttp.client.OkHttpClientUtils;
import com.melmevan.artexam.organ.okhttp.listener.DisposeDataHandle;
import com.melmevan.artexam.organ.okhttp.request.CommonRequest;

import java.io.File;

import download.ApkDownloadListener;

import androidx.core.app.NotificationCompat;

/**
 * 更新下载Service
 */

public class UpdateDownloadService extends Service {
    /**
     * Used by installApk both to build the FileProvider URI and to start the install activity.
     */
    public Context context = this;
    /**
     * Only overwritten when the start intent carries "apk_url", so a start without it reuses the
     * URL from an earlier start.
     */
    public String apkUrl = "";
    public String apkVersion = "";
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Starts at 0 and is not changed anywhere in this class.
     */
    public int progress = 0;//下载进度

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips reading extras, leaving the URL and version from any earlier start.
        if (intent != null) {
            if (intent.hasExtra("apk_url")) {
                apkUrl = (String) intent.getExtras().get("apk_url");
            }
            if (intent.hasExtra("apk_version")) {
                apkVersion = (String) intent.getExtras().get("apk_version");
            }
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String channelId = "snowUpdate";
        // Notification channels exist only from Android O; creating a channel whose ID already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    channelId, "SnowUpdate", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setContentTitle("正在更新...");
        notificationBuilder.setContentText("下载进度:0%");
        notificationBuilder.setSmallIcon(R.mipmap.icon_app_logo);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setAutoCancel(false);
        // Ongoing keeps the user from swiping the notification away while the download runs.
        notificationBuilder.setOngoing(true);
        // Shares its ID constant with ApkDownloadListener, so a later notify with that ID replaces
        // this notification instead of adding one.
        notificationManager.notify(ApkDownloadListener.NOTIFICATION_ID, notificationBuilder.build());

        // 优先使用外部缓存目录,不可用时退回内部缓存目录
        Context appContext = MyApplication.instance;
        // The external cache is used only when storage is mounted or not removable and
        // getExternalCacheDir is non-null; otherwise the internal cache is used, e.g. giving
        // "<cacheDir>/update".
        String saveDir = ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && appContext.getExternalCacheDir() != null
                ? appContext.getExternalCacheDir() : appContext.getCacheDir()).getPath()
                + File.separator + "update";
        // For version "2.1" this gives "example_organ2.1.apk".
        String fileName = "example_organ" + apkVersion + ".apk";
        // The listener receives the folder and name separately, while DisposeDataHandle gets the
        // joined full path.
        OkHttpClientUtils.getInstance().downloadFile(CommonRequest.createGetRequest(apkUrl, null),
                new DisposeDataHandle(new ApkDownloadListener(this, saveDir, fileName),
                        saveDir + "/" + fileName));
        // A service restarted after its process was killed gets this intent again, with its URL.
        return START_REDELIVER_INTENT;
    }

    /**
     * 安装apk
     *
     * @param authority Provider authority
     * @param file      文件对象
     */
    public void installApk(String authority, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setAction(Intent.ACTION_VIEW);
        // Needed because the install screen is started from a service context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 如果用Context启动时
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        Uri fileUrl = null;

        // Android 7.0系统调用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUrl = FileProvider.getUriForFile(context, authority, file);
            // Lets the installer read the content URI without holding storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUrl = Uri.fromFile(file); // 通过文件路径解析出Uri
        }
        intent.setDataAndType(fileUrl, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
