/*
 * Declares the requests behind one submission screen: a paged QiyeList lookup, a paged gudingLiu
 * lookup for an enterprise_id, and commitWork, which sends the work fields. Each model method
 * returns an Observable of its bean type, the presenter mirrors it as a void call, and the view
 * has one success callback per request. The presenter lists its methods in a different order from
 * the model, which Java ignores; they pair up by name.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;

import io.reactivex.Observable;

public interface CommitContract {
    interface CommitMode extends IBaseModel {
        /**
         * page and pageSize are ints; key and value are Strings passed together as a pair.
         */
        Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String key, String value);

        Observable<GudingLiuchengBean> gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value);

        /**
         * Takes the same ten String fields as chongxinCommit in ChangeHuituiContract, except that
         * the field after token is type rather than work_id.
         */
        Observable<BaseDataBean> commitWork(String token, String type, String enterprise_id, String process_type,
                                            String process_json, String mode_type, String title, String content, String images, String files_json);

    }

    abstract class CommitPresenter extends BasePresenter<CommitMode, InfoView> {
        public abstract void gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value);

        public abstract void getQiyeList(String token, int page, int pageSize, String key, String value);

        public abstract void commitWork(String token, String type, String enterprise_id, String process_type, String process_json, String mode_type, String title, String content, String images, String files_json);
    }

    interface InfoView extends IBaseActivity {
        void gudingLiuSuccess(GudingLiuchengBean gudingLiuchengBean);

        void commitSuccess(BaseDataBean baseDataBean);

        void qiyeListSuccess(QiyeListBean qiyeListBean);
    }
}
