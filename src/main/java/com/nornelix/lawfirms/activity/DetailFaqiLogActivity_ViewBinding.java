/*
 * Binds DetailFaqiLogActivity's views from a root view into its fields. It also hooks rl_left,
 * tv_chongxin_shenpi and tv_chongxin_xiugai to the activity's onViewClicked through debounced
 * listeners. The constructor must run once the layout is inflated, because every lookup is
 * required and throws if the id is missing or the view has another type. unbind clears the
 * eighteen activity fields, detaches the three listeners and may be called only once.
 */
package com.nornelix.lawfirms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class DetailFaqiLogActivity_ViewBinding implements Unbinder {
  private DetailFaqiLogActivity target;

  /**
   * Holds a click source so unbind can remove its listener after the activity field is gone.
   */
  private View view7f0801bd;

  private View view7f08023d;

  private View view7f08023e;

  public DetailFaqiLogActivity_ViewBinding(DetailFaqiLogActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  public DetailFaqiLogActivity_ViewBinding(final DetailFaqiLogActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the id is missing or castView
    // finds a different type.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view7f0801bd = view;
    // p0 is the tapped view; all three listeners call the same handler, so this argument is what
    // separates taps on rl_left, tv_chongxin_shenpi and tv_chongxin_xiugai.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tv_detail_name'", TextView.class);
    target.tv_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tv_detail_time'", TextView.class);
    target.tv_detail_nowname = Utils.findRequiredViewAsType(source, R.id.tv_detail_nowname, "field 'tv_detail_nowname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chongxin_shenpi, "field 'tv_chongxin_shenpi' and method 'onViewClicked'");
    target.tv_chongxin_shenpi = Utils.castView(view, R.id.tv_chongxin_shenpi, "field 'tv_chongxin_shenpi'", TextView.class);
    view7f08023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four lists and the layout containers that follow are bound without listeners; their
    // content and visibility are left to the activity.
    target.rv_detail_liu = Utils.findRequiredViewAsType(source, R.id.rv_detail_liu, "field 'rv_detail_liu'", RecyclerView.class);
    target.rv_detail_pho = Utils.findRequiredViewAsType(source, R.id.rv_detail_pho, "field 'rv_detail_pho'", RecyclerView.class);
    target.rv_detail_file = Utils.findRequiredViewAsType(source, R.id.rv_detail_file, "field 'rv_detail_file'", RecyclerView.class);
    target.rv_detail_peop = Utils.findRequiredViewAsType(source, R.id.rv_detail_peop, "field 'rv_detail_peop'", RecyclerView.class);
    target.img_detail_state = Utils.findRequiredViewAsType(source, R.id.img_detail_state, "field 'img_detail_state'", ImageView.class);
    target.ll_detai_chongxin = Utils.findRequiredViewAsType(source, R.id.ll_detai_chongxin, "field 'll_detai_chongxin'", LinearLayout.class);
    target.ll_picture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.ll_phofile = Utils.findRequiredViewAsType(source, R.id.ll_phofile, "field 'll_phofile'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
    // Only the handler depends on this id, so the description omits a field name, the view is not
    // cast, and view7f08023e is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_chongxin_xiugai, "method 'onViewClicked'");
    view7f08023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailFaqiLogActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException, rather than a
    // NullPointerException when it reaches the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_detail_title = null;
    target.tv_detail_name = null;
    target.tv_detail_time = null;
    target.tv_detail_nowname = null;
    target.tv_chongxin_shenpi = null;
    target.rv_detail_liu = null;
    target.rv_detail_pho = null;
    target.rv_detail_file = null;
    target.rv_detail_peop = null;
    target.img_detail_state = null;
    target.ll_detai_chongxin = null;
    target.ll_picture = null;
    target.ll_file = null;
    target.ll_phofile = null;
    target.ll_content = null;
    target.tv_detail_content = null;

    // Removing the listeners cuts the link from these views back to the activity that the
    // anonymous listeners captured in the constructor.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f08023d.setOnClickListener(null);
    view7f08023d = null;
    view7f08023e.setOnClickListener(null);
    view7f08023e = null;
  }
}
