/*
 * Connects a grid cell's views to its holder. The constructor looks up the image view and the
 * delete container in the cell by id and stores them on the holder, and unbind clears both fields.
 */
package com.nornelix.lawfirms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.lawfirms.R;

public class GridImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GridImageAdapter.ViewHolder target;

    public GridImageAdapter$ViewHolder_ViewBinding(GridImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'mImg'", ImageView.class);
        target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GridImageAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.ll_del = null;
    }
}
