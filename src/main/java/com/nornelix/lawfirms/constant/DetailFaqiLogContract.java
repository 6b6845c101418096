package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;

import io.reactivex.Observable;

/**
 * The callback reuses the name liuListSuccess from AddLinshiLiuContract but with another bean
 * type.
 */
public interface DetailFaqiLogContract {
    interface DetailFaqiLogMode extends IBaseModel {
        Observable<DetailFaqiLogBean> getDetailLog(String token, String work_id);
    }

    abstract class DetailFaqiLogPresenter extends BasePresenter<DetailFaqiLogMode, InfoView> {
        public abstract void getDetailLog(String token, String work_id);
    }

    interface InfoView extends IBaseActivity {
        void liuListSuccess(DetailFaqiLogBean detailFaqiLogBean);

    }
}
