package com.nornelix.lawfirms.constant;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.nornelix.lawfirms.bean.WaitBean;

import io.reactivex.Observable;

public interface WaitContract {
    interface WaitMode extends IBaseModel {
        /**
         * headimgurl and batchcontent are ints here and follow the two String arguments in that
         * order.
         */
        Observable<WaitBean> getWaitList(String phone, String name, int headimgurl, int batchcontent);
    }

    abstract class WaitPresenter extends BasePresenter<WaitMode, QuestionView> {
        public abstract void getWaitList(String phone, String name, int headimgurl, int batchcontent);
    }

    interface QuestionView extends IBaseActivity {
        void logSuccess(WaitBean waitBean);
    }
}
