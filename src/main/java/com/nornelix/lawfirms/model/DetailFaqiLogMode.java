package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.constant.DetailFaqiLogContract;

import io.reactivex.Observable;

/**
 * Model for one detail log looked up by work_id. ChangeHuituiMode sends the identical request.
 */
public class DetailFaqiLogMode extends BaseModel implements DetailFaqiLogContract.DetailFaqiLogMode {


    public static DetailFaqiLogMode newInstance() {
        return new DetailFaqiLogMode();
    }

    /**
     * token and work_id are forwarded unchanged. Nothing here validates them before the request
     * is built.
     */
    @Override
    public Observable<DetailFaqiLogBean> getDetailLog(String token, String work_id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailLog(token, work_id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
