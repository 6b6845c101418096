/*
 * Fetches one page of MsgListBean messages for a token. It forwards page and pageSize to
 * ApiService.getMsgList and composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.MsgListBean;
import com.nornelix.lawfirms.constant.MsgListContract;

import io.reactivex.Observable;

public class MsgListMode extends BaseModel implements MsgListContract.MsgListMode {


    public static MsgListMode newInstance() {
        return new MsgListMode();
    }

    /**
     * The paging values go out unchanged. No lower or upper bound is enforced here.
     */
    @Override
    public Observable<MsgListBean> getMsgList(String token, int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .getMsgList(token, page,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
