/*
 * Connects PersonalFragment to its layout. The constructor finds the name, phone and avatar views
 * and the four entry rows by id and assigns them to the fragment's fields. It gives each row a
 * debounced listener that calls onViewClicked with the clicked view. unbind nulls those fields and
 * removes the listeners, and it may run only once.
 */
package com.nornelix.lawfirms.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which uses that null to refuse a second call.
   */
  private PersonalFragment target;

  /**
   * These are kept apart from the fragment fields so unbind can still reach the rows after it has
   * nulled those fields.
   */
  private View ll_per_info_view;
  private View ll_per_question_view;
  private View ll_per_service_view;
  private View ll_per_set_view;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException, quoting the field name, if the id is missing
    // from source or the view's type does not match.
    target.tv_per_name = Utils.findRequiredViewAsType(source, R.id.tv_per_name, "field 'tv_per_name'", TextView.class);
    target.tv_per_phone = Utils.findRequiredViewAsType(source, R.id.tv_per_phone, "field 'tv_per_phone'", TextView.class);
    target.img_per_head = Utils.findRequiredViewAsType(source, R.id.img_per_head, "field 'img_per_head'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_per_info, "field 'll_per_info' and method 'onViewClicked'");
    target.ll_per_info = Utils.castView(view, R.id.ll_per_info, "field 'll_per_info'", LinearLayout.class);
    ll_per_info_view = view;
    // All four rows share onViewClicked, so the switch on view id there decides what each click
    // does. The debounce drops a repeat click that comes before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_question, "field 'll_per_question' and method 'onViewClicked'");
    target.ll_per_question = Utils.castView(view, R.id.ll_per_question, "field 'll_per_question'", LinearLayout.class);
    ll_per_question_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_service, "field 'll_per_service' and method 'onViewClicked'");
    target.ll_per_service = Utils.castView(view, R.id.ll_per_service, "field 'll_per_service'", LinearLayout.class);
    ll_per_service_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_per_set, "field 'll_per_set' and method 'onViewClicked'");
    target.ll_per_set = Utils.castView(view, R.id.ll_per_set, "field 'll_per_set'", LinearLayout.class);
    ll_per_set_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_per_name = null;
    target.tv_per_phone = null;
    target.img_per_head = null;
    target.ll_per_info = null;
    target.ll_per_question = null;
    target.ll_per_service = null;
    target.ll_per_set = null;

    // Removing each listener drops the fragment reference it captured.
    ll_per_info_view.setOnClickListener(null);
    ll_per_info_view = null;
    ll_per_question_view.setOnClickListener(null);
    ll_per_question_view = null;
    ll_per_service_view.setOnClickListener(null);
    ll_per_service_view = null;
    ll_per_set_view.setOnClickListener(null);
    ll_per_set_view = null;
  }
}
