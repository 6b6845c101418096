package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;

import io.reactivex.Observable;

/**
 * getQiyeList and gudingLiuList are shared with CommitContract. Keep their signatures matching if
 * either changes.
 */
public interface ChangeHuituiContract {
    interface ChangeHuituiMode extends IBaseModel {
        Observable<QiyeListBean> getQiyeList(String token, int pager, int pageSize, String company_name, String partnership);

        /**
         * batchcontent and batchcode are ints while page stays a String, so callers convert before
         * calling.
         */
        Observable<GudingLiuchengBean> gudingLiuList(String phone, String page, int batchcontent, int batchcode, String code, String headimgurl);

        /**
         * Takes ten String arguments by position. Swapping two of them still compiles, so the
         * order must match the caller.
         */
        Observable<BaseDataBean> chongxinCommit(String phone, String page, String name, String headimgurl,
                                                String access_id, String company_id, String process_name, String run_id, String earmark_id, String type);

        Observable<DetailFaqiLogBean> getDetailLog(String phone, String page);
    }

    abstract class ChangeHuituiPresenter extends BasePresenter<ChangeHuituiMode, InfoView> {
        public abstract void getQiyeList(String token, int pager, int pageSize, String company_name, String partnership);

        public abstract void gudingLiuList(String phone, String page, int batchcontent, int batchcode, String code, String headimgurl);

        public abstract void chongxinCommit(String phone, String page, String name, String headimgurl, String access_id, String deptname, String process_id, String ry_name, String taskInfo, String logo);

        public abstract void getDetailLog(String phone, String page);
    }

    /**
     * One callback per request, each taking the model's result type unchanged.
     */
    interface InfoView extends IBaseActivity {
        void qiyeListSuccess(QiyeListBean qiyeListBean);

        void gudingLiuSuccess(GudingLiuchengBean gudingLiuBean);

        void commitSuccess(BaseDataBean baseDataBean);

        void getDetailSuccess(DetailFaqiLogBean detailFaqiLogBean);
    }
}
