/*
 * Handles sign-up, SMS code requests, password reset and two config lookups for one view. Each
 * method checks that a view and a model are attached, subscribes to the model's observable and
 * passes the Disposable to mRxManager.register. register, createSmsCode and ForgotPassw split
 * replies two ways only: "1" gives success and anything else shows the message. The two config
 * lookups also send "-10086" and "-10088" to ErrorLogin after the message. Each of the five error
 * handlers toasts the failure message before checking the view.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.constant.RegisterContract;
import com.nornelix.lawfirms.model.RegisterMode;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends RegisterContract.RegisterPresenter{


    public static RegisterPresenter newInstance(){
        return new RegisterPresenter();
    }

    @Override
    public RegisterContract.RegisterMode getModel() {
        return RegisterMode.newInstance();
    }

    /**
     * Empty: no request runs at start.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void register(String phone, String password, String password_confirm, String code) {
        // A missing view or model drops the request silently, with no toast or error.
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.register(phone,password,password_confirm,code)
                .subscribe(new Consumer<LoginBean>() {
                               @Override
                               public void accept(LoginBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   // No ErrorLogin branch here, so "-10086" or "-10088" are
                                   // treated like any other failure code and only the message is
                                   // shown.
                                   if (bean.getCode().equals("1")) {
                                       mIView.submitSuccess(bean);
                                   } else {
                                       mIView.showError(bean.getMsg());
                                   }
                               }
                           },
                        new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                // The toast does not depend on the view, so it shows even if the
                                // view has detached; only the log line needs one.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    @Override
    public void createSmsCode(String phone, String type) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.createSmsCode(phone,type)
                .subscribe(new Consumer<BaseDataBean>() {
                               @Override
                               public void accept(final BaseDataBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.getCodeSuccesss(bean);
                                   } else {
                                       mIView.showError(bean.getMsg());
                                   }
                               }
                           },
                        new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    @Override
    public void ForgotPassw(String phone, String password, String password_confirm, String code) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.ForgotPassw(phone,password,password_confirm,code)
                .subscribe(new Consumer<LoginBean>() {
                               @Override
                               public void accept(LoginBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   // As in register, every code except "1" ends in showError, with
                                   // no ErrorLogin call.
                                   if (bean.getCode().equals("1")) {
                                       mIView.submitSuccess(bean);
                                   } else {
                                       mIView.showError(bean.getMsg());
                                   }
                               }
                           },
                        new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    @Override
    public void getXieyiConfig(String token, String config_name, String is_web) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getXieyiConfig(token,config_name,is_web)
                .subscribe(new Consumer<ConfigBean>() {
                               @Override
                               public void accept(final ConfigBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.getXieyiSuccess(bean);
                                   } else if (bean.getCode().equals("-10086") || bean.getCode().equals("-10088")){
                                       mIView.showError(bean.getMsg());
                                       mIView.ErrorLogin();
                                   } else {
                                       mIView.showError(bean.getMsg());
                                   }
                               }
                           },
                        new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    @Override
    public void getYinsiConfig(String token, String config_name, String is_web) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getYinsiConfig(token,config_name,is_web)
                .subscribe(new Consumer<ConfigBean>() {
                               @Override
                               public void accept(final ConfigBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.getYinsiSuccess(bean);
                                   } else if (bean.getCode().equals("-10086") || bean.getCode().equals("-10088")){
                                       mIView.showError(bean.getMsg());
                                       mIView.ErrorLogin();
                                   } else {
                                       mIView.showError(bean.getMsg());
                                   }
                               }
                           },
                        new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                // The toast fires before the view check, so it is shown whatever
                                // the view's state.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }
}
