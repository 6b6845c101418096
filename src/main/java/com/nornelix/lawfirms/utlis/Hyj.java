/*
 * Small helpers: masks a phone number, writes a debug log line, and formats a millisecond
 * timestamp.
 */
package com.nornelix.lawfirms.utlis;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Hyj {

    /**
     * 手机号中间四位打码：13812345678 → 138****5678。不足 7 位原样返回。
     */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // With exactly 7 characters nothing follows the mask, so "1234567" becomes "123****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static void L(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * 毫秒时间戳 → "yyyy-MM-dd HH:mm"。
     */
    public static String stampToDate3(long ms) {
        // A new formatter is made per call, because SimpleDateFormat is not thread-safe. It uses
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }
}
