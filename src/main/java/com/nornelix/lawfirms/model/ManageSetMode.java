/*
 * Pages through enterprises and sends a timed notice for one of them. getQiyeList returns a
 * QiyeListBean page and setTimeCommit returns a BaseDataBean. Each forwards its arguments to
 * ApiService and composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.ManageSetContract;

import io.reactivex.Observable;

public class ManageSetMode extends BaseModel implements ManageSetContract.ManageSetMode {


    public static ManageSetMode newInstance() {
        return new ManageSetMode();
    }

    /**
     * Sends the same request as CommitMode.getQiyeList.
     */
    @Override
    public Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String key, String value) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQiyeList(token, page,pageSize,key,value)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * noticetime is a String sent as given, so the caller sets its format. title, content, images
     * and files_json follow it in this order, unchanged.
     */
    @Override
    public Observable<BaseDataBean> setTimeCommit(String token, String enterprise_id, String noticetime, String title, String content,
                                                  String images, String files_json) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").setTimeCommit(token, enterprise_id,noticetime,title,
                content,images,files_json)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
