/*
 * Items implementing this report an int type that picks their layout.
 */
package com.zalrevex.horrarndoo.sdk.basequick;

/**
 * 多布局接口，当数据项为该接口实现类时，启用多布局功能
 */
public interface MultiItemEntity {
    int getItemType();//返回条目类型
}
