package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.MainContract;

import io.reactivex.Observable;

public class MainMode extends BaseModel implements MainContract.MainMode {


    public static MainMode newInstance() {
        return new MainMode();
    }

    /**
     * currentVersion is passed as a String, so this class does no version comparison of its own.
     */
    @Override
    public Observable<UpdateBean> getUpdate(String token, String packageType, String currentVersion) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getUpdate(token,packageType,currentVersion)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
