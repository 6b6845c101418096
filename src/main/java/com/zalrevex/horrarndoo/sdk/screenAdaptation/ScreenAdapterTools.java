/*
 * Scales views laid out for a 360 dp wide screen to the actual screen width. init must run before
 * getInstance returns a usable object; reset computes one scale factor, and loadView applies it
 * recursively to fixed sizes and text sizes.
 */
package com.zalrevex.horrarndoo.sdk.screenAdaptation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 屏幕适配：布局按360dp宽的设计稿编写，loadView按当前屏幕宽度等比例缩放控件的宽高和字号
 */
public class ScreenAdapterTools {

    private static final float DESIGN_WIDTH_DP = 360f;

    private static ScreenAdapterTools sInstance;

    private float mScale;

    private ScreenAdapterTools(Context context) {
        reset(context);
    }

    public static void init(Context context) {
        sInstance = new ScreenAdapterTools(context);
    }

    public static ScreenAdapterTools getInstance() {
        return sInstance;
    }

    /**
     * 屏幕尺寸变化（如旋转）后重新计算缩放比例
     */
    public void reset(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: 1440 px wide at density 3.5 is about 411 dp, giving a scale of about 1.14; a
        // 1080 px screen at density 3 is exactly 360 dp, giving scale 1.
        mScale = dm.widthPixels / (DESIGN_WIDTH_DP * dm.density);
    }

    /**
     * 给该布局中所有控件查找一遍，重新设置宽高字号大小；match_parent/wrap_content不变
     */
    public void loadView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only positive sizes are scaled, because MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // negative; at scale 1.14 a 100 px width becomes 114.
            if (lp.width > 0) {
                lp.width = Math.round(lp.width * mScale);
            }
            if (lp.height > 0) {
                lp.height = Math.round(lp.height * mScale);
            }
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // The current pixel size is read back and multiplied, so calling loadView twice on the
            // same view scales it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * mScale);
        }
        // Recursion reaches every descendant, so one call on a layout's root covers the whole
        // tree.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }
}
