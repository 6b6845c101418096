/*
 * Base for screens that may have a presenter. initData creates the presenter through initPresenter
 * and attaches this activity, and onDestroy detaches it before the base teardown. The
 * IBaseActivity callbacks (toast, error, wait dialog, expired login) are mapped onto helpers of
 * BaseCompat2Activity. Permission results are forwarded to Permissions4M. toLogin is static so
 * that BaseMVPCompatFragment can reuse it for its host activity.
 */
package com.nornelix.lawfirms.base.activity;

import android.app.Activity;
import android.content.Intent;

import com.joker.api.Permissions4M;
import com.nornelix.lawfirms.MainActivity;
import com.nornelix.lawfirms.activity.LoginActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.bean.RxbusLoginBean;
import com.nornelix.lawfirms.jpush.TagAliasOperatorHelper;
import com.nornelix.lawfirms.utlis.CommonActivityMarage;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.base.IBaseModel;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;

/**
 * MVP模式的Activity基类。P为presenter，M为model。
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter, M extends IBaseModel>
        extends BaseCompat2Activity implements IBaseActivity {

    /**
     * initPresenter的返回值，在initView之前已绑定好view和model；可以为null
     */
    protected P mPresenter;

    /**
     * 返回本界面的presenter，没有时返回null
     */
    public abstract BasePresenter initPresenter();

    /**
     * 标题栏颜色
     */
    protected abstract int getTitleBarColor();

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        super.initData();
        // The cast is not checked at run time. A presenter of the wrong type fails only later,
        // where a subclass uses it as P.
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(this);
        }
    }

    @Override
    protected void onDestroy() {
        // 解绑后才到达的回调被丢弃
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
        super.onDestroy();
    }

    /**
     * 以本Activity发起的Permissions4M请求（如Permissions4M.get(mActivity)）在这里收到结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void showToast(String msg) {
        showToast(mContext, msg);
    }

    @Override
    public void showError(String msg) {
        ShowError(msg);
    }

    @Override
    public void ErrorLogin() {
        // Activities and fragments share this path, so an expired login always leads to the same
        // logout.
        toLogin(this);
    }

    @Override
    public void showWaitDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideWaitDialog() {
        hideProgressDialog();
    }

    /**
     * 登录失效时与退出登录相同：清除登录信息，通知10011（未登录），注销极光别名，打开登录页，
     * 关闭主界面和当前界面。当前界面已在结束时不再处理，所以同一界面的多个请求只处理一次。
     */
    public static void toLogin(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        SpUtils.clean(activity);
        ToLoginUtil.validTicket = false;
        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
        rxbusLoginBean.setLogin(false);
        RxBus.get().send(Constant.RX_BUS_CODE_LOGIN, rxbusLoginBean);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Action 4 is handed to TagAliasOperatorHelper with its shared sequence. The application
        // context is used because the activity finishes a few steps later.
        tagAliasBean.action = 4;
        TagAliasOperatorHelper.getInstance().handleAction(activity.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        // The login page is started before MainActivity and this activity finish, so a screen is
        // still showing when they close.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        CommonActivityMarage.finishActivity(MainActivity.class);
        activity.finish();
    }
}
