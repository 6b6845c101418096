package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.UpdateBean;

import io.reactivex.Observable;

public interface MainContract {
    interface MainMode extends IBaseModel {
        /**
         * pushid is passed after the other two Strings, and the reply is an UpdateBean.
         */
        Observable<UpdateBean> getUpdate(String phone, String type, String pushid);
    }

    abstract class MainPresenter extends BasePresenter<MainMode, InfoView> {
        public abstract void getUpdate(String phone, String type, String pushid);
    }

    interface InfoView extends IBaseActivity {
        void getUpdateSuccess(UpdateBean updateBean);

    }
}
