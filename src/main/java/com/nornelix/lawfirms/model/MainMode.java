/*
 * Asks the server for update information for a token, an app type and a version, and returns an
 * UpdateBean Observable. The one method forwards the three strings to ApiService.getUpdate and
 * composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.MainContract;

import io.reactivex.Observable;

public class MainMode extends BaseModel implements MainContract.MainMode {


    /**
     * Returns a new instance on each call. The class has no fields.
     */
    public static MainMode newInstance() {
        return new MainMode();
    }

    /**
     * version is passed as a String, so this class does no version comparison of its own.
     */
    @Override
    public Observable<UpdateBean> getUpdate(String token, String app_type, String version) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getUpdate(token,app_type,version)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
