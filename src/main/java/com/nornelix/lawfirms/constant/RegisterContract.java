/*
 * Declares the requests for account entry by phone: register and ForgotPassw each take a phone,
 * two password fields and a code and return LoginBean; createSmsCode sends a phone and a type;
 * getYinsiConfig and getXieyiConfig fetch ConfigBean with the same arguments. Each model method
 * returns an Observable and the presenter mirrors it as a void call. The view has four callbacks
 * for these five requests.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;

import io.reactivex.Observable;

public interface RegisterContract {
    interface RegisterMode extends IBaseModel {
        Observable<LoginBean> register(String phone, String password, String password_confirm, String code);

        Observable<ConfigBean> getYinsiConfig(String token, String config_name, String is_web);

        Observable<ConfigBean> getXieyiConfig(String token, String config_name, String is_web);

        /**
         * Takes no token, as register and ForgotPassw also take none.
         */
        Observable<BaseDataBean> createSmsCode(String phone, String type);

        Observable<LoginBean> ForgotPassw(String phone, String password, String password_confirm, String code);
    }

    abstract class RegisterPresenter extends BasePresenter<RegisterMode, RegisterView> {
        public abstract void register(String phone, String password, String password_confirm, String code);

        public abstract void getYinsiConfig(String token, String config_name, String is_web);

        public abstract void getXieyiConfig(String token, String config_name, String is_web);

        public abstract void createSmsCode(String phone, String type);
        public abstract void ForgotPassw(String phone, String password, String password_confirm, String code);
    }

    interface RegisterView extends IBaseActivity {
        void getCodeSuccesss(BaseDataBean baseDataBean);

        void getYinsiSuccess(ConfigBean selectTypeBean);

        void getXieyiSuccess(ConfigBean selectTypeBean);

        /**
         * The only callback taking LoginBean, so it is the one available for both register and
         * ForgotPassw results.
         */
        void submitSuccess(LoginBean loginBean);
    }
}
