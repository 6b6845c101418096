/*
 * Backs a detail screen with two requests that share one pattern: getDetailWait loads the record
 * for a work_process_id, and shenPi submits an approval for that same id with its type, back type,
 * earmark_id, opinion text, images and files_json. Each returns at once without an attached view
 * and model, hands its subscription to mRxManager, and routes the reply by result code to
 * getDetailSuccess or shenpiSuccess. Nothing in this class orders the two calls or stores the
 * loaded record.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.constant.DetailWaitContract;
import com.nornelix.lawfirms.model.DetailWaitMode;

import io.reactivex.functions.Consumer;

/**
 * @Description: 待审核详情
 */
public class DetailWaitPresenter extends DetailWaitContract.DetailWaitPresenter{

    public static DetailWaitPresenter newInstance(){
        return new DetailWaitPresenter();
    }

    @Override
    public DetailWaitContract.DetailWaitMode getModel() {
        return DetailWaitMode.newInstance();
    }

    @Override
    public void getDetailWait(String token, String work_process_id) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.getDetailWait(token,work_process_id).subscribe(new Consumer<DetailWaitBean>() {
            @Override
            public void accept(DetailWaitBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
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
                ToastUtils.showToast(msg);
                if(mIView == null){
                    return;
                }
                LogUtils.d(this.getClass().getSimpleName()+"错误信息：",msg);
            }
        }));
    }

    /**
     * All eight arguments are forwarded to the model unchanged; this method checks none of them,
     * so an empty opinion or image string goes out as given.
     */
    @Override
    public void shenPi(String token, String work_process_id, String approve_type, String back_type, String earmark_id, String opinion_content, String images, String files_json) {
        if(mIView == null || mIModel == null){
            return;
        }
        mRxManager.register(mIModel.shenPi(token,work_process_id,approve_type,back_type,earmark_id,opinion_content,images,files_json).subscribe(new Consumer<BaseDataBean>() {
            @Override
            public void accept(BaseDataBean bean) throws Exception {
                if(mIView == null){
                    return;
                }
                // Success calls shenpiSuccess, not getDetailSuccess; "-10086" and "-10088" also
                // trigger ErrorLogin after the message is shown.
                if (bean.getCode().equals("1")) {
                    mIView.shenpiSuccess(bean);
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
                // The toast does not depend on the view, unlike the log below it.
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
