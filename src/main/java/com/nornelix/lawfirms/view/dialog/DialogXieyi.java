/*
 * A centered consent dialog for the user registration agreement and the privacy policy, built in
 * the constructor. It colors two ranges of a fixed prompt sentence and makes each one clickable.
 * Tapping a title calls zhuce or yinsi on the OnHomeListener and leaves the dialog open. The
 * disagree and agree buttons call disAgree or agree and then dismiss, but only when a listener is
 * set. Outside taps do not close the dialog.
 */
package com.nornelix.lawfirms.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;

public class DialogXieyi extends Dialog implements View.OnClickListener {

    private Context mContext;
    private OnHomeListener listener;


    public DialogXieyi(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    private void initview() {
        setCanceledOnTouchOutside(false);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_xieyi_layout, null);
        ScreenAdapterTools.getInstance().loadView(root);
        TextView tv_colse=root.findViewById(R.id.tv_colse);
        TextView tv_tips=root.findViewById(R.id.tv_tips);
        TextView tv_agree=root.findViewById(R.id.tv_agree);
        SpannableString spanableInfo = new SpannableString("为了更好的保障您的权益，使用本APP需先阅读并同意《用户注册协议》和《隐私政策》才可登录使用！");
        // Two separate span objects are needed because a span instance can be attached to a
        // spannable only once; setting the same object again just moves it.
        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(mContext.getResources().getColor(R.color.base_color_028));
        ForegroundColorSpan fcsBlue1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.base_color_028));
        //获取事件监听的处理效果
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            if(listener!=null){
                listener.zhuce();
            }
            }

            // This does not call super, so the link color is never applied and the
            // ForegroundColorSpan alone decides the text color.
            @Override
            public void updateDrawState(TextPaint ds) {

                ds.setUnderlineText(false);    //去掉下划线

            }
        };
        //获取事件监听的处理效果
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(listener!=null){
                    listener.yinsi();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去掉下划线

            }
        };

        // Offsets are UTF-16 indices into the sentence above. 25 to 33 covers the bracketed
        // registration agreement title, brackets included, and 34 to 40 covers the bracketed
        // privacy policy title. Any edit to the sentence shifts these ranges, and they have to be
        // recounted.
        spanableInfo.setSpan(fcsBlue, 25, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(fcsBlue1, 34, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(span1, 25, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(span2, 34, 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //隐私政策
        tv_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_tips.setText(spanableInfo);
        tv_colse.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.9f;
        window.setAttributes(lp);
        window.setContentView(root);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(null);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_colse:
                // With no listener set, neither button closes the dialog.
                if(listener!=null){
                    listener.disAgree();
                    dismiss();
                }
                break;
            case R.id.tv_agree:
                if(listener!=null){
                    listener.agree();
                    dismiss();
                }
                break;
        }
    }

    public interface OnHomeListener {
        /**
         * 注册协议
         */
        void zhuce();

        /**
         * 隐私政策
         */

        void yinsi();

        /**
         * 同意
         */
        void agree();

        /**
         *不同意
         */
        void disAgree();
    }

    public void setOnHomeListener(OnHomeListener listener) {
        this.listener = listener;
    }
}
