/*
 * Holds one model, one view and one RxManager per presenter; attachMV fills in the model and view
 * and then runs onStart, and detachMV cancels requests and drops both references.
 */
package com.zalrevex.horrarndoo.sdk.base;

import com.zalrevex.horrarndoo.sdk.RxManager;

/**
 * 所有Presenter的父类。M为Model接口，V为View接口。
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseActivity> {

    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    /**
     * 返回presenter对应的model
     */
    public abstract M getModel();

    /**
     * 绑定view和model之后调用
     */
    public abstract void onStart();

    /**
     * 绑定view和model；须在view发起请求之前调用
     */
    public void attachMV(V view) {
        // The model is obtained before onStart, so onStart may use both mIModel and mIView.
        mIModel = getModel();
        mIView = view;
        onStart();
    }

    /**
     * 解绑：未完成的请求被取消，之后到达的回调因mIView为null被丢弃
     */
    public void detachMV() {
        // Subscriptions are cancelled before the view is cleared.
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }
}
