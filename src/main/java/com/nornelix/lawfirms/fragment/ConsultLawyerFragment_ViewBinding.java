/*
 * Binds ConsultLawyerFragment's four view fields from a layout root and sends clicks on img_zx to
 * the fragment's onViewClicked; unbind nulls those fields and removes that one listener, and
 * throws if called twice.
 */
package com.nornelix.lawfirms.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class ConsultLawyerFragment_ViewBinding implements Unbinder {
    private ConsultLawyerFragment target;
    /**
     * Kept only so that unbind can detach the click listener from img_zx.
     */
    private View view2131230969;

    public ConsultLawyerFragment_ViewBinding(final ConsultLawyerFragment target, View source) {
        this.target = target;

        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_zx, "field 'img_zx' and method 'onViewClicked'");
        target.img_zx = Utils.castView(view, R.id.img_zx, "field 'img_zx'", ImageView.class);
        view2131230969 = view;
        // The listener holds the final target parameter, so unbind must remove it to stop calls
        // into a fragment whose views are gone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConsultLawyerFragment target = this.target;
        // target is nulled before the fields, so a second unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_left = null;
        target.tv_title = null;
        target.img_zx = null;
        target.ll_web = null;

        view2131230969.setOnClickListener(null);
        view2131230969 = null;
    }
}
