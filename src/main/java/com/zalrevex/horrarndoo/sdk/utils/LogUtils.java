/*
 * Writes debug logs; String.valueOf turns a null msg into the text "null" before it reaches Log.d.
 */
package com.zalrevex.horrarndoo.sdk.utils;

import android.util.Log;

/**
 * 日志工具，msg可以为null
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
