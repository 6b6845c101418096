/*
 * Connects SettingActivity's package-private view fields to the views in its layout and sends
 * clicks on six of them to onViewClicked. The constructor finds each view under the source root,
 * checks its type, and stores it. It keeps each clickable view in its own field so unbind can
 * later remove the listener. unbind nulls the activity's fields and detaches the listeners, and a
 * second call throws.
 */
package com.nornelix.lawfirms.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings were already released.
   */
  private SettingActivity target;

  private View view2131297021;

  private View view2131297101;

  private View view2131297172;

  private View view2131297173;

  private View view2131297176;

  private View view2131297177;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set or
   * the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131297021 = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, which
    // stops a double tap from finishing the screen or opening a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_title, tv_set_clear and tv_set_ver are only looked up and given no listener, since the
    // activity writes text into them.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_logout, "field 'tv_set_logout' and method 'onViewClicked'");
    target.tv_set_logout = Utils.castView(view, R.id.tv_set_logout, "field 'tv_set_logout'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_set_clear = Utils.findRequiredViewAsType(source, R.id.tv_set_clear, "field 'tv_set_clear'", TextView.class);
    target.tv_set_ver = Utils.findRequiredViewAsType(source, R.id.tv_set_ver, "field 'tv_set_ver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_clear, "field 'll_set_clear' and method 'onViewClicked'");
    target.ll_set_clear = Utils.castView(view, R.id.ll_set_clear, "field 'll_set_clear'", LinearLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_ver, "field 'll_set_ver' and method 'onViewClicked'");
    target.ll_set_ver = Utils.castView(view, R.id.ll_set_ver, "field 'll_set_ver'", LinearLayout.class);
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_yinsi, "field 'll_set_yinsi' and method 'onViewClicked'");
    target.ll_set_yinsi = Utils.castView(view, R.id.ll_set_yinsi, "field 'll_set_yinsi'", LinearLayout.class);
    view2131297177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_change, "field 'll_set_change' and method 'onViewClicked'");
    target.ll_set_change = Utils.castView(view, R.id.ll_set_change, "field 'll_set_change'", LinearLayout.class);
    // The view fields are matched to views by assignment, not by declaration order, so this one
    // holds ll_set_change and unbind detaches it last.
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left = null;
    target.tv_title = null;
    target.tv_set_logout = null;
    target.tv_set_clear = null;
    target.tv_set_ver = null;
    target.ll_set_clear = null;
    target.ll_set_ver = null;
    target.ll_set_yinsi = null;
    target.ll_set_change = null;

    // Each listener is removed so the views stop holding the anonymous listener and, through it,
    // the activity.
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297177.setOnClickListener(null);
    view2131297177 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
  }
}
