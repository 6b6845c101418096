/*
 * Connects DetailManageLogActivity's @BindView fields and its rl_left click handler to views found
 * under a source view, and releases them again in unbind. The one-argument constructor uses the
 * activity's decor view as the source. Every lookup is a required one, so a layout missing any of
 * these ids fails when the binding is created.
 */
package com.nornelix.lawfirms.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class DetailManageLogActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and used there to detect a second unbind call.
   */
  private DetailManageLogActivity target;

  /**
   * Keeps the rl_left view so that unbind can still remove its listener after target.rl_left has
   * been set to null.
   */
  private View view2131231165;

  @UiThread
  public DetailManageLogActivity_ViewBinding(DetailManageLogActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailManageLogActivity_ViewBinding(final DetailManageLogActivity target, View source) {
    this.target = target;

    View view;
    // The lookup by id and the cast happen in two steps because the same view is needed both for
    // the field and for the listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    // Forwards clicks to the activity's onViewClicked. The debouncing listener ignores clicks that
    // come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_del_title = Utils.findRequiredViewAsType(source, R.id.tv_del_title, "field 'tv_del_title'", TextView.class);
    target.tv_del_settime = Utils.findRequiredViewAsType(source, R.id.tv_del_settime, "field 'tv_del_settime'", TextView.class);
    target.tv_del_tixing = Utils.findRequiredViewAsType(source, R.id.tv_del_tixing, "field 'tv_del_tixing'", TextView.class);
    target.rv_detail_pho = Utils.findRequiredViewAsType(source, R.id.rv_detail_pho, "field 'rv_detail_pho'", RecyclerView.class);
    target.rv_detail_file = Utils.findRequiredViewAsType(source, R.id.rv_detail_file, "field 'rv_detail_file'", RecyclerView.class);
    target.ll_picture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.ll_phofile = Utils.findRequiredViewAsType(source, R.id.ll_phofile, "field 'll_phofile'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailManageLogActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_del_title = null;
    target.tv_del_settime = null;
    target.tv_del_tixing = null;
    target.rv_detail_pho = null;
    target.rv_detail_file = null;
    target.ll_picture = null;
    target.ll_file = null;
    target.ll_phofile = null;
    target.ll_content = null;
    target.tv_detail_content = null;

    // Removing the listener stops a later click from calling into an activity whose views have
    // been cleared.
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
  }
}
