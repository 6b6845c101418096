/*
 * Binds ManageSettingFragment's layout views into the fragment's fields and sends clicks on five
 * of them to its onViewClicked, then undoes both in unbind. The constructor looks up each view by
 * id in the source view and stores a typed reference on the fragment. For each clickable view it
 * also keeps the raw view in a private field of this binder, so that unbind can detach the
 * listener later. unbind may run only once after construction; a second call throws.
 */
package com.nornelix.lawfirms.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class ManageSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as the already-unbound marker.
   */
  private ManageSettingFragment target;

  /**
   * These are raw references to the clicked views, kept only so unbind can remove their listeners.
   * ll_cho_qy has no field on the fragment, so ll_cho_qy_view is its only reference.
   */
  private View tv_commit_upfile_view;
  private View tv_set_timey_view;
  private View tv_set_timem_view;
  private View tv_comit_view;
  private View ll_cho_qy_view;

  public ManageSettingFragment_ViewBinding(final ManageSettingFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, quoting the text given here, if the id is
    // absent from source or the view has another type. A layout change therefore fails here
    // instead of leaving a null field.
    target.edt_set_title = Utils.findRequiredViewAsType(source, R.id.edt_set_title, "field 'edt_set_title'", EditText.class);
    target.edt_fqtj_content = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_content, "field 'edt_fqtj_content'", EditText.class);
    target.tv_set_title_sum = Utils.findRequiredViewAsType(source, R.id.tv_set_title_sum, "field 'tv_set_title_sum'", TextView.class);
    target.tv_fqtj_content_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_content_sum, "field 'tv_fqtj_content_sum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit_upfile, "field 'tv_commit_upfile' and method 'onViewClicked'");
    target.tv_commit_upfile = Utils.castView(view, R.id.tv_commit_upfile, "field 'tv_commit_upfile'", TextView.class);
    tv_commit_upfile_view = view;
    // DebouncingOnClickListener drops a repeat click that comes before the earlier one has been
    // handled. All five listeners forward to the same onViewClicked, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_timey, "field 'tv_set_timey' and method 'onViewClicked'");
    target.tv_set_timey = Utils.castView(view, R.id.tv_set_timey, "field 'tv_set_timey'", TextView.class);
    tv_set_timey_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_timem, "field 'tv_set_timem' and method 'onViewClicked'");
    target.tv_set_timem = Utils.castView(view, R.id.tv_set_timem, "field 'tv_set_timem'", TextView.class);
    tv_set_timem_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comit, "field 'tv_comit' and method 'onViewClicked'");
    target.tv_comit = Utils.castView(view, R.id.tv_comit, "field 'tv_comit'", TextView.class);
    tv_comit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sup_fqtj_qiye = Utils.findRequiredViewAsType(source, R.id.sup_fqtj_qiye, "field 'sup_fqtj_qiye'", TextView.class);
    target.rl_fqtj_add_photo = Utils.findRequiredViewAsType(source, R.id.rl_fqtj_add_photo, "field 'rl_fqtj_add_photo'", RecyclerView.class);
    target.rv_fqtj_file = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_file, "field 'rv_fqtj_file'", RecyclerView.class);
    // This view is only a click target. It is looked up without a cast and is never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_cho_qy, "method 'onViewClicked'");
    ll_cho_qy_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageSettingFragment target = this.target;
    // The target is cleared before the fields, so a second unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_set_title = null;
    target.edt_fqtj_content = null;
    target.tv_set_title_sum = null;
    target.tv_fqtj_content_sum = null;
    target.tv_commit_upfile = null;
    target.tv_set_timey = null;
    target.tv_set_timem = null;
    target.tv_comit = null;
    target.sup_fqtj_qiye = null;
    target.rl_fqtj_add_photo = null;
    target.rv_fqtj_file = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from
    // referencing the fragment.
    tv_commit_upfile_view.setOnClickListener(null);
    tv_commit_upfile_view = null;
    tv_set_timey_view.setOnClickListener(null);
    tv_set_timey_view = null;
    tv_set_timem_view.setOnClickListener(null);
    tv_set_timem_view = null;
    tv_comit_view.setOnClickListener(null);
    tv_comit_view = null;
    ll_cho_qy_view.setOnClickListener(null);
    ll_cho_qy_view = null;
  }
}
