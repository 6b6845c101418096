/*
 * Connects WaitFragment's list and empty-state fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.nornelix.lawfirms.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;

public class WaitFragment_ViewBinding implements Unbinder {
  private WaitFragment target;

  public WaitFragment_ViewBinding(WaitFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws and the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.ll_no_data = null;
  }
}
