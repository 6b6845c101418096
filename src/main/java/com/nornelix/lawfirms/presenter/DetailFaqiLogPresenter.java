/*
 * Sends a token and work_id to the model, subscribes to the reply and routes it to the view by its
 * string result code. getDetailLog returns at once unless both the view and model fields are set.
 * The subscription is handed to mRxManager, and the reply callback checks the view again before
 * touching it.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.constant.DetailFaqiLogContract;
import com.nornelix.lawfirms.model.DetailFaqiLogMode;

import io.reactivex.functions.Consumer;

/**
 * Loads one detail log record by work_id for the view.
 */
public class DetailFaqiLogPresenter extends DetailFaqiLogContract.DetailFaqiLogPresenter{

    public static DetailFaqiLogPresenter newInstance(){
        return new DetailFaqiLogPresenter();
    }

    @Override
    public DetailFaqiLogContract.DetailFaqiLogMode getModel() {
        return DetailFaqiLogMode.newInstance();
    }

    @Override
    public void getDetailLog(String token, String work_id) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getDetailLog(token,work_id).subscribe(new Consumer<DetailFaqiLogBean>() {
            @Override
            public void accept(DetailFaqiLogBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
                // "1" delivers the bean to getDetailSuccess; "-10086" or "-10088" show the message
                // and then call ErrorLogin; any other code only shows the message.
                if (bean.getCode().equals("1")) {
                    mIView.getDetailSuccess(bean);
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
                // The toast is shown before the view check, so a failed request is reported even
                // when no view is attached; only the debug log depends on the view.
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));

    }

    /**
     * Left empty, so nothing is requested on start; loading happens only through getDetailLog.
     */
    @Override
    public void onStart() {

    }
}
