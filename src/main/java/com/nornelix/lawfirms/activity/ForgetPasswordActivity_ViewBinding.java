/*
 * Binds the views of ForgetPasswordActivity from a root view into the activity's fields and undoes
 * that binding. Four views get debounced click listeners: the close icon, the back-to-login text,
 * the get-code text and the submit text. All four forward to the same onViewClicked, which tells
 * them apart by view id. The four input fields and the root layout are only looked up and cast.
 * unbind() nulls every field, detaches the four listeners, and may be called only once.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * One field for each clickable view, kept so that unbind() can detach its listener.
   */
  private View view2131230945;

  private View view2131231315;

  private View view2131231353;

  private View view2131231354;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The lookup starts at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, binding fails right away with an error built from this description.
    view = Utils.findRequiredView(source, R.id.img_forget_close, "field 'img_forget_close' and method 'onViewClicked'");
    target.img_forget_close = Utils.castView(view, R.id.img_forget_close, "field 'img_forget_close'", ImageView.class);
    view2131230945 = view;
    // Each listener passes the clicked view through, and onViewClicked then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_backlogin, "field 'tv_forget_backlogin' and method 'onViewClicked'");
    target.tv_forget_backlogin = Utils.castView(view, R.id.tv_forget_backlogin, "field 'tv_forget_backlogin'", TextView.class);
    view2131231315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_get_code, "field 'tv_reg_get_code' and method 'onViewClicked'");
    target.tv_reg_get_code = Utils.castView(view, R.id.tv_reg_get_code, "field 'tv_reg_get_code'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg_sure, "field 'tv_reg_sure' and method 'onViewClicked'");
    target.tv_reg_sure = Utils.castView(view, R.id.tv_reg_sure, "field 'tv_reg_sure'", TextView.class);
    view2131231354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit fields and the layout get no listeners; the activity reads their text or uses them
    // for scrolling.
    target.edt_forget_phone = Utils.findRequiredViewAsType(source, R.id.edt_forget_phone, "field 'edt_forget_phone'", ClearableEditTextWithIcon.class);
    target.edt_forget_code = Utils.findRequiredViewAsType(source, R.id.edt_forget_code, "field 'edt_forget_code'", ClearableEditTextWithIcon.class);
    target.edt_forget_passw = Utils.findRequiredViewAsType(source, R.id.edt_forget_passw, "field 'edt_forget_passw'", ClearableEditTextWithIcon.class);
    target.edt_forget_passwagain = Utils.findRequiredViewAsType(source, R.id.edt_forget_passwagain, "field 'edt_forget_passwagain'", ClearableEditTextWithIcon.class);
    target.ll_regist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'll_regist'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind() a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_forget_close = null;
    target.tv_forget_backlogin = null;
    target.tv_reg_get_code = null;
    target.tv_reg_sure = null;
    target.edt_forget_phone = null;
    target.edt_forget_code = null;
    target.edt_forget_passw = null;
    target.edt_forget_passwagain = null;
    target.ll_regist = null;

    // Removes each listener so that none of them keeps a reference to the activity.
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131231315.setOnClickListener(null);
    view2131231315 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;
  }
}
