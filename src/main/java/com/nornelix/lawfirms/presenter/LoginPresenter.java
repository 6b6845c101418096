/*
 * Sends phone and password to the model and reports the reply to the view through submitSuccess or
 * showError. Unlike the other presenters here, the reply handler has no ErrorLogin branch, so
 * codes "-10086" and "-10088" are shown as plain errors.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.constant.LoginContract;
import com.nornelix.lawfirms.model.LoginMode;

import io.reactivex.functions.Consumer;

/**
 * @Description: 密码登录
 */
public class LoginPresenter extends LoginContract.LoginPresenter {

    public static LoginPresenter newInstance(){
        return new LoginPresenter();
    }

    @Override
    public LoginContract.LoginMode getModel() {
        return LoginMode.newInstance();
    }

    /**
     * Submits phone and password for login; no request is sent unless both view and model are
     * attached.
     */
    @Override
    public void LoginAccountPws(String phone, String password) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.LoginAccountPws(phone,password).subscribe(new Consumer<LoginBean>() {
            @Override
            public void accept(LoginBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
                // Only the exact string "1" counts as success; every other code goes to showError
                // with the server message.
                if(bean.getCode().equals("1")){
                    mIView.submitSuccess(bean);
                } else {
                    mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String msg) {
                // Shown even when the view is gone; the null check only gates the debug log.
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
