/*
 * Declares two requests: a paged QiyeList lookup and setTimeCommit, which sends an enterprise_id,
 * a noticetime, a title, content, images and files_json. The model returns each as an Observable,
 * the presenter mirrors them as void calls, and the view has qiyeListSuccess and commitSuccess,
 * one per request.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.QiyeListBean;

import io.reactivex.Observable;

public interface ManageSetContract {
    interface ManageSetMode extends IBaseModel {
        Observable<QiyeListBean> getQiyeList(String token, int page, int pageSize, String key, String value);

        /**
         * noticetime is a String, not a date or number type, so its format is left to the caller.
         */
        Observable<BaseDataBean> setTimeCommit(String token, String enterprise_id, String noticetime, String title, String content, String images, String files_json);

    }

    abstract class ManageSetPresenter extends BasePresenter<ManageSetMode, InfoView> {
        public abstract void getQiyeList(String token, int page, int pageSize, String key, String value);

        public abstract void setTimeCommit(String token, String enterprise_id, String noticetime, String title, String content, String images, String files_json);
    }

    interface InfoView extends IBaseActivity {
        void qiyeListSuccess(QiyeListBean qiyeListBean);

        void commitSuccess(BaseDataBean baseDataBean);

    }
}
