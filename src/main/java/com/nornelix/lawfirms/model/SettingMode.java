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
    public static SettingMode newInstance() {
        return new SettingMode();
    }

    @Override
    public Observable<ConfigBean> getYinsiConfig(String pageDomainCode, String userPhone, String appSign) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getConfig(pageDomainCode,userPhone,appSign)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<UpdateBean> getUpdate(String pageDomainCode, String userPhone, String appSign) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getUpdate(pageDomainCode,userPhone,appSign)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
