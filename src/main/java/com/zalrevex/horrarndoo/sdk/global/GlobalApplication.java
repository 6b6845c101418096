/*
 * Stores the application context and initialises AppUtils before the subclass's onstart hook runs,
 * so subclass setup can use both.
 */
package com.zalrevex.horrarndoo.sdk.global;

import android.app.Application;
import android.content.Context;

import com.zalrevex.horrarndoo.sdk.utils.AppUtils;

/**
 * Application基类：onCreate中保存应用上下文，再调用onstart
 */
public abstract class GlobalApplication extends Application {

    /**
     * 应用上下文，在onstart之前赋值
     */
    protected Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppUtils.init(context);
        // onstart runs last, after super.onCreate and AppUtils.init.
        onstart();
    }

    /**
     * 应用启动时的初始化
     */
    protected abstract void onstart();
}
