/*
 * Reads named configuration entries from the server as ConfigBean Observables. Both public methods
 * are entry points to the single ApiService.getConfig endpoint, and each composes RxHelper's
 * scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.constant.ConfigContract;

import io.reactivex.Observable;

public class ConfigMode extends BaseModel implements ConfigContract.ConfigMode {


    public static ConfigMode newInstance() {
        return new ConfigMode();
    }

    /**
     * is_web is a String passed through as it is, so the caller must supply it in whatever form
     * the server expects.
     */
    @Override
    public Observable<ConfigBean> getConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Calls the same getConfig endpoint as the method above. Only the config_name and is_web values the
     * caller passes tell the two apart.
     */
    @Override
    public Observable<ConfigBean> getPhoneConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
