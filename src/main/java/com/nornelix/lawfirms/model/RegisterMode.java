/*
 * Covers registering, requesting an SMS code, resetting a forgotten password, and reading two
 * config entries. register and ForgotPassw each send a phone, a password, its confirmation and a
 * code, and each returns a LoginBean. createSmsCode sends a phone and a type and returns a
 * BaseDataBean. Every method forwards to ApiService with no shared state and composes RxHelper's
 * scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.constant.RegisterContract;

import io.reactivex.Observable;

public class RegisterMode extends BaseModel implements RegisterContract.RegisterMode {


    public static RegisterMode newInstance() {
        return new RegisterMode();
    }

    /**
     * No token is sent here, nor in createSmsCode or ForgotPassw.
     */
    @Override
    public Observable<LoginBean> register(String phone, String password, String password_confirm, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").register(phone,password,password_confirm,code)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * type is forwarded as a String. Which values the server accepts is not checked here.
     */
    @Override
    public Observable<BaseDataBean> createSmsCode(String phone, String type) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").createSmsCode(phone,type)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Takes the same four arguments in the same order as register and also returns a LoginBean.
     * Swapping the two calls would change only the endpoint that is hit.
     */
    @Override
    public Observable<LoginBean> ForgotPassw(String phone, String password, String password_confirm, String code) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").ForgotPassw(phone,password,password_confirm,code)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Both this method and getYinsiConfig call getConfig. They differ only in the config_name and
     * is_web values the caller supplies.
     */
    @Override
    public Observable<ConfigBean> getXieyiConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ConfigBean> getYinsiConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
