/*
 * Fetches a LinshiLiuchengBean list from the server for a token, a type and an enterprise id, and
 * returns it as an Observable. The factory builds a plain instance, and the one request method
 * hands its arguments to ApiService and then composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.constant.AddLinshiLiuContract;

import io.reactivex.Observable;

public class AddLinshiLiuMode extends BaseModel implements AddLinshiLiuContract.AddLinshiLiuMode {


    /**
     * Returns a new object on every call. The class has no fields, so instances share no state.
     */
    public static AddLinshiLiuMode newInstance() {
        return new AddLinshiLiuMode();
    }

    /**
     * Passes type and enterprise_id straight through in this order. Nothing here checks them for null or
     * empty.
     */
    @Override
    public Observable<LinshiLiuchengBean> linshiLiuList(String token, String type, String enterprise_id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").linshiLiuList(token, type,enterprise_id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
