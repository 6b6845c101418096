/*
 * Connects DetailWaitToActivity's view fields to views found under a source view, and routes five
 * clickable views to its single onViewClicked method. The one-argument constructor uses the
 * activity's decor view. Each lookup is required, so a missing id fails when the binding is
 * created. rl_left, img_fil and img_addp are bound both as fields and as click targets. tv_tuihui
 * and tv_tongguo are looked up only for their clicks. unbind clears all 21 fields, then removes
 * the five listeners through the references kept here.
 */
package com.nornelix.lawfirms.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class DetailWaitToActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and used there to reject a second unbind call.
   */
  private DetailWaitToActivity target;

  /**
   * There is one kept reference per click-bound view. tv_tuihui and tv_tongguo have no field in
   * the activity, so these references are the only way unbind can reach them.
   */
  private View view2131231165;
  private View view2131230941;
  private View view2131230932;
  private View view2131231373;
  private View view2131231372;

  @UiThread
  public DetailWaitToActivity_ViewBinding(DetailWaitToActivity target) {
    // Uses the whole window as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailWaitToActivity_ViewBinding(final DetailWaitToActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    // All five listeners call the same target.onViewClicked, so that method must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_wait_state = Utils.findRequiredViewAsType(source, R.id.tv_wait_state, "field 'tv_wait_state'", TextView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tv_detail_name'", TextView.class);
    target.tv_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tv_detail_time'", TextView.class);
    target.tv_detail_nowname = Utils.findRequiredViewAsType(source, R.id.tv_detail_nowname, "field 'tv_detail_nowname'", TextView.class);
    // rv_detail_liu and the four photo and file lists are bound as plain fields; any adapters are
    // left to the activity.
    target.rv_detail_liu = Utils.findRequiredViewAsType(source, R.id.rv_detail_liu, "field 'rv_detail_liu'", RecyclerView.class);
    target.rv_detail_pho = Utils.findRequiredViewAsType(source, R.id.rv_detail_pho, "field 'rv_detail_pho'", RecyclerView.class);
    target.rv_detail_file = Utils.findRequiredViewAsType(source, R.id.rv_detail_file, "field 'rv_detail_file'", RecyclerView.class);
    target.rv_detail_wphoto = Utils.findRequiredViewAsType(source, R.id.rv_detail_wphoto, "field 'rv_detail_wphoto'", RecyclerView.class);
    target.rv_detail_wfile = Utils.findRequiredViewAsType(source, R.id.rv_detail_wfile, "field 'rv_detail_wfile'", RecyclerView.class);
    target.img_wait_state = Utils.findRequiredViewAsType(source, R.id.img_wait_state, "field 'img_wait_state'", ImageView.class);
    // img_fil is found first as a View, then cast, because the same instance also receives a
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_fil, "field 'img_fil' and method 'onViewClicked'");
    target.img_fil = Utils.castView(view, R.id.img_fil, "field 'img_fil'", ImageView.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The input field is only bound. Reading its text is left to the activity.
    target.edt_fqtj_content = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_content, "field 'edt_fqtj_content'", EditText.class);
    // img_addp follows the same pattern as img_fil: it is a field, a click target, and a kept
    // reference.
    view = Utils.findRequiredView(source, R.id.img_addp, "field 'img_addp' and method 'onViewClicked'");
    target.img_addp = Utils.castView(view, R.id.img_addp, "field 'img_addp'", ImageView.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_picture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.ll_phofile = Utils.findRequiredViewAsType(source, R.id.ll_phofile, "field 'll_phofile'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
    // Looked up only for its click, with no target field assigned, so the view lives on only in
    // view2131231373.
    view = Utils.findRequiredView(source, R.id.tv_tuihui, "method 'onViewClicked'");
    view2131231373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same handling as tv_tuihui. Its only reference is view2131231372.
    view = Utils.findRequiredView(source, R.id.tv_tongguo, "method 'onViewClicked'");
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DetailWaitToActivity target = this.target;
    // Throws on a second unbind, so the clearing below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners are removed. That is safe because the kept
    // references below do not depend on these fields.
    target.rl_left = null;
    target.tv_title = null;
    target.tv_wait_state = null;
    target.tv_detail_title = null;
    target.tv_detail_name = null;
    target.tv_detail_time = null;
    target.tv_detail_nowname = null;
    target.rv_detail_liu = null;
    target.rv_detail_pho = null;
    target.rv_detail_file = null;
    target.rv_detail_wphoto = null;
    target.rv_detail_wfile = null;
    target.img_wait_state = null;
    target.img_fil = null;
    target.edt_fqtj_content = null;
    target.img_addp = null;
    target.ll_picture = null;
    target.ll_file = null;
    target.ll_phofile = null;
    target.ll_content = null;
    target.tv_detail_content = null;

    // The listeners are removed in the order they were set. Each reference is nulled right after
    // its listener is removed.
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
  }
}
