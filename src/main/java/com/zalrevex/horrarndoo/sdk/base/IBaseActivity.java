package com.zalrevex.horrarndoo.sdk.base;

/**
 * 所有View接口的父接口，presenter通过mIView调用
 */
public interface IBaseActivity {

    /**
     * 显示服务器返回的提示信息（msg可能为null）
     */
    void showError(String msg);

    /**
     * 登录失效：清除登录信息并回到登录页；同一界面多次调用只处理一次
     */
    void ErrorLogin();

    /**
     * 显示等待框
     */
    void showWaitDialog(String msg);

    /**
     * 隐藏等待框
     */
    void hideWaitDialog();
}
