/*
 * Presenter that fetches configuration entries through the model, once via getConfig and once via
 * getPhoneConfig, and hands the ConfigBean to getSuccess or getPhoneSuccess respectively. Both
 * share the same guard, the same registration with mRxManager and the same code branching: "1" to
 * success, "-10086" or "-10088" to showError then ErrorLogin, and other codes to showError. The
 * two requests do not depend on each other.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.constant.ConfigContract;
import com.nornelix.lawfirms.model.ConfigMode;

import io.reactivex.functions.Consumer;

/**
 * Presenter for config loads; both calls take token, config_name and is_web and return ConfigBean.
 */
public class ConfigPresenter extends ConfigContract.ConfigPresenter {

    public static ConfigPresenter newInstance() {
        return new ConfigPresenter();
    }

    @Override
    public ConfigContract.ConfigMode getModel() {
        return ConfigMode.newInstance();
    }


    @Override
    public void onStart() {
    }


    @Override
    public void getConfig(String token, String config_name, String is_web) {
        // Skips the request entirely when no view or model is bound.
        if (mIView == null || mIModel == null) {
            return;
        }

        // token, config_name and is_web pass through as given; this class builds none of them.
        mRxManager.register(mIModel.getConfig(token,config_name,is_web).subscribe(new Consumer<ConfigBean>() {

            @Override
            public void accept(ConfigBean bean) throws Exception {
                // The reply can arrive after the view detaches, hence the second check.
                if (mIView == null) {
                    return;
                }

                // Only the exact string "1" counts as success; any other code not listed below
                // falls to showError.
                if (bean.getCode().equals("1")){
                    mIView.getSuccess(bean);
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
                // The toast does not depend on the view; the log line does.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void getPhoneConfig(String token, String config_name, String is_web) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Same flow as getConfig; the replies differ only in which view callback receives them, so
        // the view can tell the two loads apart.
        mRxManager.register(mIModel.getPhoneConfig(token,config_name,is_web).subscribe(new Consumer<ConfigBean>() {

            @Override
            public void accept(ConfigBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.getPhoneSuccess(bean);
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
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

}
