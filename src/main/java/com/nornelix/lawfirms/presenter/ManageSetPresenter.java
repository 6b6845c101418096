/*
 * Drives two independent requests with the same guard, the same mRxManager registration and the
 * same reply routing by result code. getQiyeList fetches a page filtered by a key and value pair
 * and reports through qiyeListSuccess. setTimeCommit posts enterprise_id, noticetime, title,
 * content, images and files_json and reports through commitSuccess. Neither call depends on the
 * other having run.
 */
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
 * Fetches a QiyeListBean page and publishes an affair notice via setTimeCommit.
 */
public class ManageSetPresenter extends ManageSetContract.ManageSetPresenter{

    public static ManageSetPresenter newInstance(){
        return new ManageSetPresenter();
    }

    @Override
    public ManageSetContract.ManageSetMode getModel() {
        return ManageSetMode.newInstance();
    }

    /**
     * page, pageSize, key and value reach the model untouched; no range or empty-value check is
     * made here.
     */
    @Override
    public void getQiyeList(String token, int page, int pageSize, String key, String value) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getQiyeList(token,page,pageSize,key,value).subscribe(new Consumer<QiyeListBean>() {
            @Override
            public void accept(QiyeListBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
                // "1" hands the page to qiyeListSuccess; "-10086" or "-10088" show the message and
                // then call ErrorLogin; any other code only shows the message.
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
     * Like getQiyeList, this does nothing unless view and model are attached. The seven strings
     * are forwarded as given, so noticetime arrives in whatever format the caller passes.
     */
    @Override
    public void setTimeCommit(String token, String enterprise_id, String noticetime, String title, String content, String images, String files_json) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.setTimeCommit(token,enterprise_id,noticetime,title,content,images,files_json).subscribe(new Consumer<BaseDataBean>() {
            @Override
            public void accept(BaseDataBean bean) throws Exception {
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
                // The toast runs before the view check, so errors surface even after the view has
                // gone.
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
