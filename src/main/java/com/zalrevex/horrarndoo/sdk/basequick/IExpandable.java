/*
 * Data item with child items, an expanded flag and a nesting level.
 */
package com.zalrevex.horrarndoo.sdk.basequick;

import java.util.List;

/**
 * 可伸缩接口，当数据项为该接口实现类时，启用列表伸缩功能
 */

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
