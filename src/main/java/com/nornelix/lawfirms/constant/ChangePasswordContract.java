package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;

import io.reactivex.Observable;

public interface ChangePasswordContract {
    interface ChangePasswordMode extends IBaseModel {
        /**
         * Old and new passwords are adjacent Strings. Swapping them compiles but reverses their
         * meaning.
         */
        Observable<BaseDataBean> changePassword(String phone, String type,
                                                String oldPassword, String newPassword);
    }

    abstract class ChangePasswordPresenter extends BasePresenter<ChangePasswordMode, InfoView> {
        public abstract void changePassword(String phone, String type, String oldPassword, String newPassword);
    }

    /**
     * Success receives only a BaseDataBean; no user data comes back.
     */
    interface InfoView extends IBaseActivity {
        void infoSuccess(BaseDataBean baseDataBean);
    }
}
