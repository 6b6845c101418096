package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;

import io.reactivex.Observable;

/**
 * getDetailWait answers with DetailWaitBean and shenPi with BaseDataBean, and each has its own
 * view callback.
 */
public interface DetailWaitContract {
    interface DetailWaitMode extends IBaseModel {
        Observable<DetailWaitBean> getDetailWait(String phone, String type);

        /**
         * Takes eight String arguments by position. The presenter declares the same order and must
         * stay in step.
         */
        Observable<BaseDataBean> shenPi(String phone, String type, String name, String headimgurl, String access_id, String company_id, String process_name, String run_id);
    }

    abstract class DetailWaitPresenter extends BasePresenter<DetailWaitMode, InfoView> {
        public abstract void getDetailWait(String phone, String type);

        public abstract void shenPi(String phone, String type, String name, String headimgurl, String access_id, String company_id, String process_name, String run_id);
    }

    interface InfoView extends IBaseActivity {
        void liuListSuccess(DetailWaitBean detailWaitBean);

        void shenpiSuccess(BaseDataBean baseDataBean);
    }
}
