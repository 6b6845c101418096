/*
 * Builds a titleless dialog that holds a spinner above a label. It is configured through chained
 * setters after create, then shown or dismissed. show and dismiss check isShowing first, so
 * repeated calls do nothing.
 */
package com.zalrevex.horrarndoo.sdk.widgets.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待框：一个转圈的进度条和下方的文字，界面在代码中创建
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mDialog;
    private final TextView mLabel;

    private KProgressHUD(Context context) {
        mDialog = new Dialog(context);
        // Requested before setContentView, because a window feature must be set before content is
        // added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20 dp to pixels; at density 2.0 the padding is 40 px on each side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mLabel = new TextView(context);
        layout.addView(mLabel);
        mDialog.setContentView(layout);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * 只有一种样式（转圈）
     */
    public KProgressHUD setStyle(Style style) {
        // Returns this without changing anything, so callers can chain it like the other setters.
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel.setText(label);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
