/*
 * Looks up ManageActivity's title bar, tab layout and view pager in a source view and stores them
 * in its fields. Clicks on the back area are sent to onViewClicked. unbind clears all of this and
 * may run only once.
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

/**
 * Binds ManageActivity's views and routes rl_left clicks to onViewClicked.
 */
public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View rlLeftView;

  public ManageActivity_ViewBinding(ManageActivity target) {
    // Uses the window's decor view, so the layout must already be set. Otherwise findRequiredView
    // throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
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
    ManageActivity target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tlb_xietong = null;
    target.viewp_xietong = null;

    // Detaching the listener stops it from keeping a reference back to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
