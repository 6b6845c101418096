/*
 * Binds the registration screen's views to a RegisterActivity and routes their clicks into it,
 * using ButterKnife's Unbinder contract. The constructor looks up each required view under a
 * source view, casts it, and stores it in the activity's fields. It wires seven of those views to
 * the activity's single onViewClicked method. It keeps its own reference to each clickable view so
 * that unbind can later detach those listeners. unbind clears the activity's view fields and
 * listeners, and it may run only once per binding.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * Each private View field holds one clickable view, so unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View view2131296590;

  private View view2131296592;

  private View view2131297266;

  private View view2131297269;

  private View view2131297270;

  private View view2131297276;

  private View view2131297277;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must already be set on
   * the window or the required lookups below throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView raises when
    // the id is not found under source.
    view = Utils.findRequiredView(source, R.id.img_regist_close, "field 'img_regist_close' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and, if it is not, fails with a message
    // built from the description.
    target.img_regist_close = Utils.castView(view, R.id.img_regist_close, "field 'img_regist_close'", ImageView.class);
    view2131296590 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread re-enables
    // it, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call the same onViewClicked, so the activity must tell them
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_agree, "field 'img_agree' and method 'onViewClicked'");
    target.img_agree = Utils.castView(view, R.id.img_agree, "field 'img_agree'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_backlogin, "field 'tv_reg_backlogin' and method 'onViewClicked'");
    target.tv_reg_backlogin = Utils.castView(view, R.id.tv_reg_backlogin, "field 'tv_reg_backlogin'", TextView.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_get_code, "field 'tv_reg_get_code' and method 'onViewClicked'");
    target.tv_reg_get_code = Utils.castView(view, R.id.tv_reg_get_code, "field 'tv_reg_get_code'", TextView.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_sure, "field 'tv_reg_sure' and method 'onViewClicked'");
    target.tv_reg_sure = Utils.castView(view, R.id.tv_reg_sure, "field 'tv_reg_sure'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_xieyi, "field 'tv_regist_xieyi' and method 'onViewClicked'");
    target.tv_regist_xieyi = Utils.castView(view, R.id.tv_regist_xieyi, "field 'tv_regist_xieyi'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_yinsi, "field 'tv_regist_yinsi' and method 'onViewClicked'");
    target.tv_regist_yinsi = Utils.castView(view, R.id.tv_regist_yinsi, "field 'tv_regist_yinsi'", TextView.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views get no listener, so unbind only nulls their fields and has no listener to
    // remove.
    target.edt_reg_phone = Utils.findRequiredViewAsType(source, R.id.edt_reg_phone, "field 'edt_reg_phone'", ClearableEditTextWithIcon.class);
    target.edt_reg_code = Utils.findRequiredViewAsType(source, R.id.edt_reg_code, "field 'edt_reg_code'", ClearableEditTextWithIcon.class);
    target.edt_reg_passw = Utils.findRequiredViewAsType(source, R.id.edt_reg_passw, "field 'edt_reg_passw'", ClearableEditTextWithIcon.class);
    target.edt_reg_passwagain = Utils.findRequiredViewAsType(source, R.id.edt_reg_passwagain, "field 'edt_reg_passwagain'", ClearableEditTextWithIcon.class);
    target.ll_regist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'll_regist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a call that throws partway still
    // cannot be repeated.
    this.target = null;

    target.img_regist_close = null;
    target.img_agree = null;
    target.tv_reg_backlogin = null;
    target.tv_reg_get_code = null;
    target.tv_reg_sure = null;
    target.tv_regist_xieyi = null;
    target.tv_regist_yinsi = null;
    target.edt_reg_phone = null;
    target.edt_reg_code = null;
    target.edt_reg_passw = null;
    target.edt_reg_passwagain = null;
    target.ll_regist = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer keep it reachable.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
  }
}
