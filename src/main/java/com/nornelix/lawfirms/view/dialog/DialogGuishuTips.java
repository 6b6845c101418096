/*
 * A centered call prompt, built entirely in the constructor. The constructor inflates and adapts
 * the layout, wires the close icon and the call button to onClick, and sets up a heavily dimmed,
 * wrap-content window with no background. A caller registers an OnHomeListener and shows the
 * dialog with showDialog. Tapping call notifies the listener and then closes the dialog, and the
 * close icon simply dismisses it.
 */
package com.nornelix.lawfirms.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;

/**
 * 功能：拨打电话
 */
public class DialogGuishuTips extends Dialog implements View.OnClickListener {

    private Context mContext;
    private Activity mActivity;
    private OnHomeListener listener;


    public DialogGuishuTips(Context context, Activity activity) {
        super(context);
        this.mContext = context;
        this.mActivity = activity;
        initview();
    }

    private void initview() {
        // Taps outside the dialog do not close it, so the close icon or the call button is the
        // intended way out.
        setCanceledOnTouchOutside(false);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_guishu_tips_layout, null);
        ScreenAdapterTools.getInstance().loadView(root);
        ImageView img_clo=root.findViewById(R.id.img_clo);
        TextView tv_call=root.findViewById(R.id.tv_call);
        img_clo.setOnClickListener(this);
        tv_call.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0.9 darkens nearly all of the screen behind the dialog.
        lp.dimAmount = 0.9f;
        window.setAttributes(lp);
        window.setContentView(root);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // A null background drops the default window frame, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(null);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clo:
                    dismiss();
                break;
            // The call button closes the dialog only when a listener is set; without one, the tap
            // has no effect.
            case R.id.tv_call:
                if (listener != null) {
                    listener.call();
                    dismiss();
                }
                break;
        }
    }

    public interface OnHomeListener {

        void call();

    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
