/*
 * Wraps two ApiService endpoints, a configuration lookup and an update check, as Observables for
 * SettingContract callers. Each method creates the API against the same fixed base URL and
 * composes RxHelper.rxSchedulerHelper() onto the result.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.SettingContract;

import io.reactivex.Observable;

public class SettingMode extends BaseModel implements SettingContract.SettingMode {
    /**
     * Factory that returns a new instance on every call; the class holds no fields to share.
     */
    public static SettingMode newInstance() {
        return new SettingMode();
    }

    /**
     * Arguments go to getConfig unchanged and in order, the same endpoint
     * WorkTogetherMode.getPhoneConfig uses.
     */
    @Override
    public Observable<ConfigBean> getYinsiConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<UpdateBean> getUpdate(String token, String app_type, String version) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getUpdate(token,app_type,version)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
