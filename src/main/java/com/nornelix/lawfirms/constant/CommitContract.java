package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;

import io.reactivex.Observable;

/**
 * Same first two requests as ChangeHuituiContract. commitWork has the same ten-String shape as
 * chongxinCommit.
 */
public interface CommitContract {
    interface CommitMode extends IBaseModel {
        /**
         * pager and pageSize are ints here, unlike the String page used by the other calls.
         */
        Observable<QiyeListBean> getQiyeList(String token, int pager, int pageSize, String company_name, String partnership);

        Observable<GudingLiuchengBean> gudingLiuList(String phone, String page, int batchcontent, int batchcode, String code, String headimgurl);

        /**
         * Every argument is a String passed by position, so the caller's order must match exactly.
         */
        Observable<BaseDataBean> commitWork(String phone, String page, String name, String headimgurl,
                                            String access_id, String company_id, String process_name, String run_id, String earmark_id, String type);

    }

    abstract class CommitPresenter extends BasePresenter<CommitMode, InfoView> {
        public abstract void gudingLiuList(String phone, String page, int batchcontent, int batchcode, String code, String headimgurl);

        public abstract void getQiyeList(String token, int pager, int pageSize, String company_name, String partnership);

        public abstract void commitWork(String phone, String page, String name, String headimgurl, String access_id, String deptname, String process_id, String ry_name, String taskInfo, String logo);
    }

    interface InfoView extends IBaseActivity {
        void gudingLiuSuccess(GudingLiuchengBean gudingLiuchengBean);

        void commitSuccess(BaseDataBean baseDataBean);

        void qiyeListSuccess(QiyeListBean qiyeListBean);
    }
}
