package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.constant.ManageSetContract;
import com.nornelix.lawfirms.model.ManageSetMode;

import io.reactivex.functions.Consumer;

/**
 * Fetches a QiyeListBean page and submits a time range via setTimeCommit.
 */
public class ManageSetPresenter extends ManageSetContract.ManageSetPresenter{

    public static ManageSetPresenter newInstance(){
        return new ManageSetPresenter();
    }

    @Override
    public ManageSetContract.ManageSetMode getModel() {
        return ManageSetMode.newInstance();
    }

    @Override
    public void getQiyeList(String search, int page, int limit, String field, String order) {
        if(mIView == null || mIModel == null){
            return;
        }
        // search, field and order are passed through unchanged, as are page and limit.
        mRxManager.register(mIModel.getQiyeList(search,page,limit,field,order).subscribe(new Consumer<QiyeListBean>() {
            @Override
            public void accept(QiyeListBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
                // Only code "1" reaches qiyeListSuccess; other codes show the server message.
                if(bean.getCode().equals("1")){
                    mIView.qiyeListSuccess(bean);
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
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));
    }

    /**
     * Seven positional string arguments; their order must match the model's setTimeCommit, since a
     * swap still compiles.
     */
    @Override
    public void setTimeCommit(String id, String startTime, String endTime, String applyType, String attachment, String entId, String srcId) {
        // No request without an attached view and model.
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.setTimeCommit(id,startTime,endTime,applyType,attachment,entId,srcId).subscribe(new Consumer<BaseDataBean>() {
            @Override
            public void accept(BaseDataBean bean) throws Exception {
                // The reply may land after the view detached; drop it then.
                if(mIView == null){
                    return;
                }
                if(bean.getCode().equals("1")){
                    mIView.commitSuccess(bean);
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
                // Shown even when no view is attached.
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
