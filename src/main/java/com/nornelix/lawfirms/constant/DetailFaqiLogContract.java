/*
 * Declares one fetch of DetailFaqiLogBean for a token and work_id: the model returns it as an
 * Observable, the presenter mirrors the call as void, and getDetailSuccess hands the bean to the
 * view.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;

import io.reactivex.Observable;

public interface DetailFaqiLogContract {
    interface DetailFaqiLogMode extends IBaseModel {
        Observable<DetailFaqiLogBean> getDetailLog(String token, String work_id);
    }

    abstract class DetailFaqiLogPresenter extends BasePresenter<DetailFaqiLogMode, InfoView> {
        public abstract void getDetailLog(String token, String work_id);
    }

    interface InfoView extends IBaseActivity {
        void getDetailSuccess(DetailFaqiLogBean detailFaqiLogBean);

    }
}
