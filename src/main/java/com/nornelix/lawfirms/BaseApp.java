/*
 * Sets up the process-wide application: multidex is installed before anything else runs, the
 * application context is kept for static access through getMyContext, and screen adaptation is
 * started. Push, the X5 web core, WeChat registration and crash reporting are grouped in initSDK,
 * which is public and static so it can be called without an instance of this class. The WeChat
 * handle lives in the static api field, and a broadcast receiver re-registers the app id on it.
 * Screen adaptation is reset whenever the configuration changes.
 */
package com.nornelix.lawfirms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zalrevex.horrarndoo.sdk.global.GlobalApplication;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

/**
 * Application entry. onstart keeps the application context and starts screen adaptation, and
 * starts the SDKs only when the first-launch flag reads false.
 */
public class BaseApp extends GlobalApplication {

    /**
     * Set in onstart to the application context, which lives as long as the process; getMyContext
     * returns null before onstart has run.
     */
    private static Context myAppContext;
    /**
     * Shared WeChat API handle; it stays null until regToWx runs through initSDK.
     */
    public static IWXAPI api;
    public static boolean initX5 = false;

    @Override
    protected void onstart() {
        myAppContext = getApplicationContext();//出现在app入口类里面
        //开启屏幕适配
        ScreenAdapterTools.init(context);
        if (!SpUtils.getIsFirstLaunch(this, true)) {
            initSDK(this);
        }
    }

    /**
     * Runs the setup steps in a fixed order: push first, then the X5 web core, then WeChat
     * registration, then crash reporting.
     */
    public static void initSDK(Context                                 context) {
        //推送设置
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        initWeb(context);
        regToWx(context);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run in attachBaseContext, before any class from a secondary dex
        // is loaded.
        MultiDex.install(this);
    }


    /*
     * 微信注册
     * */
  private static void      regToWx(Context                                context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // The receiver is registered on the context passed in; each refresh broadcast from WeChat
        // registers the app id again on the same api handle.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WX_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /*
     * 初始化Web
     * */
  private static void      initWeb(Context                                context) {
        //非wifi下也进行下载
        QbSdk.setDownloadWithoutWifi(true);
        // The listener only logs the download and install result codes; none of them change the
        // app's state.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int code) {
                Log.d("QbSdk", "onDownloadFinish -->下载X5内核完成：" + code);
            }

            @Override
            public void onInstallFinish(int code) {
                Log.d("QbSdk", "onInstallFinish -->安装X5内核进度：" + code);
            }

            @Override
            public void onDownloadProgress(int code) {
                Log.d("QbSdk", "onDownloadProgress -->下载X5内核进度：" + code);
            }
        });
        // initX5Environment loads the core asynchronously; onViewInitFinished receives true when
        // the X5 core is in use and false when it is not.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d("QbSdk", " 内核加载 " + isX5);
            }
        });
    }

  public static Context    getMyContext() {
        return myAppContext;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies screen adaptation for the new configuration, for example after a rotation,
        // using the singleton that was initialised in onstart.
        ScreenAdapterTools.getInstance().reset(this);
    }

}
