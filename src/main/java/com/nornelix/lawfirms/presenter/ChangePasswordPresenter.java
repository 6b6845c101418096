/*
 * Presenter that sends a password change, the current password plus the new one twice, through the
 * model. It reports the reply to the view by code: "1" to infoSuccess, "-10086" or "-10088" to
 * showError and ErrorLogin, and anything else to showError.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.constant.ChangePasswordContract;
import com.nornelix.lawfirms.model.ChangePasswordMode;

import io.reactivex.functions.Consumer;

public class ChangePasswordPresenter extends ChangePasswordContract.ChangePasswordPresenter {

    public static ChangePasswordPresenter newInstance() {
        return new ChangePasswordPresenter();
    }

    @Override
    public ChangePasswordContract.ChangePasswordMode getModel() {
        return ChangePasswordMode.newInstance();
    }


    @Override
    public void onStart() {
    }


    @Override
    public void changePassword(String token, String password, String new_password,
                               String new_password_confirm) {
        // No request is made without a bound view and model.
        if (mIView == null || mIModel == null) {
            return;
        }

        // new_password and new_password_confirm are forwarded as separate values; this class does
        // not compare them.
        mRxManager.register(mIModel.changePassword(token,password,new_password,new_password_confirm).subscribe(new Consumer<BaseDataBean>() {

            @Override
            public void accept(BaseDataBean bean) throws Exception {
                // Checked again since the view may detach while the request is pending.
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.infoSuccess(bean);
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
                // Failures toast the message even with no view; the log line needs the view.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }
}
