/*
 * Loads a detail log by work id, pages through a QiyeListBean enterprise list, pages through the
 * fixed processes of one enterprise, and sends a ten-field commit for an existing work_id with
 * chongxinCommit. Each method forwards its arguments to the ApiService endpoint of the same name
 * and composes RxHelper's scheduler transformer. No state is kept between calls, so the caller
 * decides the order in which they run.
 */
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

public class ChangeHuituiMode extends BaseModel implements ChangeHuituiContract.ChangeHuituiMode {


    public static ChangeHuituiMode newInstance() {
        return new ChangeHuituiMode();
    }

    /**
     * Sends the same request as DetailFaqiLogMode.getDetailLog, with token and work_id passed
     * unchanged.
     */
    @Override
    public Observable<DetailFaqiLogBean> getDetailLog(String token, String work_id) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getDetailLog(token, work_id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * page and pageSize go out as ints. key and value are Strings passed unchanged, with
     * no bounds check here.
     */
    @Override
    public Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String key, String value) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQiyeList(token, page,pageSize,key,value)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Here enterprise_id comes before the paging values, unlike getQiyeList. The argument order
     * must match ApiService.gudingLiuList exactly.
     */
    @Override
    public Observable<GudingLiuchengBean> gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").gudingLiuList(token, enterprise_id,page,pageSize,key,value)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * All ten strings are forwarded in their declared order, with work_id second. process_json,
     * images and files_json go out as whatever strings the caller built, with no encoding or
     * parsing here.
     */
    @Override
    public Observable<BaseDataBean> chongxinCommit(String token, String work_id, String enterprise_id, String process_type,
                                                   String process_json, String mode_type, String title, String content, String images, String files_json) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").chongxinCommit(token,work_id,enterprise_id,process_type,
                process_json,mode_type,title,content,images,files_json)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
