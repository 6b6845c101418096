/*
 * Connects a LookAllDetailFaqiActivity to rl_left, tv_title, tv_right and rv_look_all found under
 * a root view, storing each in the activity's fields. rl_left and tv_right are given debouncing
 * listeners that both call onViewClicked, and unbind later nulls the four fields and removes both
 * listeners.
 */
package com.nornelix.lawfirms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class LookAllDetailFaqiActivity_ViewBinding implements Unbinder {
  private LookAllDetailFaqiActivity target;

  private View view2131231165;

  private View view2131231359;

  public LookAllDetailFaqiActivity_ViewBinding(LookAllDetailFaqiActivity target) {
    // Uses the window's decor view as the root, so the activity's layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public LookAllDetailFaqiActivity_ViewBinding(final LookAllDetailFaqiActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A missing id throws here, naming tv_right and onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_look_all = Utils.findRequiredViewAsType(source, R.id.rv_look_all, "field 'rv_look_all'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookAllDetailFaqiActivity target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_look_all = null;

    // Listeners are removed through the stored views, which stay reachable after the activity's
    // fields are cleared.
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
  }
}
