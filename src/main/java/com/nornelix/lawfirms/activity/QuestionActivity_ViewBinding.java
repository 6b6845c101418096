/*
 * Assigns QuestionActivity's rl_left, tv_title and xrecyclerView from a root view and routes
 * rl_left taps to onViewClicked. unbind nulls those fields and the listener, and throws if called
 * again; if it runs before QuestionActivity.onDestroy, that method finds xrecyclerView null and
 * skips destroy.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view7f0903ee;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The one-argument form roots the lookup at the window's decor view, so it needs the layout
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view7f0903ee = view;
    // Only rl_left gets a listener, so view7f0903ee is the single view unbind must detach.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.xrecyclerView = null;

    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
  }
}
