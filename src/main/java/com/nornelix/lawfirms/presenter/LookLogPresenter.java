/*
 * Requests one page of log entries for a token. The call is skipped without an attached view and
 * model; otherwise the subscription goes to mRxManager. When the reply arrives, the view is
 * checked again: "1" then goes to logSuccess, "-10086" or "-10088" go to showError followed by
 * ErrorLogin, and other codes go to showError alone.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.LookLogFaqiBean;
import com.nornelix.lawfirms.constant.LookLogContract;
import com.nornelix.lawfirms.model.LookLogMode;

import io.reactivex.functions.Consumer;

public class LookLogPresenter extends LookLogContract.LookLogPresenter{

    public static LookLogPresenter newInstance(){
        return new LookLogPresenter();
    }

    @Override
    public LookLogContract.LookLogMode getModel() {
        return LookLogMode.newInstance();
    }

    @Override
    public void getLookLogFaqi(String token, int page, int pageSize) {
        if(mIView == null || mIModel == null){
            return;
        }
        // page and pageSize go to the model unchanged; no range check happens here.
        mRxManager.register(mIModel.getLookLogFaqi(token,page,pageSize).subscribe(new Consumer<LookLogFaqiBean>() {
            @Override
            public void accept(LookLogFaqiBean bean) throws Exception {
                // The reply is asynchronous, so the view may have been detached after the request
                // was sent.
                if(mIView == null){
                    return;
                }
                if(bean.getCode().equals("1")){
                    mIView.logSuccess(bean);
                }else if(bean.getCode().equals("-10086") || bean.getCode().equals("-10088")){
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                }else{
                    mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String msg) {
                // Failures are toasted whether or not a view exists.
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));
    }

    @Override
    public void onStart() {

    }
}
