package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;

import io.reactivex.Observable;

/**
 * Mixes three result types, and each model call has a view callback taking its type.
 */
public interface PersonInfoContract {
    interface PersonInfoMode extends IBaseModel {
        Observable<LoginBean> getPersonInfo(String userId);

        Observable<BaseDataBean> getChangeHead(String userId, String url);

        /**
         * Same parameter list as the ConfigBean calls in RegisterContract and SettingContract,
         * with page as a String.
         */
        Observable<ConfigBean> getPhoneConfig(String configType, String page, String configType1);
    }

    interface InfoView extends IBaseActivity {
        void infoSuccess(LoginBean loginBean);

        void headSuccess(BaseDataBean baseDataBean);

        void getPhoneSuccess(ConfigBean mConfignBean);
    }

    abstract class PersonInfoPresenter extends BasePresenter<PersonInfoMode, InfoView> {
        public abstract void getPersonInfo(String userId);

        public abstract void getChangeHead(String userId, String url);

        public abstract void getPhoneConfig(String configType, String page, String configType1);
    }
}
