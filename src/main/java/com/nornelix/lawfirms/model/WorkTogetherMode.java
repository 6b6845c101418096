/*
 * Exposes four ApiService requests as Observables: banner, paged notices, message count and a
 * configuration entry. Every method creates the API against one fixed base URL, forwards its
 * arguments unchanged and composes RxHelper.rxSchedulerHelper() onto the result, so each request
 * is a separate Observable that callers subscribe to independently.
 */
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

    /**
     * Returns a new instance each time; the class has no state of its own.
     */
    public static WorkTogetherMode newInstance() {
        return new WorkTogetherMode();
    }

    @Override
    public Observable<BannerBean> getBanner(String token) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getBanner(token)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * page and pageSize are passed to getGonggao without validation.
     */
    @Override
    public Observable<GongaoListBean> getGonggao(String token, int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getGonggao(token,page,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<MsgBean> getMsgCount(String token) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getMsgCount(token)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Same getConfig endpoint as SettingMode.getYinsiConfig; only the config_name and is_web
     * values the caller passes pick which entry comes back.
     */
    @Override
    public Observable<ConfigBean> getPhoneConfig(String token, String config_name, String is_web) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.lawfirm.example/")
                .getConfig(token,config_name,is_web)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
