/*
 * Turns bytes into one Base64 text line using Android's Base64 class.
 */
package com.zalrevex.horrarndoo.sdk.rsa;

import android.util.Base64;

/**
 * Base64工具
 */
public class Base64Utils {

    /**
     * 编码为不换行的Base64字符串
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
