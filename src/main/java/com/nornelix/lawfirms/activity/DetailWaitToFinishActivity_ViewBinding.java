/*
 * Binds the views of DetailWaitToFinishActivity from a root view into the activity's fields and
 * undoes that binding. The constructor looks up every view by id and casts it to its field type.
 * Only rl_left gets a click listener, which forwards to the activity's onViewClicked. unbind()
 * clears the fields and detaches that listener, and it may be called only once.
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

public class DetailWaitToFinishActivity_ViewBinding implements Unbinder {
  private DetailWaitToFinishActivity target;

  /**
   * Keeps the clickable rl_left view so that unbind() can remove its listener after the activity's
   * own field has been set to null.
   */
  private View view2131231165;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public DetailWaitToFinishActivity_ViewBinding(DetailWaitToFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailWaitToFinishActivity_ViewBinding(final DetailWaitToFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is not in the layout. That
    // makes a missing view fail at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    view2131231165 = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are only looked up and cast to their field types; none of them gets a
    // listener here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_wait_state = Utils.findRequiredViewAsType(source, R.id.tv_wait_state, "field 'tv_wait_state'", TextView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tv_detail_name'", TextView.class);
    target.tv_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tv_detail_time'", TextView.class);
    target.tv_detail_nowname = Utils.findRequiredViewAsType(source, R.id.tv_detail_nowname, "field 'tv_detail_nowname'", TextView.class);
    target.rv_detail_liu = Utils.findRequiredViewAsType(source, R.id.rv_detail_liu, "field 'rv_detail_liu'", RecyclerView.class);
    target.rv_detail_pho = Utils.findRequiredViewAsType(source, R.id.rv_detail_pho, "field 'rv_detail_pho'", RecyclerView.class);
    target.rv_detail_file = Utils.findRequiredViewAsType(source, R.id.rv_detail_file, "field 'rv_detail_file'", RecyclerView.class);
    target.rv_detail_peop = Utils.findRequiredViewAsType(source, R.id.rv_detail_peop, "field 'rv_detail_peop'", RecyclerView.class);
    target.img_wait_state = Utils.findRequiredViewAsType(source, R.id.img_wait_state, "field 'img_wait_state'", ImageView.class);
    target.ll_picture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.ll_phofile = Utils.findRequiredViewAsType(source, R.id.ll_phofile, "field 'll_phofile'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailWaitToFinishActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so later calls hit the check above.
    this.target = null;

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
    target.rv_detail_peop = null;
    target.img_wait_state = null;
    target.ll_picture = null;
    target.ll_file = null;
    target.ll_phofile = null;
    target.ll_content = null;
    target.tv_detail_content = null;

    // Removing the listener drops the anonymous listener, which captures target, so the view no
    // longer keeps the activity reachable.
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
  }
}
