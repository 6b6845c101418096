/*
 * Sends a local file to a WeChat chat through the registered BaseApp.api, switching to a
 * FileProvider content URI when the Android version and the installed client's API level call for
 * it.
 */
package com.nornelix.lawfirms.wxapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.nornelix.lawfirms.BaseApp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;

/**
 * 分享到微信，用 BaseApp 里注册好的 api。
 */
public class ShareUtils {

    /**
     * 把本地文件发给微信好友。微信 7.0.13 起（Android 7.0 以上）只能通过 FileProvider 读到文件。
     */
    public static void shareWechatFriend(Context context, File file) {
        String path = file.getAbsolutePath();
        // On Android 7.0 and above, when the client reports an API level at or above the constant,
        // the file is shared by content URI; otherwise the raw absolute path is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && BaseApp.api.getWXAppSupportAPI() >= 0x27000D00) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // getUriForFile throws unless a provider with this authority covers the file's
            // directory. Read access is granted to the WeChat package directly, because the share
            // is not sent through an Intent that could carry the grant.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            path = uri.toString();
        }
        WXMediaMessage msg = new WXMediaMessage(new WXFileObject(path));
        msg.title = file.getName();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp keeps each request's transaction string distinct.
        req.transaction = "file" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a single chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        BaseApp.api.sendReq(req);
    }
}
