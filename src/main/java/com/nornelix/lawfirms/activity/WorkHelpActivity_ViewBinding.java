/*
 * Binds WorkHelpActivity's views by id and routes taps on the back area to onViewClicked, then
 * undoes all of it in unbind. The one-argument constructor binds against the activity's decor
 * view.
 */
package com.nornelix.lawfirms.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.tablayout.CommonTabLayout;

public class WorkHelpActivity_ViewBinding implements Unbinder {
  private WorkHelpActivity target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View rlLeftView;

  public WorkHelpActivity_ViewBinding(WorkHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkHelpActivity_ViewBinding(final WorkHelpActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout, with a message naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // The debouncing listener drops a second click posted before the first is handled, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tlb_xietong = Utils.findRequiredViewAsType(source, R.id.tlb_xietong, "field 'tlb_xietong'", CommonTabLayout.class);
    target.viewp_xietong = Utils.findRequiredViewAsType(source, R.id.viewp_xietong, "field 'viewp_xietong'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WorkHelpActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tlb_xietong = null;
    target.viewp_xietong = null;

    // Removing the listener releases the reference its anonymous class holds to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
