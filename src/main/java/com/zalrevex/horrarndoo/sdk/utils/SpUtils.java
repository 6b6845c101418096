package com.zalrevex.horrarndoo.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具
 */
public class SpUtils {

    private static final String NAME = "sp_data";
    /**
     * 为true（默认）时表示首次启动、协议尚未同意
     */
    private static final String IS_LOGIN = "IsLogin";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsLogin(Context context, boolean defValue) {
        return sp(context).getBoolean(IS_LOGIN, defValue);
    }

    public static void putIsLogin(Context context, boolean value) {
        sp(context).edit().putBoolean(IS_LOGIN, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 清除登录信息；协议是否已同意的标记保留
     */
    public static void clean(Context context) {
        SharedPreferences sp = sp(context);
        sp.edit().clear().putBoolean(IS_LOGIN, sp.getBoolean(IS_LOGIN, true)).apply();
    }
}
