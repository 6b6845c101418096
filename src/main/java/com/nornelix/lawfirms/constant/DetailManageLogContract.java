/*
 * Declares one fetch of DetailManageLogBean keyed by a token and affairs_id; the model returns an
 * Observable and the presenter mirrors the call without a return value.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.DetailManageLogBean;

import io.reactivex.Observable;

public interface DetailManageLogContract {
    interface DetailManageLogMode extends IBaseModel {
        Observable<DetailManageLogBean> getDetailManageLog(String token, String affairs_id);
    }

    abstract class DetailManageLogPresenter extends BasePresenter<DetailManageLogMode, InfoView> {
        public abstract void getDetailManageLog(String token, String affairs_id);
    }

    interface InfoView extends IBaseActivity {
        /**
         * Same callback name as in DetailFaqiLogContract, but it takes DetailManageLogBean, so the
         * two views are not interchangeable.
         */
        void getDetailSuccess(DetailManageLogBean detailManageLogBean);

    }
}
