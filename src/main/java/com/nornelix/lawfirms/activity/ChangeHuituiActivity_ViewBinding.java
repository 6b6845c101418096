/*
 * Binds the views of the ChangeHuituiActivity layout to the activity's fields and sends clicks on
 * twelve of them to the activity's single onViewClicked method. The constructor looks up each view
 * by resource id under a root view and casts it to the field's widget type. For each clickable
 * view it attaches a DebouncingOnClickListener that passes the clicked View on, so onViewClicked
 * has to tell the views apart by id. Each clickable view is also kept in its own private field,
 * which lets unbind detach the listener later. unbind is meant to be called once: it clears the
 * target's fields and the listeners, and a second call throws IllegalStateException.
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

public class ChangeHuituiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private ChangeHuituiActivity target;

  /**
   * The view… fields each hold one clickable view only so that unbind can remove its listener.
   * There is one such field per listener set in the constructor.
   */
  private View view2131231165;

  private View view2131230947;

  private View view2131231018;

  private View view2131231019;

  private View view2131231023;

  private View view2131231024;

  private View view2131231017;

  private View view2131231020;

  private View view2131231021;

  private View view2131231297;

  private View view2131231296;

  private View view2131231009;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise the required lookups fail.
   */
  public ChangeHuituiActivity_ViewBinding(ChangeHuituiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed sequence. The first id that is missing from source stops the
   * binding with an error, leaving the fields after it unset.
   */
  public ChangeHuituiActivity_ViewBinding(final ChangeHuituiActivity target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view. It is stored in that view's own field
    // before the next lookup overwrites it.
    View view;
    // The description string is only used in the error message if R.id.rl_left is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    // castView checks that the view found is a RelativeLayout before it is assigned, so a layout
    // that uses another widget type fails here rather than at a later use.
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread post. If two taps land on any bound views before that
    // post runs, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a plain typed lookup: the view gets no listener and no private field, so unbind only
    // nulls the target's reference to it.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_fqtj_guding = Utils.findRequiredViewAsType(source, R.id.img_fqtj_guding, "field 'img_fqtj_guding'", ImageView.class);
    target.img_fqtj_linshi = Utils.findRequiredViewAsType(source, R.id.img_fqtj_linshi, "field 'img_fqtj_linshi'", ImageView.class);
    target.img_fqtj_shunxu = Utils.findRequiredViewAsType(source, R.id.img_fqtj_shunxu, "field 'img_fqtj_shunxu'", ImageView.class);
    target.img_fqtj_tongbu = Utils.findRequiredViewAsType(source, R.id.img_fqtj_tongbu, "field 'img_fqtj_tongbu'", ImageView.class);
    // This ImageView is clickable as well, unlike the other img_fqtj_ views bound around it.
    view = Utils.findRequiredView(source, R.id.img_fqtj_lin_add, "field 'img_fqtj_lin_add' and method 'onViewClicked'");
    target.img_fqtj_lin_add = Utils.castView(view, R.id.img_fqtj_lin_add, "field 'img_fqtj_lin_add'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_fqtj_ls = Utils.findRequiredViewAsType(source, R.id.img_fqtj_ls, "field 'img_fqtj_ls'", ImageView.class);
    target.img_fqtj_qy = Utils.findRequiredViewAsType(source, R.id.img_fqtj_qy, "field 'img_fqtj_qy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fqtj_guding, "field 'll_fqtj_guding' and method 'onViewClicked'");
    target.ll_fqtj_guding = Utils.castView(view, R.id.ll_fqtj_guding, "field 'll_fqtj_guding'", LinearLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_linshi, "field 'll_fqtj_linshi' and method 'onViewClicked'");
    target.ll_fqtj_linshi = Utils.castView(view, R.id.ll_fqtj_linshi, "field 'll_fqtj_linshi'", LinearLayout.class);
    view2131231019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_shunxu, "field 'll_fqtj_shunxu' and method 'onViewClicked'");
    target.ll_fqtj_shunxu = Utils.castView(view, R.id.ll_fqtj_shunxu, "field 'll_fqtj_shunxu'", LinearLayout.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_tongbu, "field 'll_fqtj_tongbu' and method 'onViewClicked'");
    target.ll_fqtj_tongbu = Utils.castView(view, R.id.ll_fqtj_tongbu, "field 'll_fqtj_tongbu'", LinearLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_fqtj_choose and ll_fqtj_shezhi are bound without a click listener, even though the
    // neighbouring ll_fqtj_ rows have one.
    target.ll_fqtj_choose = Utils.findRequiredViewAsType(source, R.id.ll_fqtj_choose, "field 'll_fqtj_choose'", LinearLayout.class);
    target.ll_fqtj_shezhi = Utils.findRequiredViewAsType(source, R.id.ll_fqtj_shezhi, "field 'll_fqtj_shezhi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fqtj_choose_gliu, "field 'll_fqtj_choose_gliu' and method 'onViewClicked'");
    target.ll_fqtj_choose_gliu = Utils.castView(view, R.id.ll_fqtj_choose_gliu, "field 'll_fqtj_choose_gliu'", LinearLayout.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_fqlx = Utils.findRequiredViewAsType(source, R.id.ll_fqlx, "field 'll_fqlx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fqtj_ls, "field 'll_fqtj_ls' and method 'onViewClicked'");
    target.ll_fqtj_ls = Utils.castView(view, R.id.ll_fqtj_ls, "field 'll_fqtj_ls'", LinearLayout.class);
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fqtj_qy, "field 'll_fqtj_qy' and method 'onViewClicked'");
    target.ll_fqtj_qy = Utils.castView(view, R.id.ll_fqtj_qy, "field 'll_fqtj_qy'", LinearLayout.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These TextViews are bound for display only. They get no listeners, so clicks on them do not
    // reach onViewClicked.
    target.tv_fqtj_title_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_title_sum, "field 'tv_fqtj_title_sum'", TextView.class);
    target.tv_fqtj_content_sum = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_content_sum, "field 'tv_fqtj_content_sum'", TextView.class);
    target.tv_fqtj_first_liuname = Utils.findRequiredViewAsType(source, R.id.tv_fqtj_first_liuname, "field 'tv_fqtj_first_liuname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_upfile, "field 'tv_commit_upfile' and method 'onViewClicked'");
    target.tv_commit_upfile = Utils.castView(view, R.id.tv_commit_upfile, "field 'tv_commit_upfile'", TextView.class);
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comit, "field 'tv_comit' and method 'onViewClicked'");
    target.tv_comit = Utils.castView(view, R.id.tv_comit, "field 'tv_comit'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_have_peo = Utils.findRequiredViewAsType(source, R.id.tv_have_peo, "field 'tv_have_peo'", TextView.class);
    target.sup_fqtj_qiye = Utils.findRequiredViewAsType(source, R.id.sup_fqtj_qiye, "field 'sup_fqtj_qiye'", TextView.class);
    // The two title and content inputs are bound as plain EditText and need no listener here.
    target.edt_fqtj_title = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_title, "field 'edt_fqtj_title'", EditText.class);
    target.edt_fqtj_content = Utils.findRequiredViewAsType(source, R.id.edt_fqtj_content, "field 'edt_fqtj_content'", EditText.class);
    // Four RecyclerViews are assigned to fields for the activity to fill with adapters. Nothing
    // beyond the lookup is set on them here.
    target.rl_fqtj_add_photo = Utils.findRequiredViewAsType(source, R.id.rl_fqtj_add_photo, "field 'rl_fqtj_add_photo'", RecyclerView.class);
    target.rv_fqtj_file = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_file, "field 'rv_fqtj_file'", RecyclerView.class);
    target.rv_fqtj_liu = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_liu, "field 'rv_fqtj_liu'", RecyclerView.class);
    target.rv_fqtj_shezhi = Utils.findRequiredViewAsType(source, R.id.rv_fqtj_shezhi, "field 'rv_fqtj_shezhi'", RecyclerView.class);
    target.tv_normal_title = Utils.findRequiredViewAsType(source, R.id.tv_normal_title, "field 'tv_normal_title'", TextView.class);
    target.img_normal_next = Utils.findRequiredViewAsType(source, R.id.img_normal_next, "field 'img_normal_next'", ImageView.class);
    // ll_cho_qy is bound only for its click: the target gets no field for it. view2131231009 is
    // therefore the only reference this class keeps to that view.
    view = Utils.findRequiredView(source, R.id.ll_cho_qy, "method 'onViewClicked'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHuituiActivity target = this.target;
    // Guards against a second unbind. After the first call target is null, so repeating the call
    // throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the binding's reference first, so the activity is no longer reachable from this
    // object even if a later step fails.
    this.target = null;

    // Nulls every view field the constructor assigned, in the same order, so the activity stops
    // holding its views after unbinding.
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
    target.tv_fqtj_title_sum = null;
    target.tv_fqtj_content_sum = null;
    target.tv_fqtj_first_liuname = null;
    target.tv_commit_upfile = null;
    target.tv_comit = null;
    target.tv_have_peo = null;
    target.sup_fqtj_qiye = null;
    target.edt_fqtj_title = null;
    target.edt_fqtj_content = null;
    target.rl_fqtj_add_photo = null;
    target.rv_fqtj_file = null;
    target.rv_fqtj_liu = null;
    target.rv_fqtj_shezhi = null;
    target.tv_normal_title = null;
    target.img_normal_next = null;

    // Each anonymous listener captures the final target. Removing it from the view drops that
    // reference, and nulling the field releases the view from this object.
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
    // ll_cho_qy is released last. It has no target field to clear above, so this step is its only
    // cleanup.
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
  }
}
