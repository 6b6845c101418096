/*
 * Declares four requests for one screen: a paged QiyeList lookup, a paged gudingLiu lookup for one
 * enterprise_id, chongxinCommit, which sends a work_id with process, title, content and attachment
 * fields, and a detail-log fetch for a work_id. Each model method returns an Observable of its
 * bean type, the presenter mirrors it as a void call with the same arguments, and the view has one
 * success callback per request. Results therefore flow from model to presenter to view, never back
 * as return values.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;

import io.reactivex.Observable;

public interface ChangeHuituiContract {
    interface ChangeHuituiMode extends IBaseModel {
        /**
         * page and pageSize are ints, while key and value are Strings passed as a pair;
         * gudingLiuList takes the same pair after enterprise_id.
         */
        Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String key, String value);

        Observable<GudingLiuchengBean> gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value);

        /**
         * All ten arguments are Strings, so process_json, images and files_json pass through as
         * text with no format enforced at this level.
         */
        Observable<BaseDataBean> chongxinCommit(String token, String work_id, String enterprise_id, String process_type,
                                                String process_json, String mode_type, String title, String content, String images, String files_json);

        /**
         * Same signature and bean type as getDetailLog in DetailFaqiLogContract.
         */
        Observable<DetailFaqiLogBean> getDetailLog(String token, String work_id);
    }

    abstract class ChangeHuituiPresenter extends BasePresenter<ChangeHuituiMode, InfoView> {
        public abstract void getQiyeList(String token, int page, int pageSize, String key, String value);

        public abstract void gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value);

        public abstract void chongxinCommit(String token, String work_id, String enterprise_id, String process_type, String process_json, String mode_type, String title, String content, String images, String files_json);

        public abstract void getDetailLog(String token, String work_id);
    }

    interface InfoView extends IBaseActivity {
        void qiyeListSuccess(QiyeListBean qiyeListBean);

        void gudingLiuSuccess(GudingLiuchengBean gudingLiuBean);

        void commitSuccess(BaseDataBean baseDataBean);

        void getDetailSuccess(DetailFaqiLogBean detailFaqiLogBean);
    }
}
