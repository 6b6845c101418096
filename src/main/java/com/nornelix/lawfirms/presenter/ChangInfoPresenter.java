/*
 * Presenter for two profile edits, a nickname change and an avatar change, each sent through the
 * model with the token. Both calls follow the same flow: skip if the view or model is missing,
 * subscribe, register the subscription with mRxManager, then branch on the reply's code. "1" goes
 * to the matching success callback, "-10086" or "-10088" to showError plus ErrorLogin, and other
 * codes to showError. Failures toast and log.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.constant.ChangInfoContract;
import com.nornelix.lawfirms.model.ChangInfoMode;

import io.reactivex.functions.Consumer;

public class ChangInfoPresenter extends ChangInfoContract.ChangInfoPresenter {

    public static ChangInfoPresenter newInstance() {
        return new ChangInfoPresenter();
    }

    @Override
    public ChangInfoContract.ChangInfoMode getModel() {
        return ChangInfoMode.newInstance();
    }


    @Override
    public void onStart() {
    }


    @Override
    public void getChangeName(String token, String nickname) {
        // Returns before any network call when no view or model is bound.
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.getChangeName(token,nickname).subscribe(new Consumer<BaseDataBean>() {

            @Override
            public void accept(BaseDataBean bean) throws Exception {
                // Re-checked because the reply arrives later and the view may have detached by
                // then.
                if (mIView == null) {
                    return;
                }

                 if (bean.getCode().equals("1")){
                    mIView.nameSuccess(bean);
                }else if(bean.getCode().equals("-10086")||bean.getCode().equals("-10088")){
                     mIView.showError(bean.getMsg());
                     // ErrorLogin runs after showError, so for these two codes the view gets both
                     // calls in that order.
                     mIView.ErrorLogin();
                 }else {
                     mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void getChangeHead(String token, String  avatar) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Same flow as getChangeName; only the model call and the success callback, headSuccess,
        // differ.
        mRxManager.register(mIModel.getChangeHead(token,avatar).subscribe(new Consumer<BaseDataBean>() {

            @Override
            public void accept(BaseDataBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.headSuccess(bean);
                }else if(bean.getCode().equals("-10086")||bean.getCode().equals("-10088")){
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                }else {
                    mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                // Toasts even when the view is gone; only the log line depends on the view being
                // attached.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }
}
