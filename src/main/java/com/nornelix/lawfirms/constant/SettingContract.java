package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.UpdateBean;

import io.reactivex.Observable;

public interface SettingContract {
    interface SettingMode extends IBaseModel {
        /**
         * Unlike MainContract's getUpdate, this one takes token, userId and type, and the two
         * contracts are separate.
         */
        Observable<UpdateBean> getUpdate(String token, String userId, String type);

        /**
         * Same signature as RegisterContract.getYinsiConfig, but declared on its own model
         * interface.
         */
        Observable<ConfigBean> getYinsiConfig(String configType, String page, String configType1);
    }

    abstract class SettingPresenter extends BasePresenter<SettingMode, InfoView> {
        public abstract void getUpdate(String token, String userId, String type);

        public abstract void getYinsiConfig(String configType, String page, String configType1);
    }

    interface InfoView extends IBaseActivity {
        void getUpdateSuccess(UpdateBean updateBean);

        void getYinsiSuccess(ConfigBean selectTypeBean);
    }
}
