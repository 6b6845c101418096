package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.BannerBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.GongaoListBean;
import com.nornelix.lawfirms.bean.MsgBean;
import com.nornelix.lawfirms.constant.WorkTogetherContract;

import io.reactivex.Observable;

public class WorkTogetherMode extends BaseModel implements WorkTogetherContract.WorkTogetherMode {

    public static WorkTogetherMode newInstance() {
        return new WorkTogetherMode();
    }

    @Override
    public Observable<BannerBean> getBanner(String pageDomainCode) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getBanner(pageDomainCode)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<GongaoListBean> getGonggao(String pageDomainCode, int requestLastId, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getGonggao(pageDomainCode,requestLastId,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<MsgBean> getMsgCount(String userPhone) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getMsgCount(userPhone)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ConfigBean> getPhoneConfig(String pageDomainCode, String userPhone, String appSign) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getConfig(pageDomainCode,userPhone,appSign)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
