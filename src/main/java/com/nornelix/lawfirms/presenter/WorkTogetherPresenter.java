/*
 * Presents the work-together screen by fetching its banner, paged notices, message count and phone
 * config through the model and routing each result to the attached view. Each public method
 * follows the same path: it drops the request if no view or model is attached, then subscribes to
 * the model's stream and passes the Disposable to mRxManager. A response whose code is "1" goes to
 * that call's own success callback. Codes "-10086" and "-10088" show the message and then call
 * ErrorLogin, and any other code only shows the message.
 */
package com.nornelix.lawfirms.presenter;

import com.zalrevex.horrarndoo.sdk.RxManager;
import com.zalrevex.horrarndoo.sdk.utils.LogUtils;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.nornelix.lawfirms.bean.BannerBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.GongaoListBean;
import com.nornelix.lawfirms.bean.MsgBean;
import com.nornelix.lawfirms.constant.WorkTogetherContract;
import com.nornelix.lawfirms.model.WorkTogetherMode;

import io.reactivex.functions.Consumer;

/**
 * Gets mIView, mIModel and mRxManager from WorkTogetherContract.WorkTogetherPresenter, and every
 * method below reads all three.
 */
public class WorkTogetherPresenter extends WorkTogetherContract.WorkTogetherPresenter {
    /**
     * 获取WorkTogetherPresenter实例
     *
     * @return WorkTogetherPresenter实例
     */
    public static WorkTogetherPresenter newInstance() {
        // Returns a new presenter each time, so nothing is shared between two presenters made by
        // this factory.
        return new WorkTogetherPresenter();
    }

    @Override
    public WorkTogetherContract.WorkTogetherMode getModel() {
        // Supplies the model that the base class exposes as mIModel; the methods below stop early
        // while it is null.
        return WorkTogetherMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getBanner(String token) {
        // Without an attached view there is nobody to report to, so the request is never sent at
        // all.
        if (mIView == null) return;
        if (mIModel == null) return;
        // The Disposable that subscribe returns goes to mRxManager, which then holds the
        // subscription for this request.
        mRxManager.register(mIModel.getBanner(token)
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        // The view can be detached while the request is in flight, so it is
                        // checked again when the response arrives.
                        if (mIView == null) {
                            return;
                        }
                        // The code is compared as a string, so only the exact text "1" counts as
                        // success and the bean must carry a non-null code.
                        if (bannerBean.getCode().equals("1")) {
                            mIView.bannerSuccess(bannerBean);
                        } else {
                            // Both of these codes show the server message first and then call
                            // ErrorLogin, in that order.
                            if(bannerBean.getCode().equals("-10086")||bannerBean.getCode().equals("-10088")){
                                mIView.showError(bannerBean.getMsg());
                                mIView.ErrorLogin();
                            }else {
                                // Every other code, including an empty one, only shows the server
                                // message.
                                mIView.showError(bannerBean.getMsg());
                            }
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The toast comes before the view check, so a failure is shown even after
                        // the view has gone.
                        ToastUtils.showToast(msg);
                        if (mIView == null) {
                            return;
                        }
                        // The failure is logged only while a view is still attached.
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                }));
    }

    /**
     * The page and pageSize values go to the model unchanged, and the result reaches
     * gonggaoSuccess under the same code rules as getBanner.
     */
    @Override
    public void getGonggao(String token, int page, int pageSize) {
        if (mIView == null) return;
        if (mIModel == null) return;
        mRxManager.register(mIModel.getGonggao(token,page,pageSize)
                .subscribe(new Consumer<GongaoListBean>() {
                    @Override
                    public void accept(GongaoListBean gongaoListBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if (gongaoListBean.getCode().equals("1")) {
                            mIView.gonggaoSuccess(gongaoListBean);
                        } else {
                            if(gongaoListBean.getCode().equals("-10086")||gongaoListBean.getCode().equals("-10088")){
                                mIView.showError(gongaoListBean.getMsg());
                                mIView.ErrorLogin();
                            }else {
                                mIView.showError(gongaoListBean.getMsg());
                            }
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(msg);
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                }));
    }

    /**
     * Follows the same flow as getBanner, but a success result goes to msgSuccess.
     */
    @Override
    public void getMsgCount(String token) {
        if (mIView == null) return;
        if (mIModel == null) return;
        mRxManager.register(mIModel.getMsgCount(token)
                .subscribe(new Consumer<MsgBean>() {
                    @Override
                    public void accept(MsgBean msgBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if (msgBean.getCode().equals("1")) {
                            mIView.msgSuccess(msgBean);
                        } else {
                            if(msgBean.getCode().equals("-10086")||msgBean.getCode().equals("-10088")){
                                mIView.showError(msgBean.getMsg());
                                mIView.ErrorLogin();
                            }else {
                                mIView.showError(msgBean.getMsg());
                            }
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(msg);
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                }));
    }


    /**
     * Passes config_name and is_web to the model unchanged, and a success result goes to
     * getPhoneSuccess.
     */
    @Override
    public void getPhoneConfig(String token, String config_name, String is_web) {
        if (mIView == null) return;
        if (mIModel == null) return;
        mRxManager.register(mIModel.getPhoneConfig(token,config_name,is_web)
                .subscribe(new Consumer<ConfigBean>() {
                    @Override
                    public void accept(ConfigBean configBean) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        if (configBean.getCode().equals("1")) {
                            mIView.getPhoneSuccess(configBean);
                        } else {
                            if(configBean.getCode().equals("-10086")||configBean.getCode().equals("-10088")){
                                mIView.showError(configBean.getMsg());
                                mIView.ErrorLogin();
                            }else {
                                mIView.showError(configBean.getMsg());
                            }
                        }
                    }
                }, new RxManager.ConsumerError<Throwable>() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(msg);
                        if (mIView == null) {
                            return;
                        }
                        LogUtils.d(getClass().getSimpleName() + "错误信息：", msg);
                    }
                }));
    }



}
