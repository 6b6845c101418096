/*
 * Fetches one page of LookLogFaqiBean entries for a token. It forwards page and pageSize to
 * ApiService and composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.LookLogFaqiBean;
import com.nornelix.lawfirms.constant.LookLogContract;

import io.reactivex.Observable;

public class LookLogMode extends BaseModel implements LookLogContract.LookLogMode {


    public static LookLogMode newInstance() {
        return new LookLogMode();
    }

    /**
     * page and pageSize are plain ints sent as given. Zero or negative values are not rejected
     * here.
     */
    @Override
    public Observable<LookLogFaqiBean> getLookLogFaqi(String token, int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getLookLogFaqi(token, page,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
