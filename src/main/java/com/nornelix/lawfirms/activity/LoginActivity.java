/*
 * Handles sign-in: the phone number and password are checked for length and passed to the
 * presenter. A successful reply is stored field by field in shared preferences, sets the push
 * alias and tags from the user id, announces the login on the RxBus and replaces this screen with
 * MainActivity. Back has to be pressed twice within two seconds to leave, and while the soft
 * keyboard covers the form, ll_login is scrolled so tv_login stays in view.
 */
package com.nornelix.lawfirms.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.nornelix.lawfirms.MainActivity;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.bean.RxbusLoginBean;
import com.nornelix.lawfirms.constant.LoginContract;
import com.nornelix.lawfirms.jpush.TagAliasOperatorHelper;
import com.nornelix.lawfirms.presenter.LoginPresenter;
import com.nornelix.lawfirms.utlis.CommonActivityMarage;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.nornelix.lawfirms.utlis.ZwwUtlis;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

public class LoginActivity extends BaseMVPCompatActivity<LoginContract.LoginPresenter, LoginContract.LoginMode> implements LoginContract.LoginView {

    TextView tv_login_zhuce,tv_login_forget,tv_login;
    ClearableEditTextWithIcon edt_login_phone;
    ClearableEditTextWithIcon edt_login_passw;
    LinearLayout ll_login;

    /**
     * Set by the first Back press and cleared 2000 ms later; a Back press while it is still true
     * finishes the screen.
     */
    private boolean isExit = false;  //两次退出按钮
    /**
     * Current vertical scroll of ll_login in pixels, carried across layout passes so each pass
     * only adds the remaining gap.
     */
    private int scrollToPosition = 0;

    @Override
    public BasePresenter initPresenter() {
        return LoginPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());

        CommonActivityMarage.addActivity(this);
        // tv_login is the view kept above the keyboard; ll_login is the one that scrolls.
        autoScrollView(ll_login, tv_login);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_zhuce:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_login:
                String phone = edt_login_phone.getText().toString();
                String password = edt_login_passw.getText().toString();
                // Only lengths are checked: the phone needs at least 11 characters and the
                // password at least 6, so a 5-character password gets the same prompt as an empty
                // one and nothing reaches the presenter.
                if (!TextUtils.isEmpty(phone)&&phone.length()>=11){
                    if (!TextUtils.isEmpty(password)&&password.length()>=6){
                        mPresenter.LoginAccountPws(phone,password);
                    }else {
                        showToast("请输入密码");
                        return;
                    }
                }else {
                    showToast("请输入手机号");
                    return;
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and only closes the screen through the double-press path. Every other
        // key goes on to the system.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                isExit = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                // The Handler is made on the UI thread, so the reset runs there too; presses more
                // than two seconds apart each count as a first press.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void submitSuccess(LoginBean bean) {
        showToast(bean.getMsg());
        login(bean);
    }

    /**
     * 处理登录
     */
    private void login(LoginBean bean){
        // The reply must carry data, its user info and the related object, since each is used
        // without a check.
        LoginBean.ResultBean resultBean = bean.getData();
        LoginBean.ResultBean.UserInfoBean userInfoBean = resultBean.getUserinfo();
        LoginBean.ResultBean.UserInfoBean.RelatedBean relatedBean = userInfoBean.getRelated();
        // Each field has its own LOGIN_ key; the username is joined with an empty string, so a
        // null value is stored as the text null.
        SpUtils.putString(mContext,"LOGIN_TOKEN",userInfoBean.getToken());
        SpUtils.putString(mContext,"LOGIN_EXPIRETIME",userInfoBean.getExpiretime());
        SpUtils.putString(mContext,"LOGIN_EXPIRES_IN",userInfoBean.getExpires_in());
        SpUtils.putString(mContext,"LOGIN_ID",userInfoBean.getId());
        SpUtils.putString(mContext,"LOGIN_AVATAR",userInfoBean.getAvatar());
        SpUtils.putString(mContext,"LOGIN_USERNAME",userInfoBean.getUsername()+"");
        SpUtils.putString(mContext,"LOGIN_NICKNAME",userInfoBean.getNickname());
        SpUtils.putString(mContext,"LOGIN_IDENTITY_TYPE",userInfoBean.getIdentity_type());
        SpUtils.putString(mContext,"LOGIN_RELATED_ID",userInfoBean.getRelated_id());
        SpUtils.putString(mContext,"LOGIN_RELATED_NAME",relatedBean.getName());
        SpUtils.putString(mContext,"LOGIN_LOGINFAILURE",userInfoBean.getLoginfailure());
        SpUtils.putString(mContext,"LOGIN_LOGINTIME",userInfoBean.getLogintime());

        initJpush(userInfoBean.getId());

        ToLoginUtil.validTicket = true;

        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
        rxbusLoginBean.setNickname(resultBean.getUserinfo().getNickname());
        rxbusLoginBean.setLogin(true);
        RxBus.get().send(Constant.RX_BUS_CODE_LOGIN, rxbusLoginBean);

        // MainActivity starts before this screen finishes, so the user lands on the main screen
        // and Back there does not lead back to the login form.
        startActivity(MainActivity.class);
        AppUtils.hideSoftInput(LoginActivity.this);
        finish();
    }

    private void initJpush(String id) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = id;
        tagAliasBean.tags = ZwwUtlis.getInPutTags(id);
        tagAliasBean.isAliasAction = true;
        // The application context is passed so the push helper is not handed this activity, which
        // finishes right after.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 软键盘弹出时滚动到控件
     * @param scrollToView  需要滚动到的位置
     */
    private void autoScrollView(final View root, final View scrollToView){
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被遮挡的高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于150，则键盘显示
                if (rootInvisibleHeight > 150) {
                    //获取scrollToView在窗体的坐标,location[0]为x坐标，location[1]为y坐标
                    int[] location = new int[2];
                    // location[1] is the button's top in the window and already reflects root's
                    // current scroll, so the gap below is added to the stored offset. Example:
                    // rect.bottom 1200, top 1150 and height 100 give a gap of 50, so the offset
                    // goes from 0 to 50; on the next pass the top is 1100, the gap is 0 and the
                    // offset stays 50.
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使得scrollToView在可见区域
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    // Never below 0: a button already above the keyboard moves nothing down.
                    scrollToPosition = Math.max(0, scrollToPosition + scrollHeight);
                }else{
                    // 150 px or less hidden is taken as no keyboard, so the form returns to its
                    // rest position.
                    scrollToPosition = 0;
                }
                root.scrollTo(0, scrollToPosition);
            }
        });
    }
}
