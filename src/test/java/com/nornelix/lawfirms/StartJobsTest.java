/*
 * Tests the splash screen on first and later launches. Each test starts WelcomeActivity through
 * the inherited launch helper and checks the agreement dialog, the permission request, the stored
 * first-launch flag and the screen started next. The welcome field holds the current splash, so
 * permission results and finishing are checked on it. Later launches run in the same JVM, so
 * static login state is reset by hand to match a new process.
 */
package com.nornelix.lawfirms;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.lawfirms.activity.LoginActivity;
import com.nornelix.lawfirms.activity.WebAgentActivity;
import com.nornelix.lawfirms.activity.WelcomeActivity;
import com.nornelix.lawfirms.utlis.ToLoginUtil;
import com.nornelix.lawfirms.view.dialog.DialogXieyi;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the splash, the agreement dialog on the first launch, its links, and the route of later launches.
 */
public class StartJobsTest extends AppTest {
    /**
     * Order matters: the array must equal the requested one, and the results in the refusal test
     * line up with it, CAMERA last.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};

    private WelcomeActivity welcome;

    /** Launches the splash as the launcher does and waits for the agreement dialog. */
    private Dialog firstLaunch() {
        welcome = launch(WelcomeActivity.class);
        waitFor("agreement dialog", () -> latestDialog() instanceof DialogXieyi && latestDialog().isShowing());
        return latestDialog();
    }

    /** A later launch, in a new process. */
    private void launchAgain() {
        // Statics survive between launches in one JVM, while a new process starts with validTicket
        // false, so it is cleared before launching.
        ToLoginUtil.validTicket = false;
        welcome = launch(WelcomeActivity.class);
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void firstLaunchAgreeAsksPermissionsStoresTheChoiceAndOpensLogin() {
        Dialog dialog = firstLaunch();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("使用本APP需先阅读并同意《用户注册协议》和《隐私政策》才可登录使用！"));
        clickIn(dialog, R.id.tv_agree);
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        // All four permissions are asked in one request with code 1002, and the first-launch flag
        // must be stored as false once the user agrees.
        assertEquals(1002, asked.requestCode);
        assertArrayEquals(PERMISSIONS, asked.requestedPermissions);
        assertFalse(SpUtils.getIsFirstLaunch(welcome, true));
        next(LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void refusedPermissionsToastAndShowTheAgreementAgain() {
        Dialog dialog = firstLaunch();
        clickIn(dialog, R.id.tv_agree);
        // Only CAMERA is denied, and it has a rationale to show; the app must answer with the
        // toast and show the agreement dialog again instead of moving on.
        shadowOf(welcome.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        welcome.onRequestPermissionsResult(1002, PERMISSIONS, results);
        assertEquals("未全部授权，部分功能可能无法正常运行！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // agreed again: the login screen opens once
        clickIn(dialog, R.id.tv_agree);
        next(LoginActivity.class);
        // Drains the started intents; permission requests carry no component, so an intent that
        // has one would be a second login screen.
        for (Intent left; (left = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNull("only permission requests are left", left.getComponent());
        }
    }

    @Test
    public void firstLaunchDisagreeClosesTheApp() {
        Dialog dialog = firstLaunch();
        clickIn(dialog, R.id.tv_colse);
        assertFalse(dialog.isShowing());
        assertTrue(welcome.isFinishing());
        // Disagreeing starts nothing and stores nothing, so the flag still reads its default true.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SpUtils.getIsFirstLaunch(welcome, true));
    }

    @Test
    public void agreementLinksOpenTheConfiguredPages() throws Exception {
        Dialog dialog = firstLaunch();
        TextView tips = dialog.findViewById(R.id.tv_tips);
        // Spans come in text order, registration agreement first and privacy policy second; each
        // must open WebAgentActivity with its title and its page URL on the server.
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        String[][] expected = {{"用户注册协议", "registration_agreement_content", "欢迎注册本平台"},
                {"隐私政策", "privacy_agreement_content", "我们仅为提供服务收集必要的信息"}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tips);
            WebAgentActivity web = next(WebAgentActivity.class);
            String url = server.url() + "page/" + expected[i][1];
            assertEquals(expected[i][0], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(url, shadowOf((android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0)).getLastLoadedUrl());
            // The server must serve the loaded page with its title and a line of its text.
            try (InputStream page = new URL(url).openStream()) {
                String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.contains(expected[i][0]) && html.contains(expected[i][2]));
            }
            // The rl_left back arrow finishes the web screen, and the dialog stays underneath.
            click(web, R.id.rl_left);
            assertTrue(web.isFinishing());
        }
        // the server out of reach: a toast, no page, the dialog stays
        System.setProperty("lawfirms.server", "http://127.0.0.1:1/");
        links[0].onClick(tips);
        waitForToast("网络连接失败，请检查网络");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void laterLaunchOpensLoginWithoutTokenAndMainWithIt() {
        // Agreeing stores the choice, so later launches skip the dialog; the login screen opened
        // here is kept for the login further down.
        clickIn(firstLaunch(), R.id.tv_agree);
        LoginActivity login = next(LoginActivity.class);
        // later launch, nobody logged in: no dialog, the login screen
        launchAgain();
        next(LoginActivity.class);
        assertFalse(latestDialog().isShowing());
        assertTrue(welcome.isFinishing());
        // log in on the screen the first launch opened, then launch again
        type(login, R.id.edt_login_phone, "13800000001");
        type(login, R.id.edt_login_passw, "123456");
        click(login, R.id.tv_login);
        next(MainActivity.class);
        launchAgain();
        MainActivity main = next(MainActivity.class);
        assertTrue(ToLoginUtil.validTicket);
        // Once the main screen settles, the work tab's heading and the bottom tab and action
        // labels must all be shown.
        waitFor("work tab", () -> texts(main).contains("事务管理"));
        String shown = texts(main);
        for (String label : Arrays.asList("工作协同", "咨询律师", "我的", "发起", "审批")) {
            assertTrue(shown, shown.contains(label));
        }
    }
}
