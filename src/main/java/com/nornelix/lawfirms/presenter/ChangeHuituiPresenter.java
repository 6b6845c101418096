/*
 * Presenter that loads a detail log for a work_id, a paged QiyeList and a paged GudingLiucheng
 * list, and resubmits a work item via chongxinCommit. Each method forwards its arguments unchanged
 * to the model, registers the subscription with mRxManager and dispatches the reply bean by its
 * code. "1" goes to a per-call success callback, "-10086" or "-10088" to showError then
 * ErrorLogin, and any other code to showError. The calls share no state beyond mIView, mIModel and
 * mRxManager, so none needs another to run first.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.ChangeHuituiContract;
import com.nornelix.lawfirms.model.ChangeHuituiMode;

import io.reactivex.functions.Consumer;

public class ChangeHuituiPresenter extends ChangeHuituiContract.ChangeHuituiPresenter {

    public static ChangeHuituiPresenter newInstance() {
        return new ChangeHuituiPresenter();
    }

    @Override
    public ChangeHuituiContract.ChangeHuituiMode getModel() {
        return ChangeHuituiMode.newInstance();
    }


    @Override
    public void onStart() {
    }


    @Override
    public void getDetailLog(String token, String work_id) {
        // Guard: with no view or model the call is dropped silently, with no error shown.
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.getDetailLog(token, work_id).subscribe(new Consumer<DetailFaqiLogBean>() {

            @Override
            public void accept(DetailFaqiLogBean bean) throws Exception {
                // The view can detach before the reply arrives, so it is checked again here.
                if (mIView == null) {
                    return;
                }
                if (bean.getCode().equals("1")) {
                    mIView.getDetailSuccess(bean);
                } else if (bean.getCode().equals("-10086") || bean.getCode().equals("-10088")) {
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                } else {
                    mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                // The toast comes first and does not need the view; logging only happens while a
                // view is attached.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void getQiyeList(String token, int page, int pageSize, String key, String  value) {
        // page and pageSize go to the model as given; this method does not check their range.
        if (mIView == null || mIModel == null) {
            return;
        }

        // The full QiyeListBean goes to qiyeListSuccess; this class does not inspect its entries.
        mRxManager.register(mIModel.getQiyeList(token,page,pageSize,key,value).subscribe(new Consumer<QiyeListBean>() {

            @Override
            public void accept(QiyeListBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.qiyeListSuccess(bean);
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
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value) {
        // Adds enterprise_id to the same paging and key/value parameters used by getQiyeList.
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.gudingLiuList(token,enterprise_id,page,pageSize,key,value).subscribe(new Consumer<GudingLiuchengBean>() {

            @Override
            public void accept(GudingLiuchengBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.gudingLiuSuccess(bean);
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
                // Unlike the other handlers here, this one shows no toast: the failure reaches the
                // user through showError only when a view is attached, and is otherwise dropped
                // without a log.
                if (mIView == null) {
                    return;
                }
                mIView.showError(message);
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void chongxinCommit(String token, String work_id, String enterprise_id, String process_type,
                               String process_json, String mode_type, String title, String content, String images, String files_json) {

        // All ten arguments, including the process_json and files_json strings, go to the model
        // unchanged; this method neither builds nor checks them.
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.chongxinCommit(token,work_id,enterprise_id,process_type,
                process_json,mode_type,title,content,images,files_json).subscribe(new Consumer<BaseDataBean>() {

            @Override
            public void accept(BaseDataBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                // A "1" reply calls commitSuccess; the other branches match the rest of this
                // class.
                if (bean.getCode().equals("1")){
                    mIView.commitSuccess(bean);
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
                // Toasted whether or not a view is attached.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }


}
