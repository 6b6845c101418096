/*
 * A bottom sheet, built on BaseDialog, that offers two rollback choices: default and specified.
 * Each button calls the matching method on the nested OnClickListener when one is set, and
 * dismisses in either case. Tapping outside also closes the sheet, with no callback.
 */
package com.nornelix.lawfirms.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nornelix.lawfirms.R;

/**
 * 功能：状态回退
 */
public class DialogHuitui extends BaseDialog {
    private TextView tv_moren;
    private TextView tv_zhiding;

    public DialogHuitui(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        // Unlike the other pickers, an outside tap closes this sheet and neither choice is
        // reported.
        setCanceledOnTouchOutside(true);
        tv_moren = contentView.findViewById(R.id.tv_moren);
        tv_zhiding = contentView.findViewById(R.id.tv_zhiding);
        tv_moren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onMoren();
                }
                dismiss();
            }
        });
        tv_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onZhiding();
                }
                dismiss();
            }
        });
    }

    /**
     * This is the dialog's own nested callback type, not View.OnClickListener. It may be null.
     */
    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        /**
         * 默认回退
         */
        void onMoren();

        /**
         * 指定回退
         */
        void onZhiding();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.popwindow_self_popu;
    }
}
