package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.constant.ChangePasswordContract;

import io.reactivex.Observable;

/**
 * Model for the single changePassword request.
 */
public class ChangePasswordMode extends BaseModel implements ChangePasswordContract.ChangePasswordMode {


    public static ChangePasswordMode newInstance() {
        return new ChangePasswordMode();
    }

    /**
     * userId comes before token here, unlike the other calls. Both passwords are sent as given; no
     * match check is made in this class.
     */
    @Override
    public Observable<BaseDataBean> changePassword(String userId, String token, String passwordFirst, String passwordSecond) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").changePassword(userId,token,passwordFirst,passwordSecond)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
