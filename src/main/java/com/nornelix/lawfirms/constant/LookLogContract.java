package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.LookLogFaqiBean;

import io.reactivex.Observable;

/**
 * page and pageSize are ints. The view interface is named QuestionView, a name other contracts also
 * use.
 */
public interface LookLogContract {
    interface LookLogMode extends IBaseModel {
        Observable<LookLogFaqiBean> getLookLogFaqi(String token, int page, int pageSize);
    }

    abstract class LookLogPresenter extends BasePresenter<LookLogMode, QuestionView> {
        public abstract void getLookLogFaqi(String token, int page, int pageSize);
    }

    interface QuestionView extends IBaseActivity {
        void logSuccess(LookLogFaqiBean lookLogBean);
    }
}
