package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.ManageLogBean;
import com.nornelix.lawfirms.constant.ManageLogContract;
import com.nornelix.lawfirms.model.ManageLogMode;

import io.reactivex.functions.Consumer;

/**
 * Loads a page of management log entries matching a search.
 */
public class ManageLogPresenter extends ManageLogContract.ManageLogPresenter{

    public static ManageLogPresenter newInstance(){
        return new ManageLogPresenter();
    }

    @Override
    public ManageLogContract.ManageLogMode getModel() {
        return ManageLogMode.newInstance();
    }

    @Override
    public void getManageLogList(String token, String search, int page, int pageSize) {
        // No view or model attached means no request.
        if(mIView == null || mIModel == null){
            return;
        }
        // page and pageSize are passed through as given; this method does no range check. A first
        // page (a new search or a refresh) drops the replies still pending, so a late one of an
        // older request can't replace the list.
        if (page == 1) {
            mRxManager.unSubscribe();
        }
        mRxManager.register(mIModel.getManageLogList(token,search,page,pageSize).subscribe(new Consumer<ManageLogBean>() {
            @Override
            public void accept(ManageLogBean bean) throws Exception {
                // A reply that lands after detach is dropped.
                if(mIView == null){
                    return;
                }
                if(bean.getCode().equals("1")){
                    mIView.logListSuccess(bean);
                }else if(bean.getCode().equals("-10086") || bean.getCode().equals("-10088")){
                    // Both codes show the message, then call ErrorLogin.
                    mIView.showError(bean.getMsg());
                    mIView.ErrorLogin();
                }else{
                    mIView.showError(bean.getMsg());
                }
            }
        }, new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String msg) {
                // The toast shows even when no view is attached.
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
