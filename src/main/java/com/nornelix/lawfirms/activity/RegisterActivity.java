/*
 * Runs the sign-up screen: it validates phone, SMS code and passwords, asks the presenter for an
 * SMS code or a registration, and on success stores the returned user data and switches to the
 * main screen. Two config requests made in initView fill the agreement and privacy addresses that
 * the two link taps open in WebAgentActivity. A sixty-second CountDownTimer built once in initView
 * locks the code button after each successful code request, and onDestroy cancels it. A global
 * layout listener on ll_regist scrolls the form up while the soft keyboard covers tv_reg_sure.
 * Registration is refused until the agree icon has been toggled on.
 */
package com.nornelix.lawfirms.activity;

import android.content.Intent;
import android.graphics.Color;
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

public class RegisterActivity extends BaseMVPCompatActivity<RegisterContract.RegisterPresenter, RegisterContract
        .RegisterMode> implements RegisterContract.RegisterView {
    TextView tv_reg_backlogin;
    TextView tv_reg_get_code;
    TextView tv_reg_sure;
    ClearableEditTextWithIcon edt_reg_phone;
    ClearableEditTextWithIcon edt_reg_code;
    ClearableEditTextWithIcon edt_reg_passw;
    ClearableEditTextWithIcon edt_reg_passwagain;
    TextView tv_regist_xieyi;
    TextView tv_regist_yinsi;
    ImageView img_regist_close;
    ImageView img_agree;
    LinearLayout ll_regist;
    private boolean isTiming = false;
    private CountDownTimer timer;//短信计时
    /**
     * Toggled by taps on img_agree and checked before register is called; it starts false, so a
     * user has to tap once to agree.
     */
    private boolean isAgree = false;
    /**
     * Filled from the config responses requested in initView; the link taps pass whatever value
     * these hold at that moment.
     */
    private String xieyiUrl;
    private String yinsiUrl;
    private int scrollToPosition = 0;

    @Override
    public BasePresenter initPresenter() {
        return RegisterPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        initTimer();//初始短信计时
        // Registers the keyboard listener once; it then fires on every layout pass for as long as
        // ll_regist exists.
        autoScrollView(ll_regist, tv_reg_sure);
        mPresenter.getXieyiConfig(Constant.getTokenChar(mContext), "registration_agreement_content", "yes");
        mPresenter.getYinsiConfig(Constant.getTokenChar(mContext), "privacy_agreement_content", "yes");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops pending ticks, so onTick does not set text on the button after the
            // screen is gone.
            timer.cancel();
        }
    }

    //初始短信计时
    private void initTimer() {
        // Counts 60 seconds in 1-second steps; the shown value uses integer division, so 59,400 ms
        // left reads as 59s.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                isTiming = true;
                tv_reg_get_code.setText("重新发送" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isTiming = false;
                // Re-enabling here undoes the setEnabled(false) in countDown, and the text goes
                // back to the request label.
                tv_reg_get_code.setEnabled(true);
                tv_reg_get_code.setText("获取验证码");
            }
        };
    }

    //计时器设置
    public void countDown(TextView mBtnSend) {
        // 设置button效果，开始计时
        mBtnSend.setEnabled(false);

        // The same timer object is reused for each request; start begins a fresh 60-second run.
        timer.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_regist_close:
                finish();
                break;
            case R.id.img_agree:
                if (isAgree) {
                    isAgree = false;
                    img_agree.setImageResource(R.mipmap.ic_sel_no);
                } else {
                    isAgree = true;
                    img_agree.setImageResource(R.mipmap.ic_agree_sel);
                }
                break;
            case R.id.tv_regist_xieyi://用户协议
                Intent xiey_intent = new Intent(RegisterActivity.this, WebAgentActivity.class);
                xiey_intent.putExtra("title", "平台注册协议");
                xiey_intent.putExtra("url", xieyiUrl);
                startActivity(xiey_intent);
                break;
            case R.id.tv_regist_yinsi://用户隐私政策
                Intent yinsi_intent = new Intent(RegisterActivity.this, WebAgentActivity.class);
                yinsi_intent.putExtra("title", "平台隐私政策");
                yinsi_intent.putExtra("url", yinsiUrl);
                startActivity(yinsi_intent);
                break;
            case R.id.tv_reg_backlogin:
                finish();
                break;
            case R.id.tv_reg_get_code:
                String phone = edt_reg_phone.getText().toString();
                // The length test rejects anything under 11 characters, for example a 10-digit
                // entry, but lets longer input through to the presenter.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    showToast("请输入手机号");
                    return;
                }
                // The countdown does not start here but in getCodeSuccesss, so a failed request
                // leaves the button usable.
                mPresenter.createSmsCode(phone, "register");
                break;
            case R.id.tv_reg_sure:
                String regist_phone = edt_reg_phone.getText().toString();
                String regist_code = edt_reg_code.getText().toString();
                String regist_passw = edt_reg_passw.getText().toString();
                String regist_passwagain = edt_reg_passwagain.getText().toString();
                // Checks run in field order and stop at the first failure, so only one toast shows
                // at a time; the code and each password need at least 6 characters, and the
                // agreement is checked only after all fields pass.
                if (TextUtils.isEmpty(regist_phone) || regist_phone.length() < 11) {
                    showToast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(regist_code) || regist_code.length() < 6) {
                    showToast("请输入短信验证码");
                    return;
                } else if (TextUtils.isEmpty(regist_passw) || regist_passw.length() < 6) {
                    showToast("请设置6位以上数字或字母组合");
                    return;
                } else if (TextUtils.isEmpty(regist_passwagain) || regist_passwagain.length() < 6) {
                    showToast("请再次输入密码");
                    return;
                }
                //请先同意注册协议
                if (!isAgree) {
                    showToast("请选择同意相关注册协议");
                    return;
                }
                // Both password entries go to the presenter along with the phone and the code.
                mPresenter.register(regist_phone, regist_passw, regist_passwagain, regist_code);
                break;
        }
    }

    //获取验证码成功
    @Override
    public void getCodeSuccesss(BaseDataBean bean) {
        showToast(bean.getMsg());
        countDown(tv_reg_get_code);
    }

    //注册成功
    @Override
    public void submitSuccess(LoginBean bean) {
        showToast(bean.getMsg());
        // login reads userinfo and its related object from the response and ends by closing this
        // screen.
        login(bean);
    }

    //获取注册协议地址
    @Override
    public void getXieyiSuccess(ConfigBean bean) {
        xieyiUrl = bean.getData().getContent();
    }

    //获取隐私政策地址
    @Override
    public void getYinsiSuccess(ConfigBean bean) {
        yinsiUrl = bean.getData().getContent();
    }

    private void login(LoginBean bean) {
        LoginBean.ResultBean data = bean.getData();
        LoginBean.ResultBean.UserInfoBean userinfo = data.getUserinfo();
        LoginBean.ResultBean.UserInfoBean.RelatedBean related = userinfo.getRelated();
        // Every key is written before the RxBus message goes out, so a receiver that reads these
        // keys already sees the new account.
        SpUtils.putString(mContext, "LOGIN_TOKEN", userinfo.getToken());//唯一用户凭证;
        SpUtils.putString(mContext, "LOGIN_EXPIRETIME", userinfo.getExpiretime());//用户token登录过期时间
        SpUtils.putString(mContext, "LOGIN_EXPIRES_IN", userinfo.getExpires_in());//登录过期时间
        SpUtils.putString(mContext, "LOGIN_ID", userinfo.getId());  //用户id
        SpUtils.putString(mContext, "LOGIN_AVATAR", userinfo.getAvatar());  //头像
        SpUtils.putString(mContext, "LOGIN_USERNAME", userinfo.getUsername() + "");  //用户名
        SpUtils.putString(mContext, "LOGIN_NICKNAME", userinfo.getNickname()); //昵称
        SpUtils.putString(mContext, "LOGIN_IDENTITY_TYPE", userinfo.getIdentity_type());  //用户身份类型
        SpUtils.putString(mContext, "LOGIN_RELATED_ID", userinfo.getRelated_id());  //关联id
        SpUtils.putString(mContext, "LOGIN_RELATED_NAME", related.getName());  //关联名称
        SpUtils.putString(mContext, "LOGIN_LOGINFAILURE", userinfo.getLoginfailure());  //登录失败次数
        SpUtils.putString(mContext, "LOGIN_LOGINTIME", userinfo.getLogintime());  //上次登录时间
        initJpush(userinfo.getId());
        ToLoginUtil.validTicket = true;
        RxbusLoginBean rxbusbean = new RxbusLoginBean();
        rxbusbean.setNickname(data.getUserinfo().getNickname());
        rxbusbean.setLogin(true);
        //发送登录成功消息
        RxBus.get().send(Constant.RX_BUS_CODE_LOGIN, rxbusbean);
        // The login screen is closed by class through CommonActivityMarage, then MainActivity is
        // started, and this screen finishes only after the keyboard is hidden while its window is
        // still present.
        CommonActivityMarage.finishActivity(LoginActivity.class);
        startActivity(MainActivity.class);
        //隐藏软键盘
        AppUtils.hideSoftInput(this);
        finish();
    }

    /**
     * Builds a TagAliasBean with action 2, the user id as alias and tags derived from the id by
     * ZwwUtlis.getInPutTags, marks it as not an alias action, and hands it to the helper with its
     * shared sequence number.
     */
    private void initJpush(String userid) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = userid;
        tagAliasBean.tags = ZwwUtlis.getInPutTags(userid);
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence,
                tagAliasBean);
    }

    /**
     * Watches root's layout and treats a hidden band taller than 150 pixels below the visible
     * frame as the soft keyboard.
     */
    private void autoScrollView(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Root height minus the visible frame's bottom is the covered band; for example,
                // 1920 minus a visible bottom of 1200 gives 720, which is above 150, so the
                // keyboard counts as shown and the form scrolls.
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于150，则键盘显示
                if (rootInvisibleHeight > 150) {
                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标
                    scrollToView.getLocationInWindow(location);
                    //计算root滚动高度，使scrollToView在可见区域
                    int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;
                    // The position is measured after earlier scrolling, so the offset is added to
                    // the running total. For example, a bottom edge at 1300 with the visible
                    // bottom at 1200 adds 100; on the next pass the overlap is 0. The total never
                    // goes below 0, so a button already above the keyboard moves nothing down.
                    scrollToPosition = Math.max(0, scrollToPosition + scrollHeight);
                } else {
                    //键盘隐藏
                    scrollToPosition = 0;
                }
                // Applied on every pass; once the keyboard hides, the total is reset to 0, so the
                // form returns to its unscrolled position and the next opening starts counting
                // from 0.
                root.scrollTo(0, scrollToPosition);
            }
        });
    }
}
