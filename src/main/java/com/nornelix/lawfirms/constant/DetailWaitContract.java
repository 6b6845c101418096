/*
 * Declares two requests around one work_process_id: getDetailWait fetches DetailWaitBean, and
 * shenPi sends approve_type, back_type, earmark_id, opinion text and attachments, returning
 * BaseDataBean. The presenter mirrors both as void calls and the view has one callback for each,
 * getDetailSuccess and shenpiSuccess.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;

import io.reactivex.Observable;

public interface DetailWaitContract {
    interface DetailWaitMode extends IBaseModel {
        Observable<DetailWaitBean> getDetailWait(String token, String work_process_id);

        /**
         * Every argument is a String, so approve_type and back_type pass as text; earmark_id
         * shares its name with a field of RxbusHuituiBean.
         */
        Observable<BaseDataBean> shenPi(String token, String work_process_id, String approve_type, String back_type, String earmark_id, String opinion_content, String images, String files_json);
    }

    abstract class DetailWaitPresenter extends BasePresenter<DetailWaitMode, InfoView> {
        public abstract void getDetailWait(String token, String work_process_id);

        public abstract void shenPi(String token, String work_process_id, String approve_type, String back_type, String earmark_id, String opinion_content, String images, String files_json);
    }

    interface InfoView extends IBaseActivity {
        void getDetailSuccess(DetailWaitBean detailWaitBean);

        void shenpiSuccess(BaseDataBean baseDataBean);
    }
}
