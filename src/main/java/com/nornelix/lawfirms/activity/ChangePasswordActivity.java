/*
 * Lets the user change their password. The confirm tap checks the three inputs in order (old, new,
 * repeated) and stops at the first one that is empty or shorter than six characters, showing a
 * toast for it. If all three pass, it sends them with the stored token through the presenter. On
 * success it shows the response message, hides the keyboard and closes.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.constant.ChangePasswordContract;
import com.nornelix.lawfirms.presenter.ChangePasswordPresenter;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseMVPCompatActivity<ChangePasswordContract.ChangePasswordPresenter, ChangePasswordContract.ChangePasswordMode> implements ChangePasswordContract.InfoView {


    /**
     * Filled in by a view binding that assigns them directly, which is why they are not private.
     */
    RelativeLayout rl_left;
    TextView tv_title;
    //原密码
    ClearableEditTextWithIcon edt_cha_oldpassw;
    //新密码
    ClearableEditTextWithIcon edt_cha_newpassw;
    //确认新密码
    ClearableEditTextWithIcon edt_cha_passwagn;
    //完成
    TextView tv_cha_sure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("修改密码");

    }


    @Override
    public BasePresenter initPresenter() {
        return ChangePasswordPresenter.newInstance();
    }

    /**
     * Called for clicks on rl_left and tv_cha_sure. Other ids are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_cha_sure:
                String old = edt_cha_oldpassw.getText().toString();
                String newpass = edt_cha_newpassw.getText().toString();
                String agn = edt_cha_passwagn.getText().toString();
               // Length is counted in chars: "12345" (5) is rejected and "123456" (6) passes.
               // Whitespace is not trimmed first.
               if (TextUtils.isEmpty(old) || old.length() < 6) {
                    showToast("请输入原始密码");
                    return;
                }
                if (TextUtils.isEmpty(newpass) || newpass.length() < 6) {
                    showToast("请设置6位以上数字或字母组合");
                    return;
                }
                // The new and repeated values are not compared with each other here. All three
                // strings go to the presenter as they are.
                if (TextUtils.isEmpty(agn) || agn.length() < 6) {
                    showToast("请再次输入密码");
                    return;
                }
                // The screen stays open until the presenter calls infoSuccess.
                mPresenter.changePassword(Constant.getTokenChar(mContext), old, newpass, agn);
                break;
        }
    }

    @Override
    public void infoSuccess(BaseDataBean baseDataBean) {
        showToast(baseDataBean.getMsg());
        AppUtils.hideSoftInput(this);

        finish();
    }
}
