/*
 * Ties a HuituiPeopleActivity to its layout by looking up rl_left, tv_title, tv_right and rv_hui
 * under a root view and writing them into the activity's fields. Clicks on rl_left and tv_right
 * both go through debouncing listeners to the activity's single onViewClicked, which tells them
 * apart by view id. unbind removes the fields and listeners again and works once per binding.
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

public class HuituiPeopleActivity_ViewBinding implements Unbinder {
  private HuituiPeopleActivity target;

  private View view2131231165;

  private View view2131231359;

  public HuituiPeopleActivity_ViewBinding(HuituiPeopleActivity target) {
    // The decor view is the search root, so the content layout must already be attached to the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HuituiPeopleActivity_ViewBinding(final HuituiPeopleActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout this throws, with the quoted field and method names in
    // the message.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    // Kept only so unbind can take the listener off again.
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_hui = Utils.findRequiredViewAsType(source, R.id.rv_hui, "field 'rv_hui'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HuituiPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_hui = null;

    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
  }
}
