/*
 * Shows short toasts through AppUtils' application context, so AppUtils.init must run first.
 * Cancelling the previous toast keeps only the newest one on screen.
 */
package com.zalrevex.horrarndoo.sdk.utils;

import android.widget.Toast;

/**
 * 用应用上下文显示toast，新的toast替换上一个
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showToast(String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
