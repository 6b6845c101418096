/*
 * Looks up the list, the no-data layout and the search box in the fragment's view by id, casting
 * each one, and stores them in ManageLogFragment's fields. unbind nulls all three fields again and
 * clears its own reference to the fragment.
 */
package com.nornelix.lawfirms.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

public class ManageLogFragment_ViewBinding implements Unbinder {
  private ManageLogFragment target;

  @UiThread
  public ManageLogFragment_ViewBinding(ManageLogFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.edtSearchSearch = Utils.findRequiredViewAsType(source, R.id.edt_search_search, "field 'edtSearchSearch'", ClearableEditTextWithIcon.class);
  }

  @Override
  public void unbind() {
    ManageLogFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.ll_no_data = null;
    target.edtSearchSearch = null;
  }
}
