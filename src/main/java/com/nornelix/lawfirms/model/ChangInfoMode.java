/*
 * Sends two profile edits to the server, a nickname change and an avatar change, and each returns
 * a BaseDataBean Observable. Both methods work the same way: they get an ApiService for the fixed
 * base URL, call the matching endpoint with the token first, and then compose RxHelper's scheduler
 * transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.constant.ChangInfoContract;

import io.reactivex.Observable;

public class ChangInfoMode extends BaseModel implements ChangInfoContract.ChangInfoMode {


    /**
     * Creates a fresh instance each time. No singleton or cached object is kept here.
     */
    public static ChangInfoMode newInstance() {
        return new ChangInfoMode();
    }

    @Override
    public Observable<BaseDataBean> getChangeName(String token, String nickname) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getChangeName(token, nickname)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * avatar is forwarded unchanged. This class does no upload itself and only sends the value it
     * is handed.
     */
    @Override
    public Observable<BaseDataBean> getChangeHead(String token, String avatar) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getChangeHead(token, avatar)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
