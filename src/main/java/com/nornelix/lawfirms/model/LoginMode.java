/*
 * Logs in with a phone number and password and returns the LoginBean result as an Observable. No
 * token is used. The single method forwards both values to ApiService and composes RxHelper's
 * scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.constant.LoginContract;

import io.reactivex.Observable;

public class LoginMode extends BaseModel implements LoginContract.LoginMode {


    public static LoginMode newInstance() {
        return new LoginMode();
    }

    /**
     * phone and password are sent unchanged, with no trimming or format check here.
     */
    @Override
    public Observable<LoginBean> LoginAccountPws(String phone, String password) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").LoginAccountPws(phone,password)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
