/*
 * Password-reset screen. The user enters a phone number and requests an SMS code through the
 * presenter, with the type "forgot_password". The user then submits the phone, the code and the
 * password twice. When the code request succeeds, a 60-second countdown runs on the code button.
 * When the reset succeeds, the response is treated as a login: user fields are stored in shared
 * preferences, push tags are set, and a login event is sent on RxBus. The login screen is then
 * closed, the main screen opens, and this screen finishes. A layout listener scrolls the root view
 * so the submit button stays above the soft keyboard.
 */
package com.nornelix.lawfirms.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.nornelix.lawfirms.MainActivity;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.bean.RxbusLoginBean;
import com.nornelix.lawfirms.constant.RegisterContract;
import com.nornelix.lawfirms.jpush.TagAliasOperatorHelper;
import com.nornelix.lawfirms.presenter.RegisterPresenter;
import com.nornelix.lawfirms.utlis.CommonActivityMarage;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.nornelix.lawfirms.utlis.ZwwUtlis;
import com.nornelix.lawfirms.view.ClearableEditTextWithIcon;

public class ForgetPasswordActivity extends BaseMVPCompatActivity<RegisterContract.RegisterPresenter, RegisterContract.RegisterMode> implements RegisterContract.RegisterView {

    @BindView(R.id.img_forget_close)
    ImageView img_forget_close;
    @BindView(R.id.tv_forget_backlogin)
    TextView tv_forget_backlogin;
    @BindView(R.id.tv_reg_get_code)
    TextView tv_reg_get_code;
    @BindView(R.id.tv_reg_sure)
    TextView tv_reg_sure;
    @BindView(R.id.edt_forget_phone)
    ClearableEditTextWithIcon edt_forget_phone;
    @BindView(R.id.edt_forget_code)
    ClearableEditTextWithIcon edt_forget_code;
    @BindView(R.id.edt_forget_passw)
    ClearableEditTextWithIcon edt_forget_passw;
    @BindView(R.id.edt_forget_passwagain)
    ClearableEditTextWithIcon edt_forget_passwagain;

    @BindView(R.id.ll_regist)
    LinearLayout ll_regist;


    /**
     * Set to true on every tick and to false when the countdown ends.
     */
    private boolean isTiming = false;
    /**
     * The scroll offset applied to ll_regist. It builds up while the keyboard is shown and goes
     * back to 0 when the keyboard hides.
     */
    private int scrollToPosition = 0;

    @Override
    public BasePresenter initPresenter() {
        return RegisterPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * Created in initView, so countDown() must not run before initView.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tv_reg_get_code after the activity is
        // destroyed. The null check covers a destroy that happens before initView has run.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        initTimer();
        // Keeps the submit button visible when the keyboard covers the lower part of the window.
        autoScrollView(ll_regist, tv_reg_sure);

    }

    private void initTimer() {
        // 60 s countdown with 1 s ticks. The remaining ms divided by 1000 is truncated, so
        // 59500 ms left shows as 59s.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isTiming = true;
                tv_reg_get_code.setText("重新发送" + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                isTiming = false;
                // Turns the button back on, since countDown() disabled it for the length of the
                // countdown.
                tv_reg_get_code.setEnabled(true);
                tv_reg_get_code.setText("获取验证码");
            }
        };
    }

    public void countDown(TextView tv) {
        // While the countdown runs, the disabled button blocks new code requests; only onFinish
        // enables it again.
        tv.setEnabled(false);
        timer.start();
    }

    @OnClick({R.id.img_forget_close, R.id.tv_forget_backlogin, R.id.tv_reg_get_code, R.id.tv_reg_sure})
    public void onViewClicked(View view) {
        // Closing and "back to login" do the same thing: they only finish this screen.
        switch (view.getId()) {
            case R.id.img_forget_close:
                finish();
                break;
            case R.id.tv_forget_backlogin:
                finish();
                break;
            case R.id.tv_reg_get_code:
                String phone = edt_forget_phone.getText().toString();
                // Only a minimum length of 11 characters is checked. Both 10 characters and empty
                // input show the toast.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    showToast("请输入手机号");
                    return;
                }
                // The countdown starts only in getCodeSuccesss, so a failed request leaves the
                // button enabled for another try.
                mPresenter.createSmsCode(phone, "forgot_password");
                break;
            case R.id.tv_reg_sure:
                String phone2 = edt_forget_phone.getText().toString();
                String code = edt_forget_code.getText().toString();
                String password = edt_forget_passw.getText().toString();
                String passwordAgain = edt_forget_passwagain.getText().toString();

                // The checks run in order, and the first one that fails shows its toast and stops.
                // Each of code, password and repeat needs at least 6 characters.
                if (TextUtils.isEmpty(phone2) || phone2.length() < 11) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code) || code.length() < 6) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordAgain) || passwordAgain.length() < 6) {
                    showToast("请再次输入密码");
                    return;
                }
                // The two passwords are not compared here; both are passed on in the order phone,
                // password, repeat, code.
                mPresenter.ForgotPassw(phone2, password, passwordAgain, code);
                break;
        }
    }

    @Override
    public void getYinsiSuccess(ConfigBean bean) {

    }

    @Override
    public void getXieyiSuccess(ConfigBean xieyibean) {

    }

    @Override
    public void getCodeSuccesss(BaseDataBean bean) {
        // Shows the server message, then starts the countdown that locks the code button.
        showToast(bean.getMsg());
        countDown(tv_reg_get_code);
    }

    @Override
    public void submitSuccess(LoginBean bean) {
        showToast(bean.getMsg());

        // A successful reset response carries full login data, so it is handled the same way as a
        // login.
        login(bean);
    }

    private void login(LoginBean loginBean) {
        // The chained getters expect data, userinfo and related to be present; a missing one ends
        // in a NullPointerException before anything is stored.
        LoginBean.ResultBean data = loginBean.getData();
        LoginBean.ResultBean.UserInfoBean user = data.getUserinfo();
        LoginBean.ResultBean.UserInfoBean.RelatedBean relatedBean = user.getRelated();

        SpUtils.putString(mContext, "LOGIN_TOKEN", user.getToken());
        SpUtils.putString(mContext, "LOGIN_EXPIRETIME", user.getExpiretime());
        SpUtils.putString(mContext, "LOGIN_EXPIRES_IN", user.getExpires_in());
        SpUtils.putString(mContext, "LOGIN_ID", user.getId());
        SpUtils.putString(mContext, "LOGIN_AVATAR", user.getAvatar());
        // Concatenating with "" turns a null username into the text "null" instead of storing
        // null.
        SpUtils.putString(mContext, "LOGIN_USERNAME", user.getUsername() + "");
        SpUtils.putString(mContext, "LOGIN_NICKNAME", user.getNickname());
        SpUtils.putString(mContext, "LOGIN_IDENTITY_TYPE", user.getIdentity_type());
        SpUtils.putString(mContext, "LOGIN_RELATED_ID", user.getRelated_id());
        SpUtils.putString(mContext, "LOGIN_RELATED_NAME", relatedBean.getName());
        SpUtils.putString(mContext, "LOGIN_LOGINFAILURE", user.getLoginfailure());
        SpUtils.putString(mContext, "LOGIN_LOGINTIME", user.getLogintime());

        // The push tag request uses the user id as its alias and to derive its tags.
        initJpush(user.getId());

        // Marks the stored login as valid for other code that reads this static flag.
        ToLoginUtil.validTicket = true;


        //发一个通知
        RxbusLoginBean rxbusLoginBean = new RxbusLoginBean();
        rxbusLoginBean.setNickname(data.getUserinfo().getNickname());
        rxbusLoginBean.setLogin(true);
        // Subscribers to RX_BUS_CODE_LOGIN get the nickname and a logged-in flag.
        RxBus.get().send(Constant.RX_BUS_CODE_LOGIN, rxbusLoginBean);

        // The login screen underneath is closed first, so pressing Back from the main screen does
        // not return to it. Then the main screen starts, the keyboard is hidden and this screen
        // finishes.
        CommonActivityMarage.finishActivity(LoginActivity.class);
        startActivity(MainActivity.class);

        AppUtils.hideSoftInput(ForgetPasswordActivity.this);
        finish();
    }

    private void initJpush(String userId) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = userId;
        tagAliasBean.tags = ZwwUtlis.getInPutTags(userId);
        tagAliasBean.isAliasAction = false;
        // A tag operation (isAliasAction false) that uses the helper's shared sequence counter.
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),
                TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 自动上移布局，让editText可视
     *
     * @param root         最外层布局，需要调整的布局
     * @param scrollToView 被键盘遮挡的View
     */
    private void autoScrollView(final View root, final View scrollToView) {
        // The listener runs on every global layout pass of root and is never removed.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //获取root在窗体的可视区域
                        Rect rect = new Rect();
                        root.getWindowVisibleDisplayFrame(rect);
                        //获取root在窗体的不可视区域高度(被遮挡的高度)
                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                        //若不可视区域高度大于150，则键盘显示
                        if (rootInvisibleHeight > 150) {
                            //获取scrollToView在窗体的坐标
                            int[] location = new int[2];
                            scrollToView.getLocationInWindow(location);
                            //计算root滚动高度，使scrollToView在可见区域
                            int srollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                            scrollToPosition += srollHeight;
                        } else {
                            scrollToPosition = 0;
                            //键盘隐藏
                        }

                        // Applies the total offset; when the keyboard is hidden this scrolls back
                        // to 0.
                        root.scrollTo(0, scrollToPosition);
                    }
                });
    }
}
