/*
 * Pages through enterprises, pages through the fixed processes of one enterprise, and commits work
 * with commitWork. The three methods share no state. Each one builds the ApiService for the fixed
 * base URL, calls the endpoint of the same name with the token first, and composes RxHelper's
 * scheduler transformer.
 */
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

public class CommitMode extends BaseModel implements CommitContract.CommitMode {


    public static CommitMode newInstance() {
        return new CommitMode();
    }

    @Override
    public Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String key, String value) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQiyeList(token, page,pageSize,key,value)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Sends the same request as ChangeHuituiMode.gudingLiuList. Paging goes out as ints with no
     * bounds check.
     */
    @Override
    public Observable<GudingLiuchengBean> gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").gudingLiuList(token, enterprise_id,page,pageSize,key,value)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Has the same ten-argument shape as ChangeHuituiMode.chongxinCommit, except that the second
     * argument is type rather than work_id. The JSON, image and file strings are sent unchanged.
     */
    @Override
    public Observable<BaseDataBean> commitWork(String token, String type, String enterprise_id, String process_type, String process_json,
                                               String mode_type, String title, String content, String images, String files_json) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").commitWork(token,type,enterprise_id,process_type,
                process_json,mode_type,title,content,images,files_json)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
