/*
 * Contract for one row type in a multi-type list: match an item, give its layout, bind its data.
 */
package com.zalrevex.horrarndoo.sdk.baselistadapter.base;

import com.zalrevex.horrarndoo.sdk.baselistadapter.ViewHolder;

public interface ItemViewDelegate<T> {

    // 查看多类型与之匹配
    boolean isForViewType(T item, int position);

    // 返回多类型对应的布局的ID
    int getItemViewLayoutId();

    // 渲染数据
    void convert(ViewHolder holder, T data, int position);
}
