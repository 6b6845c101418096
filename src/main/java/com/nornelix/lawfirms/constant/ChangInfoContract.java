/*
 * Declares two requests that each take a token, one with a nickname and one with an avatar, and
 * both return BaseDataBean. The model returns each as an Observable, the presenter mirrors both as
 * void calls, and the view has a separate callback for each, nameSuccess and headSuccess. Because
 * the callbacks differ, an implementation can tell the two results apart by which one fires.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.BaseDataBean;

import io.reactivex.Observable;

public interface ChangInfoContract {
    interface ChangInfoMode extends IBaseModel {
        Observable<BaseDataBean> getChangeName(String token, String nickname);

        Observable<BaseDataBean> getChangeHead(String token, String avatar);

    }

    abstract class ChangInfoPresenter extends BasePresenter<ChangInfoMode, InfoView> {
        public abstract void getChangeName(String token, String nickname);

        public abstract void getChangeHead(String token, String avatar);
    }

    interface InfoView extends IBaseActivity {
        void nameSuccess(BaseDataBean baseDataBean);

        void headSuccess(BaseDataBean baseDataBean);
    }
}
