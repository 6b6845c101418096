/*
 * Base for dialogs anchored to the bottom of the screen. The constructor makes the window
 * full-width at the bottom with a pop animation. onCreate inflates the subclass layout from
 * getLayout, stores it in contentView, applies screen adaptation to it, and then calls init.
 * Subclasses can look up views through contentView only in init or later, because it stays null
 * until onCreate runs.
 */
package com.nornelix.lawfirms.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;

public abstract class BaseDialog extends Dialog {

    public Context mContext;
    //内容View
    public View contentView;


    public BaseDialog(Context context) {
        super(context, R.style.color_dialog);
        this.mContext = context;
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopAnimation); // 添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    protected abstract int getLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = LayoutInflater.from(mContext).inflate(getLayout(), null);
        setContentView(contentView);
        //可以实现各种机型的屏幕适配
        ScreenAdapterTools.getInstance().loadView(contentView);
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog is dismissed whenever it stops, so it does not stay open after the host
        // leaves the foreground.
        dismiss();
    }
}
