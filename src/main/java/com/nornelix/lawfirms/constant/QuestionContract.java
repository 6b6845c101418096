/*
 * Declares one paged request for QuestionListBean, with the model returning an Observable and the
 * presenter mirroring it as a void call.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.QuestionListBean;

import io.reactivex.Observable;

public interface QuestionContract {
    interface QuestionMode extends IBaseModel {
        /**
         * Paged by int page and pageSize, and the result goes to questionSuccess as QuestionListBean.
         */
        Observable<QuestionListBean> getQuestion(String token, int page, int pageSize);
    }

    /**
     * The view type here is the QuestionView declared in this contract, not the same-named
     * interfaces in other contracts.
     */
    abstract class QuestionPresenter extends BasePresenter<QuestionMode, QuestionView> {
        public abstract void getQuestion(String token, int page, int pageSize);
    }

    interface QuestionView extends IBaseActivity {
        void questionSuccess(QuestionListBean questionListBean);
    }
}
