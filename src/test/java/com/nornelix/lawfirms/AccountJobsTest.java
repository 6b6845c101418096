/*
 * Drives the account screens end to end under Robolectric against the StubServer in the inherited
 * server field. Each test starts from the splash screen or a login, types into views and clicks.
 * It then checks the toast, the screen that opens next and the values SpUtils stored. The helpers
 * at the end compose these steps: startApp accepts the first-launch agreement, and open goes
 * through the Personal tab when it starts from MainActivity. toast clears earlier toasts before
 * waiting, and sp and pushLog read back the stored preferences and the JPush log lines.
 */
package com.nornelix.lawfirms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelix.lawfirms.activity.ChangeNameActivity;
import com.nornelix.lawfirms.activity.ChangePasswordActivity;
import com.nornelix.lawfirms.activity.ForgetPasswordActivity;
import com.nornelix.lawfirms.activity.LoginActivity;
import com.nornelix.lawfirms.activity.PersonalInfoActivity;
import com.nornelix.lawfirms.activity.RegisterActivity;
import com.nornelix.lawfirms.activity.SettingActivity;
import com.nornelix.lawfirms.activity.WebAgentActivity;
import com.nornelix.lawfirms.activity.WelcomeActivity;
import com.nornelix.lawfirms.api.ApiService;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs from the app's start against the replacement server: log in, register, reset a forgotten
 * password, log out, an expired session, change password and name, personal info; then their checks and errors.
 */
public class AccountJobsTest extends AppTest {

    // ---- the jobs ----

    @Test
    public void logInStoresTheSessionSetsThePushAliasAndOpensMain() {
        LoginActivity login = startApp();
        type(login, R.id.edt_login_phone, "13800000001");
        type(login, R.id.edt_login_passw, "123456");
        click(login, R.id.tv_login);
        next(MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        // The token is made by the server, so only its presence is checked.
        assertFalse(sp("LOGIN_TOKEN").isEmpty());
        assertEquals("1", sp("LOGIN_ID"));
        assertEquals("13800000001", sp("LOGIN_USERNAME"));
        assertEquals("张明", sp("LOGIN_NICKNAME"));
        assertEquals("1", sp("LOGIN_RELATED_ID"));
        assertEquals("明理律师事务所", sp("LOGIN_RELATED_NAME"));
        // pushLog joins the JPush log messages one per line, and (?s) lets .* cross lines. So this
        // matches any line reading setAlias, a number, then the alias 1, the same value stored as
        // LOGIN_ID.
        assertTrue(pushLog(), pushLog().matches("(?s).*setAlias \\d+ 1\n.*"));
    }

    @Test
    public void registerWithTheSmsCodeCreatesAUserOfNoFirmAndOpensMain() {
        RegisterActivity reg = open(startApp(), R.id.tv_login_zhuce, RegisterActivity.class);
        // the two agreement links open the server's pages (once the screen has their addresses)
        waitFor("agreement addresses", () -> !pageOf(reg, R.id.tv_regist_xieyi).endsWith(" null")
                && !pageOf(reg, R.id.tv_regist_yinsi).endsWith(" null"));
        // The wait above needs both addresses loaded, because pageOf appends getLastLoadedUrl and
        // a null URL reads as " null". Each poll opens and finishes a WebAgentActivity.
        assertEquals("平台注册协议 " + server.url() + "page/registration_agreement_content", pageOf(reg, R.id.tv_regist_xieyi));
        assertEquals("平台隐私政策 " + server.url() + "page/privacy_agreement_content", pageOf(reg, R.id.tv_regist_yinsi));

        type(reg, R.id.edt_reg_phone, "13700000006");
        TextView getCode = reg.findViewById(R.id.tv_reg_get_code);
        getCode.performClick();
        // waitOnlyFor runs only tasks due now, so the 60-second countdown has not advanced: the
        // button still reads 60s and stays disabled.
        waitOnlyFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("重新发送60s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Moving the main looper's clock on by 60 seconds runs the whole countdown, after which
        // the button's text and enabled state return.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // server.lastCode gives the code the server sent to that phone, so the real code is typed.
        type(reg, R.id.edt_reg_code, server.lastCode("13700000006"));
        type(reg, R.id.edt_reg_passw, "abc123");
        type(reg, R.id.edt_reg_passwagain, "abc123");
        click(reg, R.id.img_agree);
        click(reg, R.id.tv_reg_sure);
        MainActivity main = next(MainActivity.class);
        // The new user belongs to no firm, which is stored as the related id 0.
        assertEquals("0", sp("LOGIN_RELATED_ID"));
        // the server holds the new user: the Personal tab shows it by the new session
        assertTrue(personalTab(main, "137****0006").contains("用户0006"));
    }

    @Test
    public void resetAForgottenPasswordLogsInAndTheOldPasswordNoLongerWorks() {
        ForgetPasswordActivity forget = open(startApp(), R.id.tv_login_forget, ForgetPasswordActivity.class);
        type(forget, R.id.edt_forget_phone, "13800000002");
        toast(forget, R.id.tv_reg_get_code, "验证码已发送");
        type(forget, R.id.edt_forget_code, server.lastCode("13800000002"));
        type(forget, R.id.edt_forget_passw, "654321");
        type(forget, R.id.edt_forget_passwagain, "654321");
        click(forget, R.id.tv_reg_sure);
        next(MainActivity.class);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        // The reset also logs in, as user 2, the account of that phone.
        assertEquals("2", sp("LOGIN_ID"));

        // LoginActivity is launched directly. The old password must now be refused, and a login
        // with the new one must succeed.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_login_phone, "13800000002");
        type(login, R.id.edt_login_passw, "123456");
        toast(login, R.id.tv_login, "密码错误");
        login("13800000002", "654321");
    }

    @Test
    public void logOutClearsTheSessionAndALaterLaunchOpensLogIn() {
        MainActivity main = logInAfterFirstLaunch("13800000001", "123456");
        SettingActivity setting = open(main, R.id.ll_per_set, SettingActivity.class);
        click(setting, R.id.tv_set_logout);
        // The logout confirmation is found among the texts of the latest dialog; its tv_agree
        // button confirms.
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("确定退出登录？"));
        latestDialog().findViewById(R.id.tv_agree).performClick();
        next(LoginActivity.class);
        assertTrue(main.isFinishing() && setting.isFinishing());
        // sp reads missing keys as "", so a cleared session compares equal to "".
        assertEquals("", sp("LOGIN_TOKEN"));
        assertEquals("", sp("LOGIN_ID"));
        // Logging out must remove the push alias and tags, which show as deleteAlias and cleanTags
        // in the JPush log.
        assertTrue(pushLog(), pushLog().contains("deleteAlias") && pushLog().contains("cleanTags"));

        // With the session gone, a later launch goes from the splash screen to LoginActivity
        // instead of MainActivity.
        launch(WelcomeActivity.class);
        next(LoginActivity.class);
    }

    @Test
    public void anExpiredSessionShowsTheMessageAndSendsTheUserToLogInWithTheSessionCleared() {
        logInAfterFirstLaunch("13800000001", "123456").finish();
        // the app is closed, the server restarted (it no longer knows the stored token), and the app launched again
        int port = URI.create(server.url()).getPort();
        server.stop();
        server = StubServer.start(port);
        launch(WelcomeActivity.class);
        // The stored token still opens MainActivity. The server then refuses it, the app shows the
        // message and moves to LoginActivity.
        MainActivity main = next(MainActivity.class);
        waitForToast("登录已失效，请重新登录");
        next(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", sp("LOGIN_TOKEN"));
    }

    @Test
    public void changePasswordInSettingsAndTheNewOneWorksAtTheNextLogIn() {
        MainActivity main = login("13800000003", "123456");
        SettingActivity setting = open(main, R.id.ll_per_set, SettingActivity.class);
        ChangePasswordActivity change = open(setting, R.id.ll_set_change, ChangePasswordActivity.class);
        assertTrue(texts(change).contains("修改密码"));
        type(change, R.id.edt_cha_oldpassw, "123456");
        type(change, R.id.edt_cha_newpassw, "qwe789");
        type(change, R.id.edt_cha_passwagn, "qwe789");
        // The toast helper resets earlier toasts, so only this click's message satisfies the wait.
        toast(change, R.id.tv_cha_sure, "密码修改成功");
        assertTrue(change.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_login_phone, "13800000003");
        type(login, R.id.edt_login_passw, "123456");
        toast(login, R.id.tv_login, "密码错误");
        login("13800000003", "qwe789");
    }

    @Test
    public void changeNameReachesThePersonalTabAndPersonalInfo() {
        MainActivity main = login("13800000004", "123456");
        // Waits until the Personal tab shows the name the server holds before opening personal
        // info.
        personalTab(main, "赵敏");
        PersonalInfoActivity info = open(main, R.id.ll_per_info, PersonalInfoActivity.class);
        waitFor("name", () -> texts(info).contains("赵敏"));
        ChangeNameActivity change = open(info, R.id.ll_per_name, ChangeNameActivity.class);
        assertTrue(texts(change).contains("设置姓名"));
        // An empty name is refused with a prompt before anything is sent.
        toast(change, R.id.tv_change_save, "请输入姓名/昵称");
        type(change, R.id.edt_change_name, "赵小敏");
        toast(change, R.id.tv_change_save, "修改成功");
        assertTrue(change.isFinishing());
        // The info screen, still open underneath, shows the new name without being reopened.
        waitFor("new name in personal info", () -> texts(info).contains("赵小敏"));
        personalTab(main, "赵小敏");
    }

    @Test
    public void personalInfoShowsTheProfileAndANewAvatarIsRefusedByTheExpiredUploadKeys() throws Exception {
        MainActivity main = login("13800000001", "123456");
        personalTab(main, "138****0001");
        PersonalInfoActivity info = open(main, R.id.ll_per_info, PersonalInfoActivity.class);
        waitFor("profile", () -> texts(info).contains("明理律师事务所"));
        String shown = texts(info);
        assertTrue(shown, shown.contains("个人信息") && shown.contains("张明") && shown.contains("138****0001"));
        ImageView head = info.findViewById(R.id.img_per_head);
        waitFor("avatar", () -> head.getDrawable() != null);

        click(info, R.id.ll_per_head);
        // Tapping the avatar asks for a file through ACTION_GET_CONTENT, and the test answers that
        // request itself.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(info.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a small file that begins with the start of the PNG signature, then returns it
            // as the picked result.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is refused because the upload keys are outside their valid period.
        // String.valueOf keeps the wait from failing on a null toast.
        waitFor("upload refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传密钥不在有效期内"));
        // nothing was saved: the server still gives the old avatar
        ApiService api = RetrofitCreateHelper.createApi(ApiService.class, server.url());
        assertEquals(server.url() + "static/avatar1.png",
                api.getPersonInfo(sp("LOGIN_TOKEN")).blockingFirst().getData().getUserinfo().getAvatar());
    }

    // ---- the checks and error paths ----

    @Test
    public void logInChecksAndTheServersRefusals() {
        LoginActivity login = startApp();
        // The sequence of toast calls follows the order of the screen's checks: phone, then
        // password, then the server's answers.
        toast(login, R.id.tv_login, "请输入手机号");
        // A ten-digit number is refused with the same prompt as an empty one.
        type(login, R.id.edt_login_phone, "1380000000");
        toast(login, R.id.tv_login, "请输入手机号");
        type(login, R.id.edt_login_phone, "13800000001");
        toast(login, R.id.tv_login, "请输入密码");
        // A five-character password is refused like an empty one.
        type(login, R.id.edt_login_passw, "12345");
        toast(login, R.id.tv_login, "请输入密码");
        type(login, R.id.edt_login_passw, "654321");
        toast(login, R.id.tv_login, "密码错误");
        // An unregistered phone is refused by the server, even with a password filled in.
        type(login, R.id.edt_login_phone, "13811112222");
        toast(login, R.id.tv_login, "该手机号未注册");
        assertFalse(login.isFinishing());
        assertEquals("", sp("LOGIN_TOKEN"));
    }

    @Test
    public void registerChecksAWrongCodeMismatchedPasswordsAndAUsedPhone() {
        RegisterActivity reg = open(startApp(), R.id.tv_login_zhuce, RegisterActivity.class);
        // The code button checks the phone too, before anything is sent.
        toast(reg, R.id.tv_reg_get_code, "请输入手机号");
        toast(reg, R.id.tv_reg_sure, "请输入手机号");
        type(reg, R.id.edt_reg_phone, "13800000001");
        // The used-phone refusal comes before any code is sent, so the countdown never starts and
        // the button keeps its text.
        toast(reg, R.id.tv_reg_get_code, "该手机号已注册");
        assertEquals("获取验证码", ((TextView) reg.findViewById(R.id.tv_reg_get_code)).getText().toString());
        type(reg, R.id.edt_reg_phone, "13700000007");
        toast(reg, R.id.tv_reg_sure, "请输入短信验证码");
        // Five digits count as no code; six digits such as 000000 pass the local check.
        type(reg, R.id.edt_reg_code, "12345");
        toast(reg, R.id.tv_reg_sure, "请输入短信验证码");
        type(reg, R.id.edt_reg_code, "000000");
        toast(reg, R.id.tv_reg_sure, "请设置6位以上数字或字母组合");
        type(reg, R.id.edt_reg_passw, "abc123");
        toast(reg, R.id.tv_reg_sure, "请再次输入密码");
        type(reg, R.id.edt_reg_passwagain, "abc124");
        // The agreement check comes before the passwords are compared, so the mismatch is reported
        // only once img_agree is ticked.
        toast(reg, R.id.tv_reg_sure, "请选择同意相关注册协议");
        click(reg, R.id.img_agree);
        toast(reg, R.id.tv_reg_sure, "两次输入的密码不一致");
        type(reg, R.id.edt_reg_passwagain, "abc123");
        toast(reg, R.id.tv_reg_get_code, "验证码已发送");
        String code = server.lastCode("13700000007");
        // Picks a six-digit code that must differ from the one sent: if the server sent 000000 the
        // test types 999999, otherwise 000000.
        type(reg, R.id.edt_reg_code, code.equals("000000") ? "999999" : "000000");
        toast(reg, R.id.tv_reg_sure, "验证码错误");
        // a code sent for a new phone does not register a used one
        type(reg, R.id.edt_reg_phone, "13800000002");
        // The correct code for the new phone, entered with a used phone, is still refused because
        // of the phone.
        type(reg, R.id.edt_reg_code, code);
        toast(reg, R.id.tv_reg_sure, "该手机号已注册");
        assertFalse(reg.isFinishing());
        assertEquals("", sp("LOGIN_TOKEN"));
    }

    @Test
    public void forgottenPasswordChecksAWrongCodeAndMismatchedPasswordsKeepTheOldPassword() {
        ForgetPasswordActivity forget = open(startApp(), R.id.tv_login_forget, ForgetPasswordActivity.class);
        toast(forget, R.id.tv_reg_sure, "请输入手机号");
        type(forget, R.id.edt_forget_phone, "13811112222");
        // Asking for a code for an unregistered phone is refused by the server.
        toast(forget, R.id.tv_reg_get_code, "该手机号未注册");
        toast(forget, R.id.tv_reg_sure, "请输入短信验证码");
        type(forget, R.id.edt_forget_code, "000000");
        toast(forget, R.id.tv_reg_sure, "请输入密码");
        type(forget, R.id.edt_forget_passw, "654321");
        toast(forget, R.id.tv_reg_sure, "请再次输入密码");
        type(forget, R.id.edt_forget_passwagain, "654320");
        // With every field filled, the server's check of the phone comes before the two passwords
        // are compared, so the mismatch shows only for a registered phone.
        toast(forget, R.id.tv_reg_sure, "该手机号未注册");
        type(forget, R.id.edt_forget_phone, "13800000002");
        toast(forget, R.id.tv_reg_sure, "两次输入的密码不一致");
        type(forget, R.id.edt_forget_passwagain, "654321");
        toast(forget, R.id.tv_reg_get_code, "验证码已发送");
        type(forget, R.id.edt_forget_code, server.lastCode("13800000002").equals("000000") ? "999999" : "000000");
        toast(forget, R.id.tv_reg_sure, "验证码错误");
        assertFalse(forget.isFinishing());
        // After the failed attempts, the original password still works.
        login("13800000002", "123456");
    }

    @Test
    public void changePasswordChecksAWrongOldPasswordAndMismatchedNewOnes() {
        SettingActivity setting = open(login("13800000003", "123456"), R.id.ll_per_set, SettingActivity.class);
        ChangePasswordActivity change = open(setting, R.id.ll_set_change, ChangePasswordActivity.class);
        toast(change, R.id.tv_cha_sure, "请输入原始密码");
        type(change, R.id.edt_cha_oldpassw, "654321");
        // Once an old password is typed, the check moves on to the new password, which needs six
        // or more digits or letters.
        toast(change, R.id.tv_cha_sure, "请设置6位以上数字或字母组合");
        type(change, R.id.edt_cha_newpassw, "qwe789");
        toast(change, R.id.tv_cha_sure, "请再次输入密码");
        type(change, R.id.edt_cha_passwagn, "qwe780");
        // The old password is checked before the two new ones are compared, so a wrong old
        // password hides the mismatch.
        toast(change, R.id.tv_cha_sure, "原密码错误");
        type(change, R.id.edt_cha_oldpassw, "123456");
        toast(change, R.id.tv_cha_sure, "两次输入的密码不一致");
        assertFalse(change.isFinishing());
        // After the refused changes, the original password still works.
        login("13800000003", "123456");
    }

    // ---- helpers ----

    /** The first launch: the splash, its agreement dialog accepted, then LoginActivity. */
    private static LoginActivity startApp() {
        // On a first launch, WelcomeActivity shows the agreement dialog; accepting it leads to
        // LoginActivity.
        launch(WelcomeActivity.class);
        waitFor("agreement dialog", () -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_agree).performClick();
        return next(LoginActivity.class);
    }

    /**
     * Logs in from a first launch, accepting the agreement dialog on the way, and returns the
     * MainActivity that opens.
     */
    private static MainActivity logInAfterFirstLaunch(String phone, String password) {
        LoginActivity login = startApp();
        type(login, R.id.edt_login_phone, phone);
        type(login, R.id.edt_login_passw, password);
        click(login, R.id.tv_login);
        return next(MainActivity.class);
    }

    /** Clicks the view (on MainActivity: on the Personal tab) and starts the screen it asks for. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // Settings and personal info are reached from the Personal tab, so that tab is selected
        // first.
        if (from instanceof MainActivity) {
            click(from, R.id.tab_personal);
        }
        click(from, id);
        return next(cls);
    }

    /** Shows the Personal tab and waits until it shows the text; returns what it shows. */
    private static String personalTab(MainActivity main, String text) {
        click(main, R.id.tab_personal);
        waitFor("personal tab showing " + text, () -> texts(main).contains(text));
        return texts(main);
    }

    /** Clicks the view and waits for the toast (after clearing the earlier ones, so a repeated text counts too). */
    private static void toast(Activity activity, int id, String text) {
        ShadowToast.reset();
        click(activity, id);
        waitForToast(text);
    }

    /** Clicks an agreement link of the register screen: the title and the page address of the screen it opens. */
    private static String pageOf(RegisterActivity reg, int id) {
        click(reg, id);
        WebAgentActivity web = next(WebAgentActivity.class);
        // The WebView is the first child of ll_web, and its shadow records the last URL loaded.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0);
        // The screen is finished before its title is read, so each call leaves no WebAgentActivity
        // behind.
        web.finish();
        return ((TextView) web.findViewById(R.id.tv_title)).getText() + " " + shadowOf(view).getLastLoadedUrl();
    }

    /** Like waitFor, but runs only what is due now (a countdown is not run to its end). */
    private static void waitOnlyFor(String what, BooleanSupplier condition) {
        // Gives up after ten seconds of wall-clock time and fails with the name of what it waited
        // for.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // The no-argument idle runs only tasks already due and never moves the looper clock
            // forward.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    private static String sp(String key) {
        // Uses "" as the default, so a missing key and a cleared one read alike.
        return SpUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    private static String pushLog() {
        StringBuilder out = new StringBuilder();
        // Collects only the messages logged under the JPush tag, one per line, in the order they
        // were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
            out.append(item.msg).append('\n');
        }
        return out.toString();
    }
}
