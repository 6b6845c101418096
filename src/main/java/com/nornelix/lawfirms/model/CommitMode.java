package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.CommitContract;

import io.reactivex.Observable;

/**
 * Model for commitWork plus the Qiye and Guding list requests. Those two lists are identical to
 * the ones in ChangeHuituiMode.
 */
public class CommitMode extends BaseModel implements CommitContract.CommitMode {


    public static CommitMode newInstance() {
        return new CommitMode();
    }

    @Override
    public Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String isDismiss, String keyword) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQiyeList(token, page,pageSize,isDismiss,keyword)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * userId sits between token and page. This ordering must match ApiService.gudingLiuList,
     * because the compiler cannot catch a swap between two Strings.
     */
    @Override
    public Observable<GudingLiuchengBean> gudingLiuList(String token, String userId, int page, int pageSize, String isDismiss, String keyword) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").gudingLiuList(token, userId,page,pageSize,isDismiss,keyword)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Takes the same ten Strings, in the same order, as ChangeHuituiMode.chongxinCommit, but calls
     * commitWork. A swapped argument still compiles, so keep the order matched.
     */
    @Override
    public Observable<BaseDataBean> commitWork(String token, String caseId, String caseWorkItemId, String caseUser, String startTime,
                                               String endTime, String workDescription, String shenpiFileUrl, String otherFileUrl, String workType) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").commitWork(token,caseId,caseWorkItemId,caseUser,
                startTime,endTime,workDescription,shenpiFileUrl,otherFileUrl,workType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
