package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.ManageSetContract;

import io.reactivex.Observable;

/**
 * Model for the Qiye list and the setTimeCommit request.
 */
public class ManageSetMode extends BaseModel implements ManageSetContract.ManageSetMode {


    public static ManageSetMode newInstance() {
        return new ManageSetMode();
    }

    @Override
    public Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String isDismiss, String keyword) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQiyeList(token, page,pageSize,isDismiss,keyword)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * remainingDate, isDismiss and isChange are plain Strings, so their format is fixed by the
     * caller. The order must match ApiService.setTimeCommit.
     */
    @Override
    public Observable<BaseDataBean> setTimeCommit(String token, String caseId, String caseWorkItemId, String caseUser, String remainingDate,
                                                  String isDismiss, String isChange) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").setTimeCommit(token, caseId,caseWorkItemId,caseUser,
                remainingDate,isDismiss,isChange)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
