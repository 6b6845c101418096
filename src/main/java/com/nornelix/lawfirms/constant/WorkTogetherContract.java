/*
 * Groups one interface per role: a model whose four calls each return an Observable of a bean, a
 * view with one success callback per bean type, and an abstract presenter that declares a method
 * with the same name and arguments as each model call.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BannerBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.GongaoListBean;
import com.nornelix.lawfirms.bean.MsgBean;

import io.reactivex.Observable;

public interface WorkTogetherContract {

    interface WorkTogetherMode extends IBaseModel{
        Observable<BannerBean> getBanner(String token);
        Observable<GongaoListBean> getGonggao(String token, int page, int pageSize);
        Observable<MsgBean> getMsgCount(String token);
        Observable<ConfigBean> getPhoneConfig(String token, String config_name, String is_web);
    }

    /**
     * Each callback takes the same bean type that the model method of the matching name emits.
     */
    interface InfoView extends IBaseActivity{
        void bannerSuccess(BannerBean bean);
        void gonggaoSuccess(GongaoListBean bean);
        void msgSuccess(MsgBean bean);
        void getPhoneSuccess(ConfigBean bean);
    }


    /**
     * BasePresenter binds this presenter to the model and view types above, so subclasses reach
     * both through it.
     */
    abstract class WorkTogetherPresenter extends BasePresenter<WorkTogetherMode,InfoView> {
        public abstract void getBanner(String token);
        public abstract void getGonggao(String token, int page, int pageSize);
        public abstract void getMsgCount(String token);
        public abstract void getPhoneConfig(String token, String config_name, String is_web);
    }
}
