/*
 * Lets the user set their name. The save tap rejects empty input, then sends the name with the
 * stored token through the presenter. On success it shows the server's message, posts a refresh
 * request on RxBus, hides the keyboard and closes.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.constant.ChangInfoContract;
import com.nornelix.lawfirms.presenter.ChangInfoPresenter;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

/**
 * 设置姓名
 */
public class ChangeNameActivity extends BaseMVPCompatActivity<ChangInfoContract.ChangInfoPresenter, ChangInfoContract.ChangInfoMode> implements ChangInfoContract.InfoView {


    /**
     * These fields are package-visible because ChangeNameActivity_ViewBinding assigns them
     * directly. They are null until that binding runs and again after it unbinds.
     */
    RelativeLayout rl_left;
    TextView tv_title;
    ClearableEditTextWithIcon edt_change_name;
    TextView tv_change_save;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes the whole window's view tree, decor view included, to the screen adaptation tool.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());

        tv_title.setText("设置姓名");

    }


    @Override
    public BasePresenter initPresenter() {
        return ChangInfoPresenter.newInstance();
    }

    /**
     * Reached only through the listeners that the binding sets on rl_left and tv_change_save. Any
     * other id falls through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_change_save:
                String name = edt_change_name.getText().toString();
                // TextUtils.isEmpty is only true for null or zero length, so a name made only of
                // spaces, such as " ", passes and is sent.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名/昵称");
                    return;
                }
                // Nothing happens in this screen until the presenter calls nameSuccess back.
                mPresenter.getChangeName(Constant.getTokenChar(mContext), name);
                break;
        }
    }

    @Override
    public void nameSuccess(BaseDataBean baseDataBean) {
        showToast(baseDataBean.getMsg());
        RxbusRefreshBean rxbusRefreshBean = new RxbusRefreshBean();
        rxbusRefreshBean.setNeedRefresh(true);

        // Posts under RX_BUS_CODE_REFRESH with needRefresh set to true, so subscribers to that
        // code can reload the changed name.
        RxBus.get().send(Constant.RX_BUS_CODE_REFRESH, rxbusRefreshBean);
        // Hides the soft keyboard before finish, while this activity is still the current window.
        AppUtils.hideSoftInput(this);

        finish();
    }

    @Override
    public void headSuccess(BaseDataBean data) {

    }
}
