/*
 * Fetches one page of QuestionListBean entries for a token. It forwards page and pageSize to
 * ApiService.getQuestion and composes RxHelper's scheduler transformer.
 */
package com.nornelix.lawfirms.model;

import com.zalrevex.horrarndoo.sdk.base.BaseModel;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.helper.RxHelper;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.QuestionListBean;
import com.nornelix.lawfirms.constant.QuestionContract;

import io.reactivex.Observable;

public class QuestionMode extends BaseModel implements QuestionContract.QuestionMode {


    public static QuestionMode newInstance() {
        return new QuestionMode();
    }

    /**
     * page and pageSize are ints sent as given. This class does not clamp or validate them.
     */
    @Override
    public Observable<QuestionListBean> getQuestion(String token, int page, int pageSize) {
        return RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/").getQuestion(token,page,pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
