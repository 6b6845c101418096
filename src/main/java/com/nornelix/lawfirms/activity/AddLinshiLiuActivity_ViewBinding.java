/*
 * Finds the activity's views under the given root, casts them and assigns the target's fields.
 * Each of the four clickable views gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and the view is kept in a field so unbind can detach its listener. unbind
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;

public class AddLinshiLiuActivity_ViewBinding implements Unbinder {
  private AddLinshiLiuActivity target;

  /**
   * Kept only so unbind can remove the click listener from the rl_left view; the next three fields
   * play the same role for tv_right, tv_add_num and tv_add_sure.
   */
  private View view2131231165;

  private View view2131231359;

  private View view2131231284;

  private View view2131231285;

  public AddLinshiLiuActivity_ViewBinding(AddLinshiLiuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLinshiLiuActivity_ViewBinding(final AddLinshiLiuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_title and rv_add_liu get no click listener, so neither has a view field kept for unbind.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_num, "field 'tv_add_num' and method 'onViewClicked'");
    target.tv_add_num = Utils.castView(view, R.id.tv_add_num, "field 'tv_add_num'", TextView.class);
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sure, "field 'tv_add_sure' and method 'onViewClicked'");
    target.tv_add_sure = Utils.castView(view, R.id.tv_add_sure, "field 'tv_add_sure'", TextView.class);
    view2131231285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_add_liu = Utils.findRequiredViewAsType(source, R.id.rv_add_liu, "field 'rv_add_liu'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddLinshiLiuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first, then each stored view has its listener removed and is dropped.
    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.tv_add_num = null;
    target.tv_add_sure = null;
    target.rv_add_liu = null;

    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
