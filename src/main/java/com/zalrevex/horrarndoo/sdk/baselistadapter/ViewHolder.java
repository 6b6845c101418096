package com.zalrevex.horrarndoo.sdk.baselistadapter;

/**
 * ListView/GridView用的ViewHolder；目前只有ItemViewDelegate引用这个类型
 */
public class ViewHolder {
}
