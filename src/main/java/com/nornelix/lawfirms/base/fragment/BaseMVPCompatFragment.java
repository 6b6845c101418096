/*
 * Base fragment with the same presenter and callback contract as BaseMVPCompatActivity. The
 * lifecycle runs in this order: onCreate stores the host, attaches the presenter and registers on
 * RxBus; onCreateView inflates getLayoutId(), binds with ButterKnife and then calls initUI;
 * onDestroyView unbinds; onDestroy unregisters, detaches the presenter and hides the wait dialog.
 * An expired login is passed to BaseMVPCompatActivity.toLogin with the host activity.
 */
package com.nornelix.lawfirms.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.joker.api.Permissions4M;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;
import com.zalrevex.horrarndoo.sdk.widgets.kprogresshud.KProgressHUD;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * MVP模式的Fragment基类。P为presenter，M为model。
 * presenter和RxBus注册从onCreate到onDestroy有效（隐藏时也能收到事件）；视图绑定从onCreateView到onDestroyView。
 */
public abstract class BaseMVPCompatFragment<P extends BasePresenter, M extends IBaseModel>
        extends SupportFragment implements IBaseActivity {

    /**
     * 宿主Activity
     */
    protected Context mContext;
    protected Activity mActivity;
    protected P mPresenter;
    protected int time = 1000;
    private Unbinder mUnbinder;
    /**
     * Created on the first showWaitDialog call and reused for every later one.
     */
    private KProgressHUD mWaitDialog;

    public abstract int getLayoutId();

    /**
     * 返回本界面的presenter，没有时返回null
     */
    public abstract BasePresenter initPresenter();

    /**
     * 布局已加载和绑定、presenter已绑定后调用
     */
    public abstract void initUI(View view, Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // mContext and mActivity are the same host activity. Both are set before initPresenter and
        // registration, so subclass code running in those steps can use them.
        mContext = mActivity;
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(this);
        }
        // Registered after the presenter is attached, so an event delivered at once finds
        // mPresenter ready.
        RxBus.get().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initUI, so ButterKnife fields are already set when subclasses use
        // them.
        mUnbinder = ButterKnife.bind(this, view);
        initUI(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so a fragment that outlives its view doesn't keep the old
        // views.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
        // Closes any wait dialog still showing, so it doesn't stay over a fragment that is gone.
        hideWaitDialog();
    }

    /**
     * 以本Fragment发起的Permissions4M请求（Permissions4M.get(this)）在这里收到结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void ErrorLogin() {
        // toLogin returns at once when the host is already finishing, so several expired replies
        // log out only once.
        BaseMVPCompatActivity.toLogin(mActivity);
    }

    @Override
    public void showWaitDialog(String msg) {
        if (mWaitDialog == null) {
            mWaitDialog = KProgressHUD.create(mActivity);
        }
        // The label is updated on every call. Cancellable means the user can close the dialog with
        // Back.
        mWaitDialog.setLabel(msg).setCancellable(true).show();
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null) {
            mWaitDialog.dismiss();
        }
    }
}
