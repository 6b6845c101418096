/*
 * A GridLayoutManager whose list never takes vertical scroll gestures for itself.
 */
package com.nornelix.lawfirms.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在滚动页面里的网格：自身不纵向滚动，按内容高度全部展开，由外层页面滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false stops the RecyclerView from consuming vertical drags and leaves them to the
     * enclosing scroll container.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
