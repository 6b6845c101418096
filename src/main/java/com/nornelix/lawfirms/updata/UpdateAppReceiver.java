/*
 * Installs a finished update APK when the system download manager reports a completed download. It
 * ignores the intent's own download id and instead queries DownloadManager for the id stored in
 * DownloadAppUtils.downloadUpdateApkId. If that download failed, the entry is removed. If it
 * succeeded, the installer is started on the file at DownloadAppUtils.downloadUpdateApkFilePath.
 */
package com.nornelix.lawfirms.updata;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.nornelix.lawfirms.utlis.Hyj;

import java.io.File;

public class UpdateAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Hyj.L("执行：", "downloadUpdateApkId:" + DownloadAppUtils.downloadUpdateApkId);
        // Only completion broadcasts are handled, and any other action falls through and does
        // nothing.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // The stored id is used rather than the broadcast's id, so any completed download
            // starts a lookup of the update download.
            long downloadId = DownloadAppUtils.downloadUpdateApkId;
            // A negative stored id means no update download has been recorded, so nothing is
            // queried.
            if (downloadId < 0) return;

            DownloadManager.Query query = new DownloadManager.Query();
            //通过下载的id查找
            query.setFilterById(downloadId);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            // An empty cursor means the manager no longer knows this id, and then only the cursor
            // is closed.
            if (cursor.moveToFirst()) {

                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(columnIndex);

                //下载失败
                if (status == DownloadManager.STATUS_FAILED) {
                    // A failed download is removed from the manager, and statuses other than
                    // failed or successful are left alone.
                    downloadManager.remove(downloadId);
                } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String apkFilePath = DownloadAppUtils.downloadUpdateApkFilePath;
                    // Without a recorded file path the install is skipped, even though the
                    // download succeeded.
                    if (apkFilePath != null) {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        File apkFile = new File(apkFilePath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                //7.0 及以上版本处理
                                //需要定义 FileProvider;防止应用崩溃和无法安装APK
                                //需要添加uri权限：读权限
                                ) {
                            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority is the package name plus ".fileprovider" and must
                            // match a provider declared for this app, or getUriForFile fails.
                            Uri contentUri = FileProvider.getUriForFile(context
                                    , context.getPackageName() + ".fileprovider", apkFile);
                            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        }
                        // addFlags keeps the read-grant flag set earlier, and NEW_TASK is needed
                        // because the activity starts from a receiver's context.
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(install);
                    }
                }
            }
            // Reached on every handled path, whether or not a row was found.
            cursor.close();
        }
    }
}
