/*
 * Loads one pending process item by work_process_id and sends an approval decision on it.
 * getDetailWait returns a DetailWaitBean and shenPi returns a BaseDataBean. Both forward their
 * arguments to ApiService and compose RxHelper's scheduler transformer, and no state is kept
 * between them.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.constant.DetailWaitContract;

import io.reactivex.Observable;

public class DetailWaitMode extends BaseModel implements DetailWaitContract.DetailWaitMode {


    public static DetailWaitMode newInstance() {
        return new DetailWaitMode();
    }

    @Override
    public Observable<DetailWaitBean> getDetailWait(String token, String work_process_id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailWait(token, work_process_id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * All eight strings go out in their declared order. approve_type, back_type and earmark_id are
     * not checked against each other here, so any rule linking them is left to the caller or the
     * server.
     */
    @Override
    public Observable<BaseDataBean> shenPi(String token, String work_process_id, String approve_type, String back_type, String earmark_id,
                                           String opinion_content, String images, String files_json) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").shenPi(token,work_process_id,approve_type,back_type,earmark_id,opinion_content,images,files_json)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
