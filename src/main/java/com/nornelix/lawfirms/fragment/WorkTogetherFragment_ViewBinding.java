/*
 * Connects WorkTogetherFragment's fields to the views inside `source` and routes taps on the four
 * work-area rows to the same onViewClicked method. The constructor assigns every field and
 * installs the listeners. It also keeps its own reference to each clickable view, because unbind()
 * needs those references to detach the listeners after the fragment's fields are nulled. One
 * binding instance serves exactly one bind/unbind cycle.
 */
package com.nornelix.lawfirms.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.MarqueeTextView;
import com.nornelix.lawfirms.view.MyBanner;

/**
 * Binds WorkTogetherFragment's notice ticker, banner and message badge, and sends clicks on the four
 * work areas to onViewClicked, which switches on the view id.
 */
public class WorkTogetherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind() sets it to null, and that null is also how a second unbind()
   * call is detected.
   */
  private WorkTogetherFragment target;

  /**
   * These references let unbind() remove the listeners even after the matching fragment fields are
   * already nulled.
   */
  private View ll_work_manage_view;
  private View ll_work_xietong_view;
  private View ll_work_msg_view;
  private View ll_work_wait_view;

  public WorkTogetherFragment_ViewBinding(final WorkTogetherFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id or the view has a different type, it throws
    // instead of leaving the field null.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", MarqueeTextView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.bannerHome, "field 'bannerHome'", MyBanner.class);
    // Each row is looked up once as a plain View and then cast. The same view object is stored in
    // the fragment field, kept for unbind(), and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_work_manage, "field 'll_work_manage' and method 'onViewClicked'");
    target.ll_work_manage = Utils.castView(view, R.id.ll_work_manage, "field 'll_work_manage'", LinearLayout.class);
    ll_work_manage_view = view;
    // Repeated fast taps are debounced before onViewClicked runs. All four rows share one handler,
    // so onViewClicked must tell them apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_xietong, "field 'll_work_xietong' and method 'onViewClicked'");
    target.ll_work_xietong = Utils.castView(view, R.id.ll_work_xietong, "field 'll_work_xietong'", LinearLayout.class);
    ll_work_xietong_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_msg, "field 'll_work_msg' and method 'onViewClicked'");
    target.ll_work_msg = Utils.castView(view, R.id.ll_work_msg, "field 'll_work_msg'", LinearLayout.class);
    ll_work_msg_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a text field. It has no listener, unlike the row that contains it.
    target.tv_work_msg = Utils.findRequiredViewAsType(source, R.id.tv_work_msg, "field 'tv_work_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_work_wait, "field 'll_work_wait' and method 'onViewClicked'");
    target.ll_work_wait = Utils.castView(view, R.id.ll_work_wait, "field 'll_work_wait'", LinearLayout.class);
    ll_work_wait_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkTogetherFragment target = this.target;
    // Calling unbind() twice is a programming error and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.bannerHome = null;
    target.ll_work_manage = null;
    target.ll_work_xietong = null;
    target.ll_work_msg = null;
    target.tv_work_msg = null;
    target.ll_work_wait = null;

    // The anonymous listeners captured the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    ll_work_manage_view.setOnClickListener(null);
    ll_work_manage_view = null;
    ll_work_xietong_view.setOnClickListener(null);
    ll_work_xietong_view = null;
    ll_work_msg_view.setOnClickListener(null);
    ll_work_msg_view = null;
    ll_work_wait_view.setOnClickListener(null);
    ll_work_wait_view = null;
  }
}
