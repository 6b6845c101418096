/*
 * Binds the name screen's back button, title, name field and save button to ChangeNameActivity.
 * Clicks on the back button and the save button go to onViewClicked, and unbind later clears the
 * fields and both listeners.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  /**
   * These two fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131231165;

  private View view2131231291;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If a lookup fails, binding stops at that view and the fields after it stay null.
   */
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The custom ClearableEditTextWithIcon is bound by type, and castView rejects any other widget
    // found at that id.
    target.edt_change_name = Utils.findRequiredViewAsType(source, R.id.edt_change_name, "field 'edt_change_name'", ClearableEditTextWithIcon.class);
    view = Utils.findRequiredView(source, R.id.tv_change_save, "field 'tv_change_save' and method 'onViewClicked'");
    target.tv_change_save = Utils.castView(view, R.id.tv_change_save, "field 'tv_change_save'", TextView.class);
    view2131231291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNameActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.edt_change_name = null;
    target.tv_change_save = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it alive.
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231291.setOnClickListener(null);
    view2131231291 = null;
  }
}
