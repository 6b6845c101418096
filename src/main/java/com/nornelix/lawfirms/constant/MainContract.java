/*
 * Declares one getUpdate request taking a token, app_type and version, all Strings; the model
 * returns UpdateBean as an Observable, the presenter mirrors it as void, and getUpdateSuccess
 * delivers it. SettingContract declares the same getUpdate signature.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.UpdateBean;

import io.reactivex.Observable;

public interface MainContract {
    interface MainMode extends IBaseModel {
        Observable<UpdateBean> getUpdate(String token, String app_type, String version);
    }

    abstract class MainPresenter extends BasePresenter<MainMode, InfoView> {
        public abstract void getUpdate(String token, String app_type, String version);
    }

    interface InfoView extends IBaseActivity {
        void getUpdateSuccess(UpdateBean updateBean);

    }
}
