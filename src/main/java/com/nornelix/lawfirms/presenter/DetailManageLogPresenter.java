/*
 * Fetches one management log entry for a token and affairs_id and passes the outcome to the view.
 * The request starts only when view and model are both present, and the subscription goes to
 * mRxManager. Each reply is dispatched by its result code after the view is checked again, since
 * it may be gone by the time the reply comes back.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.DetailManageLogBean;
import com.nornelix.lawfirms.constant.DetailManageLogContract;
import com.nornelix.lawfirms.model.DetailManageLogMode;

import io.reactivex.functions.Consumer;

/**
 * Loads one management log record by affairs_id.
 */
public class DetailManageLogPresenter extends DetailManageLogContract.DetailManageLogPresenter{

    public static DetailManageLogPresenter newInstance(){
        return new DetailManageLogPresenter();
    }

    @Override
    public DetailManageLogContract.DetailManageLogMode getModel() {
        return DetailManageLogMode.newInstance();
    }

    @Override
    public void getDetailManageLog(String token, String affairs_id) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getDetailManageLog(token,affairs_id).subscribe(new Consumer<DetailManageLogBean>() {
            @Override
            public void accept(DetailManageLogBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
                // Codes are compared as strings: "1" hands the bean to getDetailSuccess, "-10086"
                // and "-10088" show the message and then call ErrorLogin, and anything else just
                // shows the message.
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
                // The toast comes first, regardless of the view; the null check below guards only
                // the debug log.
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
