/*
 * Fetches one page of the wait list, filtered by a state string, and reports the result to the
 * view. getWaitList checks for a view and model, subscribes to the model's observable and passes
 * the Disposable to mRxManager.register. A "1" code goes to logSuccess, "-10086" or "-10088" show
 * the message and then call ErrorLogin, and other codes only show the message; failures become a
 * toast.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.WaitBean;
import com.nornelix.lawfirms.constant.WaitContract;
import com.nornelix.lawfirms.model.WaitMode;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the wait list.
 */
public class WaitPresenter extends WaitContract.WaitPresenter{

    public static WaitPresenter newInstance(){
        return new WaitPresenter();
    }

    @Override
    public WaitContract.WaitMode getModel() {
        return WaitMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getWaitList(String token, String state, int page, int pageSize) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getWaitList(token,state,page,pageSize)
                .subscribe(new Consumer<WaitBean>() {
                               @Override
                               public void accept(final WaitBean bean) throws Exception {
                                   // The reply can outlive the view, so it is checked again before
                                   // use.
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.logSuccess(bean);
                                   } else if (bean.getCode().equals("-10086") || bean.getCode().equals("-10088")){
                                       mIView.showError(bean.getMsg());
                                       mIView.ErrorLogin();
                                   } else {
                                       mIView.showError(bean.getMsg());
                                   }
                               }
                           },
                        new RxManager.ConsumerError<Throwable>() {
                            @Override
                            public void onError(int code, String msg) {
                                // The toast is shown before the view check, so it appears even
                                // when no view is attached.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }
}
