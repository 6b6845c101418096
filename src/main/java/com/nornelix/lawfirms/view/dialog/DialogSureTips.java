/*
 * A confirm/close dialog whose views are inflated and bound only in onCreate, through init. The
 * setters for title, content, button labels and visibility write straight into those views. They
 * can only be used once the dialog has been created, for example after show(); before that the
 * view fields are null. Confirming passes the clicked view to the DialogListener and then cancels,
 * while the close button only cancels.
 */
package com.nornelix.lawfirms.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;

public class DialogSureTips extends Dialog {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_agree;
    private TextView view_close;
    public DialogListener mOnDialogListener;

    private String titleStr;
    private String messageStr;
    private Context mContext;

    public DialogSureTips(Context context) {
        super(context, R.style.color_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_subscribe, null);
        ScreenAdapterTools.getInstance().loadView(view);
        setContentView(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        view_close=  view.findViewById(R.id.tv_colse);
        tv_agree = view.findViewById(R.id.tv_agree);

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogListener != null) {
                    mOnDialogListener.Listener(v);
                }
                // cancel rather than dismiss, so any OnCancelListener registered on the dialog
                // also runs after a confirm.
                cancel();
            }
        });
        view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

    }

    /**
     * Overloads Dialog.setTitle(CharSequence) with a String version that fills the layout's own
     * title view rather than the window title.
     */
    public void setTitle(String title) {
        titleStr = title;
        tv_title.setText(titleStr);
    }

    public void setContent(String msg) {
        messageStr = msg;
        tv_content.setText(messageStr);
    }

    public void setSureText(String sure) {
        tv_agree.setText(sure);
    }

    public void setCloseText(String close) {
        view_close.setText(close);
    }

    /**
     * false uses GONE, so the hidden title takes no space in the layout.
     */
    public void setIsTitleVisibility(boolean isVisibility) {
        tv_title.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public void setIsContentVisibility(boolean isVisibility) {
        tv_content.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    public interface DialogListener {
        void Listener(View view);
    }

    public void setOnDialogListener(DialogListener l) {
        mOnDialogListener = l;
    }
}
