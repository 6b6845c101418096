/*
 * Connects LookAllLinshiActivity's fields to views in its layout by id and sends rl_left and
 * tv_right clicks to target.onViewClicked. All four views are required, so a missing id fails in
 * the constructor rather than later. unbind clears the fields and the two listeners and refuses a
 * second call.
 */
package com.nornelix.lawfirms.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class LookAllLinshiActivity_ViewBinding implements Unbinder {
  private LookAllLinshiActivity target;

  /**
   * Saved so that unbind can remove the listener after the target field is nulled; viewTvRight is
   * kept for the same reason.
   */
  private View viewRlLeft;

  private View viewTvRight;

  @UiThread
  public LookAllLinshiActivity_ViewBinding(LookAllLinshiActivity target) {
    // Searches from the decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAllLinshiActivity_ViewBinding(final LookAllLinshiActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if rl_left is not in the layout; the string appears in that
    // message.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    viewRlLeft = view;
    // The debouncing wrapper drops a click that arrives while an earlier one is still pending, so
    // onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both stored and given a listener, so it needs the findRequiredView and castView
    // pair rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_look_all = Utils.findRequiredViewAsType(source, R.id.rv_look_all, "field 'rv_look_all'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAllLinshiActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_look_all = null;

    // Detaches the listeners so the views no longer hold the target through the anonymous classes.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
