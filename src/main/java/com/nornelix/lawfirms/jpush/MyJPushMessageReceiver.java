/*
 * Counts push notifications as they arrive and shows the running total on the launcher icon badge
 * through ShortcutBadger.
 */
package com.nornelix.lawfirms.jpush;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 极光推送的回调。每到一条通知计数加一并显示在桌面图标角标上；MainActivity 回到前台时清零。
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Process-wide and lives in memory only, so it starts again from zero whenever the app process
     * restarts.
     */
    public static int count = 0;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        count++;
        ShortcutBadger.applyCount(context, count);
    }
}
