package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.DetailManageLogBean;
import com.nornelix.lawfirms.constant.DetailManageLogContract;

import io.reactivex.Observable;

/**
 * Model for one manage-log detail looked up by caseNumber.
 */
public class DetailManageLogMode extends BaseModel implements DetailManageLogContract.DetailManageLogMode {


    public static DetailManageLogMode newInstance() {
        return new DetailManageLogMode();
    }

    /**
     * Arguments are passed through as given. An empty caseNumber is sent as is rather than
     * rejected here.
     */
    @Override
    public Observable<DetailManageLogBean> getDetailManageLog(String token, String caseNumber) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailManageLog(token, caseNumber)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
