/*
 * Builds the JPush tag set for a user and hides the navigation bar of an activity.
 */
package com.nornelix.lawfirms.utlis;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class ZwwUtlis {

    /**
     * 极光推送的标签：用户 id 本身。id 为空时返回空集合。
     */
    public static Set<String> getInPutTags(String userId) {
        Set<String> tags = new HashSet<>();
        if (!TextUtils.isEmpty(userId)) {
            // The set holds at most one element, the id string itself.
            tags.add(userId);
        }
        return tags;
    }

    /**
     * 隐藏底部虚拟按键，从屏幕边缘滑动时临时出现。
     */
    public static void hideBottomUIMenu(Activity activity) {
        // With IMMERSIVE_STICKY the bar returns only temporarily after an edge swipe, then hides
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
