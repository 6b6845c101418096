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

/**
 * Presenter behind the ChangeHuitui screen: detail log, qiye list, guding flow list and
 * resubmission through chongxinCommit.
 */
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
    public void getDetailLog(String token, String id) {
        // A missing view or model drops the call silently; no error is shown.
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.getDetailLog(token, id).subscribe(new Consumer<DetailFaqiLogBean>() {

            @Override
            public void accept(DetailFaqiLogBean bean) throws Exception {
                // The view may detach before the reply; nothing is delivered in that case.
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
                // The toast runs before the view check, so it appears even after detach; only the
                // log needs the view.
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void getQiyeList(String token, int flow_id, int step, String flag, String  type) {
        if (mIView == null || mIModel == null) {
            return;
        }

        // Arguments pass through unchanged in the model's order: token, flow_id, step, flag, type.
        mRxManager.register(mIModel.getQiyeList(token,flow_id,step,flag,type).subscribe(new Consumer<QiyeListBean>() {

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
    public void gudingLiuList(String token, String flag, int type, int flow_id, String next_step, String choice) {
        if (mIView == null || mIModel == null) {
            return;
        }

        mRxManager.register(mIModel.gudingLiuList(token,flag,type,flow_id,next_step,choice).subscribe(new Consumer<GudingLiuchengBean>() {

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
                if (mIView == null) {
                    return;
                }
                mIView.showError(message);
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }

    @Override
    public void chongxinCommit(String organizer_id, String assist_id, String tissue_name, String oath_date,
                               String start_date, String end_date, String num, String purpose, String token, String flow_id) {

        if (mIView == null || mIModel == null) {
            return;
        }

        // token is the ninth argument here, after the form fields; keep this order in step with
        // the model signature.
        mRxManager.register(mIModel.chongxinCommit(organizer_id,assist_id,tissue_name,oath_date,
                start_date,end_date,num,purpose,token,flow_id).subscribe(new Consumer<BaseDataBean>() {

            @Override
            public void accept(BaseDataBean bean) throws Exception {
                if (mIView == null) {
                    return;
                }

                // Success goes to commitSuccess; no wait dialog is shown or hidden for this call.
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
                ToastUtils.showToast(message);
                if (mIView == null) {
                    return;
                }
                LogUtils.d(getClass().getSimpleName() + "错误信息：", message);
            }
        }));
    }


}
