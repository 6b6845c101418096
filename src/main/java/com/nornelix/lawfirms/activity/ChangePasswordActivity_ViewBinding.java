/*
 * Looks up the views of ChangePasswordActivity inside a root view, stores them in the activity's
 * fields, and routes taps on rl_left and tv_cha_sure to the activity's onViewClicked. unbind
 * undoes all of that. The constructor has to run after the layout exists and before the activity
 * reads those fields. unbind may be called only once, and afterwards the six fields are null
 * again.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads this to reject a second call.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view after the activity's own field
   * has been nulled.
   */
  private View view7f0801bd;

  private View view7f08023a;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; the text names both the
    // field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view7f0801bd = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, and passes the tapped view so onViewClicked can tell its two sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cha_sure, "field 'tv_cha_sure' and method 'onViewClicked'");
    target.tv_cha_sure = Utils.castView(view, R.id.tv_cha_sure, "field 'tv_cha_sure'", TextView.class);
    view7f08023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt_cha_oldpassw = Utils.findRequiredViewAsType(source, R.id.edt_cha_oldpassw, "field 'edt_cha_oldpassw'", ClearableEditTextWithIcon.class);
    target.edt_cha_newpassw = Utils.findRequiredViewAsType(source, R.id.edt_cha_newpassw, "field 'edt_cha_newpassw'", ClearableEditTextWithIcon.class);
    target.edt_cha_passwagn = Utils.findRequiredViewAsType(source, R.id.edt_cha_passwagn, "field 'edt_cha_passwagn'", ClearableEditTextWithIcon.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Reading and clearing target before anything else makes a second unbind fail here instead of
    // running on already nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_cha_sure = null;
    target.edt_cha_oldpassw = null;
    target.edt_cha_newpassw = null;
    target.edt_cha_passwagn = null;

    // The anonymous listeners capture the activity, so leaving them attached would keep it
    // reachable from these views.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
  }
}
