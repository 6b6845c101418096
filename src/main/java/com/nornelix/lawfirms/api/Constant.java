/*
 * Collects app-wide constants: the shared-preference keys under which login data is saved, the
 * touch-debounce interval read by the base activity, and the integer codes used to tell RxBus
 * events apart. It also provides a helper that reads the saved login token back out of
 * preferences.
 */
package com.nornelix.lawfirms.api;

import android.content.Context;
import android.text.TextUtils;

import com.zalrevex.horrarndoo.sdk.utils.SpUtils;

public class Constant {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //点击间隔时间
    public static final int ACTION_DOWN_TIME = 350;
    /**
     * Each preference key's value is its own name, so the keys stay distinct as long as the names
     * do.
     */
    public static final String LOGIN_LOGINTIME = "LOGIN_LOGINTIME";
    public static final String LOGIN_LOGINFAILURE = "LOGIN_LOGINFAILURE";
    public static final String LOGIN_EXPIRETIME = "LOGIN_EXPIRETIME";
    public static final String LOGIN_EXPIRES_IN = "LOGIN_EXPIRES_IN";
    public static final String LOGIN_AVATAR = "LOGIN_AVATAR";
    public static final String LOGIN_IDENTITY_TYPE = "LOGIN_IDENTITY_TYPE";
    public static final String LOGIN_RELATED_ID = "LOGIN_RELATED_ID";
    public static final String LOGIN_RELATED_NAME = "LOGIN_RELATED_NAME";
    public static final String LOGIN_NICKNAME = "LOGIN_NICKNAME";
    public static final String LOGIN_USERNAME = "LOGIN_USERNAME";
    public static final String LOGIN_ID = "LOGIN_ID";
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";
    //rxbus code
    public static final int RX_BUS_CODE_LOGIN = 10011;
    /**
     * The event codes run consecutively from 10011 to 10022, so a new code should take the next
     * unused value to stay distinct from the others.
     */
    public static final int RX_BUS_CODE_REFRESH = 10012;
    public static final int RX_BUS_CODE_LINSHILIULIST = 10013;  // 临时流程列表
    public static final int RX_BUS_CODE_GUDINGLIST = 10014;  // 固定流程列表
    public static final int RX_BUS_CODE_WAITNUM = 10015;
    public static final int RX_BUS_CODE_HUITUI = 10016;  // 审批退回给发起人
    public static final int RX_BUS_CODE_HUITUISHUAXIN = 10017;  // 审批退回给发起人成功 列表刷新
    public static final int RX_BUS_CODE_MANAGESET = 10018;  // 事务管理通知发布通知后刷新列表
    public static final int RX_BUS_CODE_DAIBAN = 10019;  // 待办 刷新
    public static final int RX_BUS_CODE_YIBAN = 10020;  // 已办
    public static final int RX_BUS_CODE_CHONGXIN_SHENPI = 10021;  // 重新申请
    public static final int RX_BUS_CODE_CHONGXIN_SHENPISUCCESS = 10022;  // 重新申请成功




    /**
     * 获取token
     *
     * @param context
     * @return
     */
    public static String getTokenChar(Context context) {
        // TextUtils.isEmpty treats null as empty, so a missing or null stored token is normalised
        // to "" here.
        if (TextUtils.isEmpty(SpUtils.getString(context, LOGIN_TOKEN, ""))) {
            return "";
        } else {
            // The same key is read a second time; when the value is non-empty, this returns
            // exactly what the check above saw.
            return SpUtils.getString(context, LOGIN_TOKEN, "");
        }
    }
}
