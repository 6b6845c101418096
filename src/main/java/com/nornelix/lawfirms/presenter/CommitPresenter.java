/*
 * Presenter for submitting a new work item: it loads a paged QiyeList and a paged GudingLiucheng
 * list for an enterprise_id, and sends the submission via commitWork. getQiyeList and commitWork
 * wrap their requests in a wait dialog, shown before subscribing and hidden once a reply or
 * failure is handled; gudingLiuList shows none. Replies branch on the code string: "1" to a
 * success callback, "-10086" or "-10088" to showError then ErrorLogin, and otherwise showError.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.CommitContract;
import com.nornelix.lawfirms.model.CommitMode;

import io.reactivex.functions.Consumer;

public class CommitPresenter extends CommitContract.CommitPresenter {

    public static CommitPresenter newInstance() {
        return new CommitPresenter();
    }

    @Override
    public CommitContract.CommitMode getModel() {
        return CommitMode.newInstance();
    }


    @Override
    public void onStart() {
    }


    @Override
    public void getQiyeList(String token, int page, int pageSize, String key, String value) {
        if (mIView == null || mIModel == null) {
            return;
        }
        // The dialog is shown only after the guard passes, so an early return never leaves it
        // open.
        mIView.showWaitDialog("加载中...");

        mRxManager.register(mIModel.getQiyeList(token,page,pageSize,key,value).subscribe(new Consumer<QiyeListBean>() {

            @Override
            public void accept(QiyeListBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }
                if (bean.getCode().equals("1")) {
                    mIView.qiyeListSuccess(bean);
                } else if (bean.getCode().equals("-10086") || bean.getCode().equals("-10088")) {
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                } else {
                    mIView.showError(bean.getMsg());
                }
                // Hidden after whichever branch ran, so the dialog closes for every reply code
                // alike.
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
                // If the view is gone the dialog is not hidden; the toast has already been shown.
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                mIView.hideWaitDialog();
            }
        }));
    }

    @Override
    public void gudingLiuList(String token, String enterprise_id, int page, int pageSize, String key, String value) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // No wait dialog for this list, so nothing needs hiding on either path.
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
                // Failures here go to showError rather than a toast, and only while a view is
                // attached.
                if (mIView == null) {
                    return;
                }
                mIView.showError(message);
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void commitWork(String token, String type, String enterprise_id, String process_type,
                           String process_json, String mode_type, String title, String content, String images, String files_json) {

        if (mIView == null || mIModel == null) {
            return;
        }
        // Shown before subscribing; both handlers below close it as long as the view is still
        // attached.
        mIView.showWaitDialog("提交中...");

        // All ten values are forwarded unchanged; this class neither builds nor validates
        // process_json, images or files_json.
        mRxManager.register(mIModel.commitWork(token,type,enterprise_id,process_type,
                process_json,mode_type,title,content,images,files_json).subscribe(new Consumer<BaseDataBean>() {

            @Override
            public void accept(BaseDataBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                if (bean.getCode().equals("1")){
                    mIView.commitSuccess(bean);
                }else if(bean.getCode().equals("-10086")||bean.getCode().equals("-10088")){
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                }else {
                    mIView.showError(bean.getMsg());
                }
                // Hiding happens after the callbacks above, so commitSuccess or ErrorLogin run
                // while the dialog is still open.
                mIView.hideWaitDialog();
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
                // Closes the dialog after logging; with no view the method has already returned
                // above.
                mIView.hideWaitDialog();
            }
        }));
    }
}
