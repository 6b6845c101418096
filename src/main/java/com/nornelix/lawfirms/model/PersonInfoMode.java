/*
 * Loads the profile for a token and lets it be edited. getPersonInfo returns a LoginBean,
 * getChangeHead sends a new avatar value, and getPhoneConfig reads a config entry. None of the
 * three keeps state: each builds the ApiService, calls one endpoint and composes RxHelper's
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
import com.nornelix.lawfirms.constant.PersonInfoContract;

import io.reactivex.Observable;

public class PersonInfoMode extends BaseModel implements PersonInfoContract.PersonInfoMode {


    public static PersonInfoMode newInstance() {
        return new PersonInfoMode();
    }

    @Override
    public Observable<LoginBean> getPersonInfo(String token) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getPersonInfo(token)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Sends the same request as ChangInfoMode.getChangeHead, with avatar forwarded unchanged.
     */
    @Override
    public Observable<BaseDataBean> getChangeHead(String token, String avatar) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getChangeHead(token, avatar)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Calls ApiService.getConfig rather than an endpoint of its own name. Only config_name and
     * is_web decide what is requested.
     */
    @Override
    public Observable<ConfigBean> getPhoneConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
