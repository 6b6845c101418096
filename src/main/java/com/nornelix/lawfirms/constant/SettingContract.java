/*
 * Declares two requests: getUpdate with token, app_type and version returning UpdateBean, and
 * getYinsiConfig with token, config_name and is_web returning ConfigBean. The presenter mirrors
 * each as a void call and the view has one callback per request.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.UpdateBean;

import io.reactivex.Observable;

public interface SettingContract {
    interface SettingMode extends IBaseModel {
        Observable<UpdateBean> getUpdate(String token, String app_type, String version);

        /**
         * Same signature as getYinsiConfig in RegisterContract.
         */
        Observable<ConfigBean> getYinsiConfig(String token, String config_name, String is_web);
    }

    abstract class SettingPresenter extends BasePresenter<SettingMode, InfoView> {
        public abstract void getUpdate(String token, String app_type, String version);

        public abstract void getYinsiConfig(String token, String config_name, String is_web);
    }

    interface InfoView extends IBaseActivity {
        void getUpdateSuccess(UpdateBean updateBean);

        void getYinsiSuccess(ConfigBean selectTypeBean);
    }
}
