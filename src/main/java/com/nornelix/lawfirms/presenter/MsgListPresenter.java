/*
 * Loads a page of messages for a token. Nothing is sent unless view and model are attached; the
 * subscription is registered with mRxManager. The reply is checked against the view again and then
 * dispatched: "1" to msgListSuccess, "-10086" or "-10088" to showError then ErrorLogin, and other
 * codes to showError.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.MsgListBean;
import com.nornelix.lawfirms.constant.MsgListContract;
import com.nornelix.lawfirms.model.MsgListMode;

import io.reactivex.functions.Consumer;

/**
 * @Description: 消息列表
 */
public class MsgListPresenter extends MsgListContract.MsgListPresenter{

    public static MsgListPresenter newInstance(){
        return new MsgListPresenter();
    }

    @Override
    public MsgListContract.MsgListMode getModel() {
        return MsgListMode.newInstance();
    }

    @Override
    public void getMsgList(String token, int page, int pageSize) {
        if(mIView == null || mIModel == null){
            return;
        }
        // page and pageSize reach the model as given; no range check here.
        mRxManager.register(mIModel.getMsgList(token,page,pageSize).subscribe(new Consumer<MsgListBean>() {
            @Override
            public void accept(MsgListBean bean) throws Exception {
                // The view may have been detached while the request was pending.
                if(mIView == null){
                    return;
                }
                if(bean.getCode().equals("1")){
                    mIView.msgListSuccess(bean);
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
                // Toasted even with no view; only the debug log below needs one.
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));
    }

    /**
     * No request starts here; the list loads only through getMsgList.
     */
    @Override
    public void onStart() {

    }


}
