/*
 * Declares two lookups with identical arguments, token, config_name and is_web, both returning
 * ConfigBean. The view, named QuestionView here, has a separate callback for each, getSuccess and
 * getPhoneSuccess, so a result is told apart by which callback fires rather than by its type.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.ConfigBean;

import io.reactivex.Observable;

public interface ConfigContract {
    interface ConfigMode extends IBaseModel {
        /**
         * is_web is a String, not a boolean, so its value passes through as text.
         */
        Observable<ConfigBean> getConfig(String token, String config_name, String is_web);

        Observable<ConfigBean> getPhoneConfig(String token, String config_name, String is_web);
    }

    interface QuestionView extends IBaseActivity {
        void getSuccess(ConfigBean mConfignBean);
        void getPhoneSuccess(ConfigBean mConfignBean);
    }

    abstract class ConfigPresenter extends BasePresenter<ConfigMode, QuestionView> {
        public abstract void getConfig(String token, String config_name, String is_web);

        public abstract void getPhoneConfig(String token, String config_name, String is_web);
    }
}
