/*
 * Presenter that forwards linshiLiuList to its model and routes the returned LinshiLiuchengBean to
 * the view by its code string: "1" goes to liuListSuccess, "-10086" or "-10088" to showError then
 * ErrorLogin, and anything else to showError. The subscription is handed to mRxManager, and
 * failures toast the message and log it.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.constant.AddLinshiLiuContract;
import com.nornelix.lawfirms.model.AddLinshiLiuMode;

import io.reactivex.functions.Consumer;

public class AddLinshiLiuPresenter extends AddLinshiLiuContract.AddLinshiLiuPresenter {

    public static AddLinshiLiuPresenter newInstance() {
        return new AddLinshiLiuPresenter();
    }

    @Override
    public AddLinshiLiuContract.AddLinshiLiuMode getModel() {
        return AddLinshiLiuMode.newInstance();
    }


    @Override
    public void linshiLiuList(final String token, String type, final String enterprise_id) {
        // Without an attached view or a model there is nothing to call or report to, so no request
        // is made.
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.linshiLiuList(token,type,enterprise_id).subscribe(new Consumer<LinshiLiuchengBean>() {
            @Override
            public void accept(LinshiLiuchengBean bean) throws Exception {
                // The view may detach while the request is in flight, so it is checked again
                // before any callback.
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.liuListSuccess(bean);
                }else if(bean.getCode().equals("-10086")||bean.getCode().equals("-10088")){
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                }else {
                    mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                // The toast shows before the view check, so a failure is still reported after the
                // view detaches.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void onStart() {
    }

}
