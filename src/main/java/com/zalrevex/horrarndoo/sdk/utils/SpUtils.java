/*
 * Reads and writes one private preferences file, "sp_data", which holds string values by key and
 * the first-launch flag. clean wipes everything in it except that flag.
 */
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
    private static final String IS_FIRST_LAUNCH = "IsLogin";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsFirstLaunch(Context context, boolean defValue) {
        return sp(context).getBoolean(IS_FIRST_LAUNCH, defValue);
    }

    public static void putIsFirstLaunch(Context context, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp(context).edit().putBoolean(IS_FIRST_LAUNCH, value).apply();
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
        // The flag is read from the preferences before the edit applies, with true when it is
        // absent. Editor always performs clear first at commit, whatever the call order, so the
        // re-put value survives.
        sp.edit().clear().putBoolean(IS_FIRST_LAUNCH, sp.getBoolean(IS_FIRST_LAUNCH, true)).apply();
    }
}
