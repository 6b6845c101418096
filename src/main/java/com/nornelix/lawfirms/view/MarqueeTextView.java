/*
 * Shows a list of notice titles one at a time in a ViewFlipper, sliding each new title up from
 * below every three seconds. setTextArraysAndClickListener turns the list into TextView children
 * and can be called again to rebuild them. Each child reads the listener only when tapped, so the
 * listener may be set before or after the data.
 */
package com.nornelix.lawfirms.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.bean.GongaoListBean;

import java.util.List;

/**
 * 公告滚动条：逐条向上翻动显示公告标题，点击当前条目回调 ExamineClickLisitenner。
 */
public class MarqueeTextView extends ViewFlipper {

    private ExamineClickLisitenner mListener;

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Both animations move by the view's own height: the incoming title starts one height
        // below, the outgoing one ends one height above, each over 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 用整个列表重建条目，可重复调用（每加载一页传入累积后的列表）。
     */
    public void setTextArraysAndClickListener(List<GongaoListBean.ResultBean.RowsBean> list) {
        // Flipping is stopped first so that it is restarted below only when the new list has more
        // than one title.
        stopFlipping();
        removeAllViews();
        for (final GongaoListBean.ResultBean.RowsBean rowsBean : list) {
            TextView textView = new TextView(getContext());
            textView.setText(rowsBean.getTitle());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.base_text_color_666));
            // The bean is captured per item, so each title reports its own row; mListener is read
            // at click time, and with no listener the click does nothing.
            textView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(rowsBean);
                }
            });
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A single title is shown without flipping, and an empty list leaves the flipper with no
        // children.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setItemOnClickListener(ExamineClickLisitenner listener) {
        mListener = listener;
    }

    public interface ExamineClickLisitenner {
        void onItemClick(GongaoListBean.ResultBean.RowsBean rowsBean);
    }
}
