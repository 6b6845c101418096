/*
 * Keeps the application context that init stores once, so code with no Context of its own, such as
 * ToastUtils, can reach it through getContext. It also reads the installed version name and hides
 * the soft keyboard.
 */
package com.zalrevex.horrarndoo.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App相关工具
 */
public class AppUtils {

    private static Context sContext;

    /**
     * 由GlobalApplication在启动时调用
     */
    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so an Activity given here
        // is not held by the static field. getContext returns null until this has run.
        sContext = context.getApplicationContext();
    }

    /**
     * 应用上下文
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * 当前版本名，取不到时返回""
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, which is all
        // hideSoftInputFromWindow needs.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
