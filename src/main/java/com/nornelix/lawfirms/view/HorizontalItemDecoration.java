/*
 * Adds dp-based horizontal gaps around each item of a horizontal RecyclerView, converting them to
 * pixels once in the constructor and picking the left gap by adapter position.
 */
package com.nornelix.lawfirms.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向列表的间距（单位 dp）：第一项左侧 first，其余项左侧 left，每项右侧 right。
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int first;
    private final int left;
    private final int right;

    public HorizontalItemDecoration(int first, int left, int right, Context context) {
        // Pixel values are truncated, not rounded: first = 15 at density 2.75 gives 41.25, stored
        // as 41.
        float density = context.getResources().getDisplayMetrics().density;
        this.first = (int) (first * density);
        this.left = (int) (left * density);
        this.right = (int) (right * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top and bottom stay 0; a view whose adapter position is unknown (-1) is treated like any
        // non-first item.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? first : left, 0, right, 0);
    }
}
