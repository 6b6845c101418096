/*
 * A centered update prompt built in the constructor. It inflates and adapts the layout, binds the
 * title, version and content text views, and sets up a dimmed, wrap-content window. The chainable
 * setters fill in those texts, and setVisibility can hide the close icon. Each button reports to
 * the Callback given to the constructor, 0 for close and 1 for update, and then cancels. All key
 * presses are consumed, so the back key cannot dismiss the prompt.
 */
package com.nornelix.lawfirms.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.updata.Callback;

public class DialogUpdate extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView img_close;
    private TextView tv_update;

    private TextView tv_content;
    private TextView tv_ver_name;
    private TextView tv_title;
    /**
     * Must be non-null, because both buttons call it directly.
     */
    Callback callback;


    public DialogUpdate(Context context, Callback callback) {
        super(context);
        this.mContext = context;
        this.callback = callback;
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(false);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_layout, null);
        ScreenAdapterTools.getInstance().loadView(root);
        img_close = root.findViewById(R.id.img_close);
        tv_update = root.findViewById(R.id.tv_update);

        tv_content = root.findViewById(R.id.tv_content);
        tv_ver_name = root.findViewById(R.id.tv_ver_name);
        tv_title = root.findViewById(R.id.tv_title);
        img_close.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.9f;
        window.setAttributes(lp);
        window.setContentView(root);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(null);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // 0 signals that the user closed the prompt; cancel then also runs any
                // OnCancelListener.
                callback.callback(0);
                cancel();
                break;
            case R.id.tv_update:
                callback.callback(1);
                cancel();
                break;
        }
    }


    /**
     * Hiding the close icon with GONE leaves only the update button, which still reports 1.
     */
    public void setVisibility(boolean isVisibility) {
        img_close.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns this so calls can chain, for example setTitle(t).setVerName(v).setContent(c).
     */
    public DialogUpdate setContent(String content) {
        tv_content.setText(content);
        return this;
    }

    public DialogUpdate setVerName(String verName) {
        tv_ver_name.setText(verName);
        return this;
    }

    public DialogUpdate setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    // 屏蔽所有按键（包括返回键）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No key-down reaches super, so the two buttons are the only way out unless code calls
        // dismiss or cancel.
        return true;
    }
}
