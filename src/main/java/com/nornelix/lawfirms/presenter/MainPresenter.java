/*
 * Passes token, app_type and version to the model in one request and routes the reply by result
 * code. "1" reaches getUpdateSuccess, "-10086" and "-10088" show the message then call ErrorLogin,
 * and other codes only show it. The request goes out only when view and model are both set, and
 * mRxManager holds its subscription.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.MainContract;
import com.nornelix.lawfirms.model.MainMode;

import io.reactivex.functions.Consumer;

/**
 * Requests update info for the given token, app type and version.
 */
public class MainPresenter extends MainContract.MainPresenter{

    public static MainPresenter newInstance(){
        return new MainPresenter();
    }

    @Override
    public MainContract.MainMode getModel() {
        return MainMode.newInstance();
    }

    @Override
    public void getUpdate(String token, String app_type, String version) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getUpdate(token,app_type,version).subscribe(new Consumer<UpdateBean>() {
            @Override
            public void accept(UpdateBean bean) throws Exception {
                // Checked again because the view can be detached while the request is in flight.
                if(mIView == null){
                    return;
                }
                if(bean.getCode().equals("1")){
                    mIView.getUpdateSuccess(bean);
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
                // The toast comes before the view check, so it appears even with no view.
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));

    }

    /**
     * Empty, so no update check starts here; it runs only when getUpdate is called.
     */
    @Override
    public void onStart() {

    }
}
