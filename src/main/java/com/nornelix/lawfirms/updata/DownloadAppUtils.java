/*
 * Starts an update download in one of two ways. The first hands the apk to the system
 * DownloadManager and records the task id and target path in static fields for a later install
 * step. The second simply opens the URL in another app.
 */
package com.nornelix.lawfirms.updata;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 下载新版本 apk。系统下载完成后由 UpdateAppReceiver 按 id 与路径安装。
 */
public class DownloadAppUtils {
    /** 当前下载任务的 id，小于 0 表示没有 */
    public static long downloadUpdateApkId = -1;
    /** 下载的 apk 的保存路径 */
    public static String downloadUpdateApkFilePath;

    /**
     * 用系统 DownloadManager 下载到应用的外部 Download 目录，记下任务 id 与文件路径。
     */
    public static void downloadForAutoInstall(Activity activity, String url, String fileName, String versionName) {
        // Goes into the app-specific external Download directory, under the caller-supplied file
        // name.
        File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // 先删旧文件，否则系统会另起文件名，与记下的路径对不上
        apk.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        // Shown under the title, for example "v2.3.1" when versionName is "2.3.1".
        request.setDescription("v" + versionName);
        request.setMimeType("application/vnd.android.package-archive");
        // A global flag in UpdateAppUtils decides whether the system shows a completion
        // notification.
        request.setNotificationVisibility(UpdateAppUtils.showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED : DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setDestinationUri(Uri.fromFile(apk));
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Both static fields are overwritten on each call, so only the most recent download is
        // tracked.
        downloadUpdateApkId = downloadManager.enqueue(request);
        downloadUpdateApkFilePath = apk.getAbsolutePath();
    }

    /**
     * 交给手机浏览器下载。
     */
    public static void downloadForWebView(Activity activity, String url) {
        // Nothing is recorded here, so no install step follows a download started this way.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
