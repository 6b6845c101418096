/*
 * Wraps a list for WheelView, keeping the caller's list object itself, so later changes to that
 * list show once the wheel redraws.
 */
package com.nornelix.lawfirms.view.picker;

import java.util.List;

/**
 * WheelView 的数据源，条目按 toString() 显示。
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
