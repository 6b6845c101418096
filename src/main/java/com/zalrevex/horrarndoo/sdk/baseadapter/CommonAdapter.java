/*
 * Binds one layout per item from a list held by reference, with an optional cap on the item count.
 * Holders get their click listeners from MultiItemTypeAdapter when they are created, and
 * subclasses fill each row in convert.
 */
package com.zalrevex.horrarndoo.sdk.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的RecyclerView适配器。保存调用方传入的list对象本身（不复制），
 * 调用方修改该list后notifyDataSetChanged即可刷新。布局用RecyclerView的context加载（传入的context可能是应用上下文）。
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int mLayoutId;
    private final List<T> mDatas;
    /**
     * 最多显示的条目数，-1表示不限制
     */
    private int mMaxCount = -1;

    /**
     * The context argument is not stored.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * 限制显示的条目数（不超过list的大小）
     */
    public void setMaxCount(int maxCount) {
        // Example with a 10-item list: max 3 shows 3, max 20 shows 10, 0 shows nothing, and any
        // negative value removes the limit.
        mMaxCount = maxCount;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
        // Listeners are attached once per holder, not on each bind, and they read the holder's
        // position at click time.
        setListener(holder);
        return holder;
    }

    /**
     * convert收到的position是数据在list中的下标
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position needs no adjustment because this adapter adds no header or footer rows of its
        // own.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mMaxCount < 0 ? mDatas.size() : Math.min(mMaxCount, mDatas.size());
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
