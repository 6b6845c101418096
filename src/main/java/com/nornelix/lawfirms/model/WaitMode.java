/*
 * Fetches one page of the wait list filtered by state, returning the ApiService Observable with
 * RxHelper.rxSchedulerHelper() composed onto it.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.WaitBean;
import com.nornelix.lawfirms.constant.WaitContract;

import io.reactivex.Observable;

public class WaitMode extends BaseModel implements WaitContract.WaitMode {

    public static WaitMode newInstance() {
        return new WaitMode();
    }


    /**
     * page and pageSize are forwarded as given, with no range check here.
     */
    @Override
    public Observable<WaitBean> getWaitList(String token, String state, int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getWaitList(token,state,page,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
