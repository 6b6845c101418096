/*
 * Fetches a page of ManageLogBean entries filtered by a search string. It forwards token, search,
 * page and pageSize to ApiService and composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.ManageLogBean;
import com.nornelix.lawfirms.constant.ManageLogContract;

import io.reactivex.Observable;

public class ManageLogMode extends BaseModel implements ManageLogContract.ManageLogMode {


    public static ManageLogMode newInstance() {
        return new ManageLogMode();
    }

    /**
     * search comes before the paging values. An empty or null search is passed on as it is, and no
     * filtering is done here.
     */
    @Override
    public Observable<ManageLogBean> getManageLogList(String token, String search, int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getManageLogList(token, search,page,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
