/*
 * Sends three requests for one view (person info, avatar change, phone config) and routes each
 * reply to that view. Each public method checks that a view and a model are attached, takes an
 * observable from the model, subscribes and passes the returned Disposable to mRxManager.register.
 * Replies are sorted by their string code: "1" goes to the method's own success callback, "-10086"
 * or "-10088" show the message and then call ErrorLogin, and any other code only shows the
 * message. Failures arrive in an RxManager.ConsumerError, whose numeric code is never read.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.constant.PersonInfoContract;
import com.nornelix.lawfirms.model.PersonInfoMode;

import io.reactivex.functions.Consumer;

public class PersonInfoPresenter extends PersonInfoContract.PersonInfoPresenter{

    /**
     * Each call returns a new, separate presenter.
     */
    public static PersonInfoPresenter newInstance(){
        return new PersonInfoPresenter();
    }

    @Override
    public PersonInfoContract.PersonInfoMode getModel() {
        return PersonInfoMode.newInstance();
    }

    /**
     * Left empty, so nothing is requested when the presenter starts and each fetch waits for an
     * explicit call.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getPersonInfo(String token) {
        // With no view to report to or no model to ask, the call returns at once: no request is
        // made and no callback or error reaches anyone.
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getPersonInfo(token)
                .subscribe(new Consumer<LoginBean>() {
                               @Override
                               public void accept(final LoginBean bean) throws Exception {
                                   // The reply can arrive after the view has gone, so the view is
                                   // checked again before any call on it.
                                   if (mIView == null) {
                                       return;
                                   }
                                   // Codes are compared as strings, so a reply with code "1"
                                   // passes the whole LoginBean to infoSuccess, while "01" would
                                   // fall to the last branch.
                                   if (bean.getCode().equals("1")) {
                                       mIView.infoSuccess(bean);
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
                                if (mIView == null) {
                                    return;
                                }
                                mIView.showError(msg);
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    /**
     * Same flow as getPersonInfo; token and avatar go to the model as given, and a "1" reply
     * reaches headSuccess as a BaseDataBean.
     */
    @Override
    public void getChangeHead(String token, String avatar) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getChangeHead(token,avatar)
                .subscribe(new Consumer<BaseDataBean>() {
                               @Override
                               public void accept(final BaseDataBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.headSuccess(bean);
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
                                if (mIView == null) {
                                    return;
                                }
                                mIView.showError(msg);
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    /**
     * Reads the config entry named by config_name; is_web is passed on as a string with no check
     * here.
     */
    @Override
    public void getPhoneConfig(String token, String config_name, String is_web) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getPhoneConfig(token,config_name,is_web)
                .subscribe(new Consumer<ConfigBean>() {
                               @Override
                               public void accept(final ConfigBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.getPhoneSuccess(bean);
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
                                // Unlike the two handlers above, a failure here is shown as a
                                // toast before the view check, so it appears even after the view
                                // is gone, and showError is not called; the log line is written
                                // only while a view is attached.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }
}
