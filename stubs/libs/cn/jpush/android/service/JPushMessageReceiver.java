// Stand-in for the JPush Android SDK's cn.jpush.android.service.JPushMessageReceiver: only the members the app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Base of the app's push receiver: a broadcast with JPushInterface.ACTION_NOTIFICATION_RECEIVED
 * reaches onNotifyMessageArrived.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // This message is always empty, whereas the JPush SDK fills it from the arrived
            // notification.
            onNotifyMessageArrived(context, new NotificationMessage());
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
