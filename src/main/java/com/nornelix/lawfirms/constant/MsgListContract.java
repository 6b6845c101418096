/*
 * Declares one paged MsgList request with a token, with the model returning an Observable and a
 * view named QuestionView, a name other contracts reuse for their own interfaces.
 */
package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.MsgListBean;

import io.reactivex.Observable;

public interface MsgListContract {
    interface MsgListMode extends IBaseModel {
        /**
         * page and pageSize are ints, and results arrive as MsgListBean through msgListSuccess.
         */
        Observable<MsgListBean> getMsgList(String token, int page, int pageSize);
    }

    /**
     * Returns nothing, so the only way a result reaches the screen is through the view callback.
     */
    abstract class MsgListPresenter extends BasePresenter<MsgListMode, QuestionView> {
        public abstract void getMsgList(String token, int page, int pageSize);
    }

    interface QuestionView extends IBaseActivity {
        void msgListSuccess(MsgListBean msgListBean);
    }
}
