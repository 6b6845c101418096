/*
 * Declares one paged list request taking a token, a state String and int page and pageSize; the
 * model returns WaitBean as an Observable, the presenter mirrors it as void, and logSuccess
 * delivers it.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.WaitBean;

import io.reactivex.Observable;

public interface WaitContract {
    interface WaitMode extends IBaseModel {
        Observable<WaitBean> getWaitList(String token, String state, int page, int pageSize);
    }

    abstract class WaitPresenter extends BasePresenter<WaitMode, QuestionView> {
        public abstract void getWaitList(String token, String state, int page, int pageSize);
    }

    interface QuestionView extends IBaseActivity {
        void logSuccess(WaitBean waitBean);
    }
}
