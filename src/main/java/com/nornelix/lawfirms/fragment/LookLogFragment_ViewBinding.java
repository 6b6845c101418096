/*
 * Looks up the list and the no-data layout in the fragment's view by id, casting each one, and
 * stores them in LookLogFragment's fields; unbind nulls both fields again.
 */
package com.nornelix.lawfirms.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;

public class LookLogFragment_ViewBinding implements Unbinder {
  private LookLogFragment target;

  @UiThread
  public LookLogFragment_ViewBinding(LookLogFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LookLogFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.ll_no_data = null;
  }
}
