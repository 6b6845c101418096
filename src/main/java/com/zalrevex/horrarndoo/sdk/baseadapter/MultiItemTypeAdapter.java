/*
 * Base RecyclerView adapter that stores one click listener and attaches click and long-click
 * handlers to each holder's item view. The handlers read mOnItemClickListener when they fire, so
 * setting or replacing the listener after holders exist takes effect at once.
 */
package com.zalrevex.horrarndoo.sdk.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;

/**
 * RecyclerView适配器基类，提供条目点击监听
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * position为条目在RecyclerView中的位置（XRecyclerView的刷新头也计算在内）
         */
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 给条目设置点击和长按，回调时取holder当前的位置
     */
    protected void setListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition can be NO_POSITION (-1) while an adapter update is
                    // pending, so receivers must be ready for it.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener, the long press returns false and is not consumed, so normal
                // long-press handling still applies.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
    }
}
