/*
 * Declares a login with phone and password and no token; the model returns LoginBean as an
 * Observable, the presenter mirrors it as a void call, and submitSuccess hands the bean to the
 * view.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.LoginBean;

import io.reactivex.Observable;

public interface LoginContract {
    interface LoginMode extends IBaseModel {
        Observable<LoginBean> LoginAccountPws(String phone, String password);
    }

    abstract class LoginPresenter extends BasePresenter<LoginMode, LoginView> {
        public abstract void LoginAccountPws(String phone, String password);
    }

    interface LoginView extends IBaseActivity {
        void submitSuccess(LoginBean loginBean);

    }
}
