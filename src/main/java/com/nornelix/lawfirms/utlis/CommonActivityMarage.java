/*
 * Keeps a static list of live activities so code elsewhere can close all instances of one activity
 * class.
 */
package com.nornelix.lawfirms.utlis;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开的界面，以便从别处按类名关闭（如登录成功后关闭登录页、退出登录时关闭主界面）。
 */
public class CommonActivityMarage {
    /**
     * Static, so entries outlive the code that added them until finishActivity removes them.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭并移除该类的所有实例。
     */
    public static void finishActivity(Class<?> cls) {
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // walked.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Matches the exact class only, so a subclass instance is not closed.
            if (activity.getClass().equals(cls)) {
                activity.finish();
                it.remove();
            }
        }
    }
}
