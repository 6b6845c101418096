package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.DetailManageLogBean;
import com.nornelix.lawfirms.constant.DetailManageLogContract;

import io.reactivex.Observable;

/**
 * Model for one manage-log detail looked up by affairs_id.
 */
public class DetailManageLogMode extends BaseModel implements DetailManageLogContract.DetailManageLogMode {


    public static DetailManageLogMode newInstance() {
        return new DetailManageLogMode();
    }

    /**
     * Arguments are passed through as given. An empty affairs_id is sent as is rather than
     * rejected here.
     */
    @Override
    public Observable<DetailManageLogBean> getDetailManageLog(String token, String affairs_id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailManageLog(token, affairs_id)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
