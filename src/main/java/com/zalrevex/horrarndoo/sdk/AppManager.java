/*
 * Keeps a process-wide list of activities through one eagerly created instance; activities are
 * added explicitly and leave the list through finishActivity.
 */
package com.zalrevex.horrarndoo.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * 结束Activity并从栈中移除；已在销毁的不再finish
     */
    public void finishActivity(Activity activity) {
        mActivities.remove(activity);
        // Removal happens first, so even an already destroyed activity leaves the list; only the
        // finish call is skipped for it.
        if (!activity.isDestroyed()) {
            activity.finish();
        }
    }
}
