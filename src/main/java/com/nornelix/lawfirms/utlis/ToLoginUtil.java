/*
 * Holds the in-memory login flag and sends the user to the login screen when the flag is false.
 */
package com.nornelix.lawfirms.utlis;

import android.app.Activity;
import android.content.Intent;

import com.nornelix.lawfirms.activity.LoginActivity;

/**
 * 登录状态。validTicket 在启动页、登录、注册、找回密码时置 true，退出登录时置 false。
 */
public class ToLoginUtil {
    /**
     * Lives in memory only, so it is false again after a process restart until one of the screens
     * sets it.
     */
    public static boolean validTicket = false;

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false。
     */
    public static boolean needLogin(Activity activity) {
        if (validTicket) {
            return true;
        }
        // Starting the login screen does not block, so the caller must stop its action on false.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }
}
