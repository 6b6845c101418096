/*
 * Wires a LoginActivity to its layout: six views are looked up by id under a root view and stored
 * in the activity's fields. tv_login_zhuce, tv_login_forget and tv_login each get a debouncing
 * click listener that calls onViewClicked, where the id selects the action. unbind clears the six
 * fields, detaches the three listeners and can succeed only once.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231330;

  private View view2131231329;

  private View view2131231328;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searching from the decor view means setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_zhuce, "field 'tv_login_zhuce' and method 'onViewClicked'");
    target.tv_login_zhuce = Utils.castView(view, R.id.tv_login_zhuce, "field 'tv_login_zhuce'", TextView.class);
    view2131231330 = view;
    // A debouncing listener ignores clicks on any debounced view until the current click has been
    // posted back to the main thread, so a fast double tap on tv_login calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'tv_login_forget' and method 'onViewClicked'");
    target.tv_login_forget = Utils.castView(view, R.id.tv_login_forget, "field 'tv_login_forget'", TextView.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three carry no click handler, so each is found and cast in one call.
    target.edt_login_phone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edt_login_phone'", ClearableEditTextWithIcon.class);
    target.edt_login_passw = Utils.findRequiredViewAsType(source, R.id.edt_login_passw, "field 'edt_login_passw'", ClearableEditTextWithIcon.class);
    target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login_zhuce = null;
    target.tv_login_forget = null;
    target.tv_login = null;
    target.edt_login_phone = null;
    target.edt_login_passw = null;
    target.ll_login = null;

    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
  }
}
