package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.QiyeListBean;

import io.reactivex.Observable;

public interface ManageSetContract {
    interface ManageSetMode extends IBaseModel {
        /**
         * Same name as getQiyeList in CommitContract but with different parameters, so the two are
         * not interchangeable.
         */
        Observable<QiyeListBean> getQiyeList(String phone, int type, int pageSize, String name, String headimgurl);

        /**
         * Takes seven String arguments by position, and the presenter declares the same order.
         */
        Observable<BaseDataBean> setTimeCommit(String phone, String type, String name, String headimgurl, String access_id, String company_id, String process_name);

    }

    abstract class ManageSetPresenter extends BasePresenter<ManageSetMode, InfoView> {
        public abstract void getQiyeList(String phone, int type, int pageSize, String name, String headimgurl);

        public abstract void setTimeCommit(String phone, String type, String name, String headimgurl, String access_id, String company_id, String process_name);
    }

    /**
     * commitSuccess carries the setTimeCommit result as a BaseDataBean.
     */
    interface InfoView extends IBaseActivity {
        void qiyeListSuccess(QiyeListBean qiyeListBean);

        void commitSuccess(BaseDataBean baseDataBean);

    }
}
