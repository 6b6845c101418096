/*
 * Runs the settings screen in the app's MVP setup: it shows the cache size and version, and asks
 * the presenter for a configuration entry whose content becomes a web page address. Clicks arrive
 * through onViewClicked from the view binding. Logout and cache clearing are confirmed in a dialog
 * first, and the update check and config load go through the presenter. Results come back in
 * getYinsiSuccess, which stores the address, and getUpdateSuccess, which shows a toast or starts
 * the updater. The url field is the shared state between the config callback and the privacy-entry
 * click.
 */
package com.nornelix.lawfirms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.nornelix.lawfirms.MainActivity;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.RxbusLoginBean;
import com.nornelix.lawfirms.bean.UpdateBean;
import com.nornelix.lawfirms.constant.SettingContract;
import com.nornelix.lawfirms.jpush.TagAliasOperatorHelper;
import com.nornelix.lawfirms.presenter.SettingPresenter;
import com.nornelix.lawfirms.updata.UpdateAppUtils;
import com.nornelix.lawfirms.utlis.CleanDataUtils;
import com.nornelix.lawfirms.utlis.CommonActivityMarage;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.nornelix.lawfirms.view.dialog.DialogSureTips;

/**
 * Acts as the contract's InfoView, so the presenter returned by initPresenter reports its results
 * through the two success callbacks below.
 */
public class SettingActivity extends BaseMVPCompatActivity<SettingContract.SettingPresenter, SettingContract.SettingMode> implements SettingContract.InfoView {

    private String localVersionName;
    private int localVersionCode;
    /**
     * Stays null until getYinsiSuccess runs, and a tap on ll_set_yinsi passes whatever value it
     * holds at that moment.
     */
    private String url;

    @Override
    public BasePresenter initPresenter() {
        return SettingPresenter.newInstance();
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //给该布局中所有控件查找一遍 重新设置宽高字号大小
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("系统设置");
        // Cache size is measured once when the screen opens and is not refreshed afterwards,
        // except by the clear-cache action.
        String totalCacheSize = CleanDataUtils.getTotalCacheSize(SettingActivity.this);
        tv_set_clear.setText(totalCacheSize);
        tv_set_ver.setText("v" + AppUtils.getAppVersionName(SettingActivity.this));
        // Asks for the "privacy_agreement_content" entry with the user's token, and the answer
        // lands in getYinsiSuccess.
        mPresenter.getYinsiConfig(Constant.getTokenChar(mContext), "privacy_agreement_content", "yes");
    }


    /**
     * These fields are package-private so SettingActivity_ViewBinding can assign them, and they
     * stay null until that binding runs.
     */
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_set_logout;
    LinearLayout ll_set_clear;
    TextView tv_set_clear;
    LinearLayout ll_set_ver;
    TextView tv_set_ver;
    LinearLayout ll_set_yinsi;
    LinearLayout ll_set_change;

    /**
     * Called by the binding's click listeners, and any id not listed here is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_set_logout:
                //退出登录
                final DialogSureTips logoutTips = new DialogSureTips(this);
                logoutTips.show();
                logoutTips.setTitle("确定退出登录？");
                logoutTips.setContent("");
                logoutTips.setCloseText("取消");
                logoutTips.setSureText("同意");
                logoutTips.setIsContentVisibility(false);
                logoutTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void Listener(View view) {
                        //清除Sp
                        SpUtils.clean(SettingActivity.this.mContext);
                        //恢复登陆验证的标记
                        ToLoginUtil.validTicket = false;
                        //发送Rxbus
                        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
                        rxbusLoginBean.setLogin(false);
                        // Subscribers registered for RX_BUS_CODE_LOGIN receive the bean with login
                        // set to false.
                        RxBus.get().send(Constant.RX_BUS_CODE_LOGIN, rxbusLoginBean);
                        //注销极光
                        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                        tagAliasBean.action = 4;
                        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                        startActivity(LoginActivity.class);
                        //关闭主界面
                        CommonActivityMarage.finishActivity(MainActivity.class);
                        //关闭当前界面
                        finish();
                    }
                });
                break;
            case R.id.ll_set_clear:
                //清除缓存
                final DialogSureTips clearTips = new DialogSureTips(this);
                clearTips.show();
                clearTips.setTitle("确定清除本地缓存？");
                clearTips.setContent("");
                clearTips.setCloseText("暂不使用");
                clearTips.setSureText("同意");
                clearTips.setIsContentVisibility(false);
                clearTips.setOnDialogListener(new DialogSureTips.DialogListener() {
                    @Override
                    public void Listener(View view) {
                        // After clearing, the label is set to a fixed "0.00MB" instead of being
                        // measured again.
                        CleanDataUtils.clearAllCache(SettingActivity.this);
                        tv_set_clear.setText("0.00MB");
                        showToast("清理缓存成功");
                    }
                });
                break;
            case R.id.ll_set_ver:
                //版本更新
                String versionName = AppUtils.getAppVersionName(mContext);
                mPresenter.getUpdate(Constant.getTokenChar(mContext), "android", versionName);

                break;
            case R.id.ll_set_yinsi:
                //隐私协议
                Intent intent = new Intent(this, WebAgentActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ll_set_change:
                //修改密码
                startActivity(ChangePasswordActivity.class);
                break;
        }
    }

    @Override
    public void getYinsiSuccess(ConfigBean configBean) {
        // The config entry's content is stored as the address that the privacy entry opens in
        // WebAgentActivity.
        url = configBean.getData().getContent();
    }

    @Override
    public void getUpdateSuccess(UpdateBean updateBean) {
        UpdateBean.ResultBean data = updateBean.getData();
        //检测是否更新
        if (data.getUpdate_status().equals("0")){
            showToast(updateBean.getMsg());
        }else {
            UpdateAppUtils.from(this)
                    .setUpdateTitle(data.getTitle())//设置标题
                    .serverVersionName(data.getVersion())//服务器取版本号
                    .apkPath(data.getFile())//下载地址
                    .updateInfo(data.getContent())//描述信息
                    .isForce(data.getType().equals("1"))
                    .update();
        }
    }

}
