/*
 * Carries a single refresh flag to subscribers; it is false until setNeedRefresh(true) is called.
 */
package com.nornelix.lawfirms.bean;

/**
 * 刷新通知：needRefresh 为 true 时订阅方重新加载。
 */
public class RxbusRefreshBean {
    private boolean needRefresh;

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
