/*
 * Declares one list request keyed by token, type and enterprise_id, whose model returns an
 * Observable of LinshiLiuchengBean that liuListSuccess later hands to the view.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;

import io.reactivex.Observable;

/**
 * Groups the model, presenter and view for one request.
 */
public interface AddLinshiLiuContract {
    interface AddLinshiLiuMode extends IBaseModel {
        Observable<LinshiLiuchengBean> linshiLiuList(String token, String type, String enterprise_id);
    }

    abstract class AddLinshiLiuPresenter extends BasePresenter<AddLinshiLiuMode, InfoView> {
        /**
         * Declared void, so the result reaches the screen only through the view callback, not as a
         * return value.
         */
        public abstract void linshiLiuList(String token, String type, String enterprise_id);
    }

    interface InfoView extends IBaseActivity {
        void liuListSuccess(LinshiLiuchengBean shenqingListBean);

    }
}
