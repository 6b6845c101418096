/*
 * Sends two requests for one view: a config lookup and an update check. Each method checks for a
 * view and model, subscribes to the model's observable and passes the Disposable to
 * mRxManager.register. Replies are sorted by string code: "1" calls the method's success callback,
 * "-10086" or "-10088" show the message and then call ErrorLogin, and other codes only show the
 * message. Failures become a toast whether or not a view is attached.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.SettingContract;
import com.nornelix.lawfirms.model.SettingMode;

import io.reactivex.functions.Consumer;

public class SettingPresenter extends SettingContract.SettingPresenter{

    public static SettingPresenter newInstance(){
        return new SettingPresenter();
    }

    @Override
    public SettingContract.SettingMode getModel() {
        return SettingMode.newInstance();
    }

    /**
     * Empty: no request runs at start, so the view must call the methods itself.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getYinsiConfig(String token, String config_name, String is_web) {
        // If either the view or the model is missing, nothing is requested and no callback
        // follows.
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getYinsiConfig(token,config_name,is_web)
                .subscribe(new Consumer<ConfigBean>() {
                               @Override
                               public void accept(final ConfigBean bean) throws Exception {
                                   // The response may arrive after the view detached, so it is
                                   // checked before any call on it.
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
                                // The numeric code is ignored; msg is toasted before the view
                                // check, and logged only while a view exists.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }

    @Override
    public void getUpdate(String token, String app_type, String version) {
        if (mIView == null || mIModel == null){
            return;
        }
        // token, app_type and version go to the model unchanged, with no check on them here.
        mRxManager.register(mIModel.getUpdate(token,app_type,version)
                .subscribe(new Consumer<UpdateBean>() {
                               @Override
                               public void accept(final UpdateBean bean) throws Exception {
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.getUpdateSuccess(bean);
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
                                // The toast shows even when no view is attached; the debug log
                                // line is skipped in that case.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }
}
