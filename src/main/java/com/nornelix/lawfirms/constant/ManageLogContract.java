/*
 * Declares one paged list request taking a token, a search String and int page and pageSize; the
 * model returns ManageLogBean as an Observable, the presenter mirrors it as a void call, and
 * logListSuccess passes it to a view named QuestionView.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.ManageLogBean;

import io.reactivex.Observable;

public interface ManageLogContract {
    interface ManageLogMode extends IBaseModel {
        Observable<ManageLogBean> getManageLogList(String token, String search, int page, int pageSize);
    }

    abstract class ManageLogPresenter extends BasePresenter<ManageLogMode, QuestionView> {
        public abstract void getManageLogList(String token, String search, int page, int pageSize);
    }

    interface QuestionView extends IBaseActivity {
        void logListSuccess(ManageLogBean manageLogBean);
    }
}
