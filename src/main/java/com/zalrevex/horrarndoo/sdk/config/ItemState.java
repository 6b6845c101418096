package com.zalrevex.horrarndoo.sdk.config;

/**
 * 通用状态类
 */
public class ItemState {
    /**
     * 已读
     */
    public static final int STATE_IS_READ = 1;
    /**
     * 未读
     */
    public static final int STATE_IS_NO_READ = 0;
}
