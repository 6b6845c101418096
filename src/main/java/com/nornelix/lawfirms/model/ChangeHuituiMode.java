package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.ChangeHuituiContract;

import io.reactivex.Observable;

/**
 * Groups the detail log, Qiye list, Guding list and chongxinCommit calls. The first three repeat
 * the requests made by DetailFaqiLogMode and CommitMode.
 */
public class ChangeHuituiMode extends BaseModel implements ChangeHuituiContract.ChangeHuituiMode {


    public static ChangeHuituiMode newInstance() {
        return new ChangeHuituiMode();
    }

    @Override
    public Observable<DetailFaqiLogBean> getDetailLog(String token, String caseNumber) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailLog(token, caseNumber)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * page and pageSize go out as ints. isDismiss and keyword are Strings passed unchanged, with
     * no bounds check here.
     */
    @Override
    public Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String isDismiss, String keyword) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQiyeList(token, page,pageSize,isDismiss,keyword)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * This is the same request as CommitMode.gudingLiuList. If the service signature changes, keep
     * both in step.
     */
    @Override
    public Observable<GudingLiuchengBean> gudingLiuList(String token, String userId, int page, int pageSize, String isDismiss, String keyword) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").gudingLiuList(token, userId,page,pageSize,isDismiss,keyword)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * All ten arguments are Strings passed by position. A swapped pair would still compile, so the
     * order must stay matched to ApiService.chongxinCommit.
     */
    @Override
    public Observable<BaseDataBean> chongxinCommit(String token, String caseId, String caseWorkItemId, String caseUser,
                                                   String startTime, String endTime, String workDescription, String shenpiFileUrl, String otherFileUrl, String workType) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").chongxinCommit(token,caseId,caseWorkItemId,caseUser,
                startTime,endTime,workDescription,shenpiFileUrl,otherFileUrl,workType)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
