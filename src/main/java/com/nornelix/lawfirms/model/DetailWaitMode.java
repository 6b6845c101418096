package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.constant.DetailWaitContract;

import io.reactivex.Observable;

/**
 * Model for the wait-detail view and the shenPi action on it.
 */
public class DetailWaitMode extends BaseModel implements DetailWaitContract.DetailWaitMode {


    public static DetailWaitMode newInstance() {
        return new DetailWaitMode();
    }

    @Override
    public Observable<DetailWaitBean> getDetailWait(String token, String caseNumber) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailWait(token, caseNumber)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * All eight arguments are Strings passed by position. If the order drifts from
     * ApiService.shenPi, values such as shenpiStatus and workType land silently in the wrong
     * field.
     */
    @Override
    public Observable<BaseDataBean> shenPi(String token, String userId, String caseId, String shenpiStatus, String shenpiRemark,
                                           String workType, String caseWorkItemUserId, String shenpiRemarkFileUrl) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").shenPi(token,userId,caseId,shenpiStatus,shenpiRemark,workType,caseWorkItemUserId,shenpiRemarkFileUrl)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
