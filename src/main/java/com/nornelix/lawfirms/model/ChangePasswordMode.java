/*
 * Sends a password change for the token to the server and returns the BaseDataBean result as an
 * Observable. The one request method forwards the current password, the new one and its
 * confirmation to ApiService, then composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.constant.ChangePasswordContract;

import io.reactivex.Observable;

public class ChangePasswordMode extends BaseModel implements ChangePasswordContract.ChangePasswordMode {


    /**
     * Returns a new instance on each call. The class holds no state.
     */
    public static ChangePasswordMode newInstance() {
        return new ChangePasswordMode();
    }

    /**
     * The new password and its confirmation are sent as given; no match check is made in this
     * class.
     */
    @Override
    public Observable<BaseDataBean> changePassword(String token, String password, String new_password, String new_password_confirm) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").changePassword(token,password,new_password,new_password_confirm)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
