/*
 * Declares three requests for one screen: getPersonInfo, which returns LoginBean from a token
 * alone, getChangeHead with an avatar, and getPhoneConfig with config_name and is_web. The model
 * returns each as an Observable, the presenter mirrors them as void calls, and the view has one
 * callback per request. The view is declared before the presenter that names it, which Java
 * allows.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;

import io.reactivex.Observable;

public interface PersonInfoContract {
    interface PersonInfoMode extends IBaseModel {
        /**
         * Returns LoginBean, the same bean type that LoginContract and RegisterContract deliver.
         */
        Observable<LoginBean> getPersonInfo(String token);

        Observable<BaseDataBean> getChangeHead(String token, String avatar);

        Observable<ConfigBean> getPhoneConfig(String token, String config_name, String is_web);
    }

    interface InfoView extends IBaseActivity {
        void infoSuccess(LoginBean loginBean);

        void headSuccess(BaseDataBean baseDataBean);

        void getPhoneSuccess(ConfigBean mConfignBean);
    }

    abstract class PersonInfoPresenter extends BasePresenter<PersonInfoMode, InfoView> {
        public abstract void getPersonInfo(String token);

        public abstract void getChangeHead(String token, String avatar);

        public abstract void getPhoneConfig(String token, String config_name, String is_web);
    }
}
