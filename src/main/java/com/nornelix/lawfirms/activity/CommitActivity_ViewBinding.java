/*
 * Binds the CommitActivity screen. Each listed view is looked up by id in a root view, cast to its
 * declared widget type and stored in the activity's field. Twelve of these views also get a
 * debounced click listener that passes the tapped view to the activity's single onViewClicked
 * handler. This object keeps its own references to those twelve views so that unbind can detach
 * each listener after clearing the activity's fields. Construction fails if any id is missing from
 * the layout or resolves to a different widget type, and unbind is valid only once.
 */
package com.nornelix.lawfirms.activity;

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

public class CommitActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; the null check there depends on this
   * field alone.
   */
  private CommitActivity target;

  /**
   * One field per clickable view. Only unbind reads them, to remove the listener and drop the
   * reference, so they must stay set until then.
   */
  private View view7f0801bd;

  private View view7f0800e3;

  private View view7f08012a;

  private View view7f08012b;

  private View view7f08012f;

  private View view7f080130;

  private View view7f080129;

  private View view7f08012c;

  private View view7f08012d;

  private View view7f080241;

  private View view7f080240;

  private View view7f080121;

  public CommitActivity_ViewBinding(CommitActivity target) {
    // Defaults the search root to the window's decor view, which holds the layout only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CommitActivity_ViewBinding(final CommitActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click sources use a find-then-cast pair. The found View is
    // reused for the listener, while castView checks that it is a RelativeLayout and throws with
    // the field description if it is not.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view7f0801bd = view;
    // Each tap is forwarded with the tapped view as its argument; that argument is the only thing
    // telling the twelve sources apart inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // need no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // These image views, like img_fqtj_ls and img_fqtj_qy below, are bound without any listener.
    target.img_fqtj_guding = Utils.findRequiredViewAsType(source, R.id.img_fqtj_guding, "field 'img_fqtj_guding'", ImageView.class);
    target.img_fqtj_linshi = Utils.findRequiredViewAsType(source, R.id.img_fqtj_linshi, "field 'img_fqtj_linshi'", ImageView.class);
    target.img_fqtj_shunxu = Utils.findRequiredViewAsType(source, R.id.img_fqtj_shunxu, "field 'img_fqtj_shunxu'", ImageView.class);
    target.img_fqtj_tongbu = Utils.findRequiredViewAsType(source, R.id.img_fqtj_tongbu, "field 'img_fqtj_tongbu'", ImageView.class);
    // img_fqtj_lin_add is the only ImageView in this class that also gets a click listener.
    view = Utils.findRequiredView(source, R.id.img_fqtj_lin_add, "field 'img_fqtj_lin_add' and method 'onViewClicked'");
    target.img_fqtj_lin_add = Utils.castView(view, R.id.img_fqtj_lin_add, "field 'img_fqtj_lin_add'", ImageView.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_fqtj_ls = Utils.findRequiredViewAsType(source, R.id.img_fqtj_ls, "field 'img_fqtj_ls'", ImageView.class);
    target.img_fqtj_qy = Utils.findRequiredViewAsType(source, R.id.img_fqtj_qy, "field 'img_fqtj_qy'", ImageView.class);
    // ll_fqtj_guding, ll_fqtj_linshi, ll_fqtj_shunxu and ll_fqtj_tongbu are bound identically,
    // each cast to LinearLayout and each feeding the same handler.
    view = Utils.findRequiredView(source, R.id.ll_fqtj_guding, "field 'll_fqtj_guding' and method 'onViewClicked'");
    target.ll_fqtj_guding = Utils.castView(view, R.id.ll_fqtj_guding, "field 'll_fqtj_guding'", LinearLayout.class);
    view7f08012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_linshi, "field 'll_fqtj_linshi' and method 'onViewClicked'");
    target.ll_fqtj_linshi = Utils.castView(view, R.id.ll_fqtj_linshi, "field 'll_fqtj_linshi'", LinearLayout.class);
    view7f08012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_shunxu, "field 'll_fqtj_shunxu' and method 'onViewClicked'");
    target.ll_fqtj_shunxu = Utils.castView(view, R.id.ll_fqtj_shunxu, "field 'll_fqtj_shunxu'", LinearLayout.class);
    view7f08012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_tongbu, "field 'll_fqtj_tongbu' and method 'onViewClicked'");
    target.ll_fqtj_tongbu = Utils.castView(view, R.id.ll_fqtj_tongbu, "field 'll_fqtj_tongbu'", LinearLayout.class);
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_fqtj_choose and ll_fqtj_shezhi are plain fields with no listener, unlike the rows around
    // them.
    target.ll_fqtj_choose = Utils.findRequiredViewAsType(source, R.id.ll_fqtj_choose, "field 'll_fqtj_choose'", LinearLayout.class);
    target.ll_fqtj_shezhi = Utils.findRequiredViewAsType(source, R.id.ll_fqtj_shezhi, "field 'll_fqtj_shezhi'", LinearLayout.class);
    // ll_fqtj_choose_gliu is clickable; ll_fqlx, bound right after it, is not.
    view = Utils.findRequiredView(source, R.id.ll_fqtj_choose_gliu, "field 'll_fqtj_choose_gliu' and method 'onViewClicked'");
    target.ll_fqtj_choose_gliu = Utils.castView(view, R.id.ll_fqtj_choose_gliu, "field 'll_fqtj_choose_gliu'", LinearLayout.class);
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_fqlx = Utils.findRequiredViewAsType(source, R.id.ll_fqlx, "field 'll_fqlx'", LinearLayout.class);
    // ll_fqtj_ls and ll_fqtj_qy each get their own stored reference and listener, so removing
    // either binding means editing both the constructor and unbind.
    view = Utils.findRequiredView(source, R.id.ll_fqtj_ls, "field 'll_fqtj_ls' and method 'onViewClicked'");
    target.ll_fqtj_ls = Utils.castView(view, R.id.ll_fqtj_ls, "field 'll_fqtj_ls'", LinearLayout.class);
    view7f08012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_qy, "field 'll_fqtj_qy' and method 'onViewClicked'");
    target.ll_fqtj_qy = Utils.castView(view, R.id.ll_fqtj_qy, "field 'll_fqtj_qy'", LinearLayout.class);
    view7f08012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two inputs and the two count labels are stored as plain fields; nothing here connects
    // typing in an input to its label.
    target.edt_fqtj_title = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_title, "field 'edt_fqtj_title'", EditText.class);
    target.edt_fqtj_content = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_content, "field 'edt_fqtj_content'", EditText.class);
    target.tv_fqtj_title_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_title_sum, "field 'tv_fqtj_title_sum'", TextView.class);
    target.tv_fqtj_content_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_content_sum, "field 'tv_fqtj_content_sum'", TextView.class);
    target.tv_fqtj_first_liuname = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_first_liuname, "field 'tv_fqtj_first_liuname'", TextView.class);
    // tv_commit_upfile and tv_comit are TextViews that act as buttons: each is stored in a field
    // and also receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_commit_upfile, "field 'tv_commit_upfile' and method 'onViewClicked'");
    target.tv_commit_upfile = Utils.castView(view, R.id.tv_commit_upfile, "field 'tv_commit_upfile'", TextView.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comit, "field 'tv_comit' and method 'onViewClicked'");
    target.tv_comit = Utils.castView(view, R.id.tv_comit, "field 'tv_comit'", TextView.class);
    view7f080240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_have_peo = Utils.findRequiredViewAsType(source, R.id.tv_have_peo, "field 'tv_have_peo'", TextView.class);
    target.sup_fqtj_qiye = Utils.findRequiredViewAsType(source, R.id.sup_fqtj_qiye, "field 'sup_fqtj_qiye'", TextView.class);
    // The four RecyclerView fields are bound by type only. No adapter or layout manager is set
    // here, so they show nothing until the activity supplies them.
    target.rl_fqtj_add_photo = Utils.findRequiredViewAsType(source, R.id.rl_fqtj_add_photo, "field 'rl_fqtj_add_photo'", RecyclerView.class);
    target.rv_fqtj_liu = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_liu, "field 'rv_fqtj_liu'", RecyclerView.class);
    target.rv_fqtj_shezhi = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_shezhi, "field 'rv_fqtj_shezhi'", RecyclerView.class);
    target.rv_fqtj_file = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_file, "field 'rv_fqtj_file'", RecyclerView.class);
    target.tv_normal_title = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tv_normal_title'", TextView.class);
    target.img_normal_next = Utils.findRequiredViewAsType(source, R.id.img_normal_next, "field 'img_normal_next'", ImageView.class);
    // ll_cho_qy has a click binding but no field in the activity. Its description therefore names
    // only the method, the view is not cast, and view7f080121 is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_cho_qy, "method 'onViewClicked'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity outlives them, and
    // makes any later access fail with a NullPointerException instead of touching a stale view.
    target.rl_left = null;
    target.tv_title = null;
    target.img_fqtj_guding = null;
    target.img_fqtj_linshi = null;
    target.img_fqtj_shunxu = null;
    target.img_fqtj_tongbu = null;
    target.img_fqtj_lin_add = null;
    target.img_fqtj_ls = null;
    target.img_fqtj_qy = null;
    target.ll_fqtj_guding = null;
    target.ll_fqtj_linshi = null;
    target.ll_fqtj_shunxu = null;
    target.ll_fqtj_tongbu = null;
    target.ll_fqtj_choose = null;
    target.ll_fqtj_shezhi = null;
    target.ll_fqtj_choose_gliu = null;
    target.ll_fqlx = null;
    target.ll_fqtj_ls = null;
    target.ll_fqtj_qy = null;
    target.edt_fqtj_title = null;
    target.edt_fqtj_content = null;
    target.tv_fqtj_title_sum = null;
    target.tv_fqtj_content_sum = null;
    target.tv_fqtj_first_liuname = null;
    target.tv_commit_upfile = null;
    target.tv_comit = null;
    target.tv_have_peo = null;
    target.sup_fqtj_qiye = null;
    target.rl_fqtj_add_photo = null;
    target.rv_fqtj_liu = null;
    target.rv_fqtj_shezhi = null;
    target.rv_fqtj_file = null;
    target.tv_normal_title = null;
    target.img_normal_next = null;

    // Each listener is removed before its reference is dropped; the anonymous listeners captured
    // the activity, so this removes the path from the views back to it.
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
    view7f08012a.setOnClickListener(null);
    view7f08012a = null;
    view7f08012b.setOnClickListener(null);
    view7f08012b = null;
    view7f08012f.setOnClickListener(null);
    view7f08012f = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f08012c.setOnClickListener(null);
    view7f08012c = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080240.setOnClickListener(null);
    view7f080240 = null;
    // ll_cho_qy is detached here as well, although the activity never had a field for it.
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
