package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;

import io.reactivex.Observable;

/**
 * register and ForgotPassw share one parameter list and both return LoginBean.
 */
public interface RegisterContract {
    interface RegisterMode extends IBaseModel {
        Observable<LoginBean> register(String phone, String type, String invite_code, String createid);

        /**
         * getYinsiConfig and getXieyiConfig take identical arguments; only the name selects which
         * one runs.
         */
        Observable<ConfigBean> getYinsiConfig(String configType, String page, String configType1);

        Observable<ConfigBean> getXieyiConfig(String configType, String page, String configType1);

        Observable<BaseDataBean> createSmsCode(String phone, String type);

        /**
         * The name is capitalised, and implementations must spell it the same way.
         */
        Observable<LoginBean> ForgotPassw(String phone, String type, String invite_code, String createid);
    }

    abstract class RegisterPresenter extends BasePresenter<RegisterMode, RegisterView> {
        public abstract void register(String phone, String type, String invite_code, String createid);

        public abstract void getYinsiConfig(String configType, String page, String configType1);

        public abstract void getXieyiConfig(String configType, String page, String configType1);

        public abstract void createSmsCode(String phone, String type);
        public abstract void ForgotPassw(String phone, String type, String invite_code, String createid);
    }

    /**
     * There is no separate ForgotPassw callback. submitSuccess is the only one taking a LoginBean.
     */
    interface RegisterView extends IBaseActivity {
        void getCodeSuccesss(BaseDataBean baseDataBean);

        void getYinsiSuccess(ConfigBean selectTypeBean);

        void getXieyiSuccess(ConfigBean selectTypeBean);

        void submitSuccess(LoginBean loginBean);
    }
}
