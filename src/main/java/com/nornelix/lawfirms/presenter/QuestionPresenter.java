/*
 * Loads one page of the question list and passes the result to the view. getQuestion checks for a
 * view and model, subscribes to the model's observable and passes the Disposable to
 * mRxManager.register. A "1" code goes to questionSuccess; "-10086" and "-10088" show the message
 * and then call ErrorLogin; other codes only show the message. A failure becomes a toast.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.QuestionListBean;
import com.nornelix.lawfirms.constant.QuestionContract;
import com.nornelix.lawfirms.model.QuestionMode;

import io.reactivex.functions.Consumer;

public class QuestionPresenter extends QuestionContract.QuestionPresenter{

    public static QuestionPresenter newInstance(){
        return new QuestionPresenter();
    }

    @Override
    public QuestionContract.QuestionMode getModel() {
        return QuestionMode.newInstance();
    }

    @Override
    public void onStart() {

    }


    @Override
    public void getQuestion(String token, int page, int pageSize) {
        if (mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getQuestion(token,page,pageSize)
                .subscribe(new Consumer<QuestionListBean>() {
                               @Override
                               public void accept(final QuestionListBean bean) throws Exception {
                                   // The view may have detached while the request ran, so it is
                                   // checked before use.
                                   if (mIView == null) {
                                       return;
                                   }
                                   if (bean.getCode().equals("1")) {
                                       mIView.questionSuccess(bean);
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
                                // The toast comes before the view check, so it shows even with no
                                // view attached; the debug log line is skipped in that case.
                                ToastUtils.showToast(msg);
                                if (mIView == null) {
                                    return;
                                }
                                LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                            }
                        }));
    }
}
