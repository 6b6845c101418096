/*
 * Binds the fragment's list and empty view from the inflated layout, and clears them again on
 * unbind. The constructor looks up each view by its id and fails if one is missing or of the wrong
 * type. unbind clears the target, so a second call throws.
 */
package com.nornelix.lawfirms.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;

public class AlreadyFragment_ViewBinding implements Unbinder {
  private AlreadyFragment target;

  @UiThread
  public AlreadyFragment_ViewBinding(AlreadyFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is not found.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyFragment target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.ll_no_data = null;
  }
}
