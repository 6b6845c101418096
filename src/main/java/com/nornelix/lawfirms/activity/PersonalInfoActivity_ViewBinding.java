/*
 * Looks up PersonalInfoActivity's views by id under a root view, assigns them to the activity's
 * fields, and clears them again in unbind. Three of them, rl_left, ll_per_head and ll_per_name,
 * also get click listeners that pass the tapped view to target.onViewClicked. Each of these three
 * views is kept in a view7f field so that unbind can remove its listener. unbind may run once
 * only.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view7f0903ee;

  private View view7f090437;

  private View view7f09043b;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView checks
    // the type, so a layout change shows up here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view7f0903ee = view;
    // The tapped view is passed on, so onViewClicked tells the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_per_name = Utils.findRequiredViewAsType(source, R.id.tv_per_name, "field 'tv_per_name'", TextView.class);
    target.tv_per_phone = Utils.findRequiredViewAsType(source, R.id.tv_per_phone, "field 'tv_per_phone'", TextView.class);
    target.tv_per_guishu = Utils.findRequiredViewAsType(source, R.id.tv_per_guishu, "field 'tv_per_guishu'", TextView.class);
    target.img_per_head = Utils.findRequiredViewAsType(source, R.id.img_per_head, "field 'img_per_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_per_head, "field 'll_per_head' and method 'onViewClicked'");
    target.ll_per_head = Utils.castView(view, R.id.ll_per_head, "field 'll_per_head'", LinearLayout.class);
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_name, "field 'll_per_name' and method 'onViewClicked'");
    target.ll_per_name = Utils.castView(view, R.id.ll_per_name, "field 'll_per_name'", LinearLayout.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it before
    // touching anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_per_name = null;
    target.tv_per_phone = null;
    target.tv_per_guishu = null;
    target.img_per_head = null;
    target.ll_per_head = null;
    target.ll_per_name = null;

    // Each anonymous listener captures the final target, so removing it stops the detached views
    // from holding the activity after unbind.
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
  }
}
