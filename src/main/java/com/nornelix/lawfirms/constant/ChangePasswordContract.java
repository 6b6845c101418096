/*
 * Declares one request taking a token, the current password, a new password and its confirmation;
 * the model returns BaseDataBean as an Observable, and the presenter's void mirror leaves
 * infoSuccess as the way the result reaches the view.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;

import io.reactivex.Observable;

public interface ChangePasswordContract {
    interface ChangePasswordMode extends IBaseModel {
        /**
         * Both new_password and new_password_confirm are passed on as given; nothing declared here
         * compares them.
         */
        Observable<BaseDataBean> changePassword(String token, String password,
                                                String new_password, String new_password_confirm);
    }

    abstract class ChangePasswordPresenter extends BasePresenter<ChangePasswordMode, InfoView> {
        public abstract void changePassword(String token, String password, String new_password, String new_password_confirm);
    }

    interface InfoView extends IBaseActivity {
        void infoSuccess(BaseDataBean baseDataBean);
    }
}
