/*
 * Checks whether the server offers a newer app version and, if so, offers it through a
 * DialogUpdate. Callers build the check with from(activity) and the chained setters, then call
 * update(). update() compares the server version with the version read from the package manager at
 * construction. If it differs, the code makes sure storage write permission is held before showing
 * the dialog. The user's answer either starts an in-app download, with a second confirmation when
 * not on Wi-Fi, or opens a browser download. A forced update exits or finishes the activity
 * whatever the user picks.
 */
package com.nornelix.lawfirms.updata;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.zalrevex.horrarndoo.sdk.utils.NetworkConnectionUtils;
import com.nornelix.lawfirms.view.dialog.DialogUpdate;

public class UpdateAppUtils {
    /**
     * Values for checkBy; update() acts only on these two values.
     */
    public static final int CHECK_BY_VERSION_NAME = 1001;
    public static final int CHECK_BY_VERSION_CODE = 1002;
    /**
     * Values for downloadBy; the update dialog acts only on these two values.
     */
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;

    private final String TAG = "UpdateAppUtils";

    private Activity activity;
    /**
     * By default the names are compared and the download happens inside the app.
     */
    private int checkBy = CHECK_BY_VERSION_NAME;
    private int downloadBy = DOWNLOAD_BY_APP;
    private int serverVersionCode = 0;
    private String apkPath = "";
    private String serverVersionName = "";
    private boolean isForce = false;
    private int localVersionCode = 0;
    private String localVersionName = "";
    /**
     * Static, so setting it on one builder changes it for every instance.
     */
    public static boolean showNotification = true;
    private String updateInfo = "";
    private String updateTitle = "";

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
        // The local version is read at once, so update() always compares against the installed
        // package.
        getAPPLocalVersion(activity);
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    /**
     * 通过版本还是比较版本号大小，进行提示更新
     */
    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils downloadBy(int downloadBy) {
        this.downloadBy = downloadBy;
        return this;
    }

    public UpdateAppUtils showNotification(boolean showNotification) {
        UpdateAppUtils.showNotification = showNotification;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    /**
     * If the package lookup fails, the defaults of 0 and "" stay in place and every server version
     * then counts as different.
     */
    private void getAPPLocalVersion(Context ctx) {
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            localVersionName = info.versionName;
            localVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any checkBy value other than the two constants does nothing.
     */
    public void update() {
        switch (checkBy) {
            case CHECK_BY_VERSION_CODE:
                // This is a strict numeric comparison: a server code of 12 against a local 11
                // updates, while 11 against 11 or 10 only logs.
                if (serverVersionCode > localVersionCode) {
                    toUpdate();
                } else {
                    Log.d(TAG, "当前版本是最新版本" + serverVersionCode + "/" + serverVersionName);
                }
                break;
            case CHECK_BY_VERSION_NAME:
                // Any difference at all triggers an update, so a server name of "1.0" against a
                // local "1.1" still prompts, and serverVersionName must not be null.
                if (!serverVersionName.equals(localVersionName)) {
                    toUpdate();
                } else {
                    Log.d(TAG, "当前版本是最新版本" + serverVersionCode + "/" + serverVersionName);
                }
                break;
        }
    }

    /**
     * 升级
     */
    private void toUpdate() {
        //检测是否有写的权限
        int permission = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // When permission is missing, the code requests it with request code 1 and returns without
        // showing the dialog, so update() has to be called again after permission is granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有写的权限，去申请写的权限，会弹出对话框
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            realUpdate();
        }
    }

    private void realUpdate() {
        DialogUpdate dialogUpdate = new DialogUpdate(activity, new Callback() {
            @Override
            public void callback(int state) {
                // The dialog reports 0 for cancel and 1 for update, and other values are ignored.
                switch (state) {
                    case 0:
                        //取消
                        if (isForce) {
                            // A cancelled forced update ends the whole process instead of just
                            // closing the dialog.
                            System.exit(0);
                        }
                        break;
                    case 1:
                        //更新
                        if (downloadBy == DOWNLOAD_BY_APP) {
                            // On Wi-Fi the download starts at once; otherwise the user is asked
                            // again before any data is used.
                            if (NetworkConnectionUtils.isWifi(activity)) {
                                DownloadAppUtils.downloadForAutoInstall(activity,
                                        apkPath, "仓雁协同系统.apk", serverVersionName);
                                if (isForce) {
                                    activity.finish();
                                }
                            } else {
                                // A forced update finishes the screen once this dialog is answered.
                                new DialogUpdate(activity, new Callback() {
                                    @Override
                                    public void callback(int state) {
                                        // Only a confirm on the second dialog downloads, but a
                                        // forced update finishes the activity on either answer.
                                        if (state == 1) {
                                            DownloadAppUtils.downloadForAutoInstall(activity,
                                                    apkPath, "仓雁协同系统.apk", serverVersionName);
                                        }
                                        if (isForce) {
                                            activity.finish();
                                        }
                                    }
                                })
                                        .setContent("目前手机不是WiFi状态\n确认是否继续下载更新？")
                                        .show();
                            }
                        } else if (downloadBy == DOWNLOAD_BY_BROWSER) {
                            //采用调用手机浏览器下载更新
                            DownloadAppUtils.downloadForWebView(activity, apkPath);
                            // After the browser download is handed off, a forced update closes the
                            // activity as well.
                            if (isForce) {
                                activity.finish();
                            }
                        }
                        break;
                }
            }
        });
        dialogUpdate.setTitle(updateTitle);
        // The server version name is shown with a "v" prefix, so a name of "2.3" displays as
        // "v2.3".
        dialogUpdate.setVerName("v" + serverVersionName);
        dialogUpdate.setContent(updateInfo);
        dialogUpdate.setCancelable(false);
        dialogUpdate.show();
        // Called after show() with !isForce, so the dialog shows differently for forced and
        // optional updates.
        dialogUpdate.setVisibility(!isForce);
    }

}
