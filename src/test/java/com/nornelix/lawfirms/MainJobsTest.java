/*
 * Drives the main screen end to end under Robolectric. Each test logs in through the inherited
 * login helper, clicks views by id, waits for the server's data and then checks the views,
 * dialogs, toasts, started intents and broadcasts the app produces. Server state is changed over
 * HTTP with post and get, or with switches such as forced update. Device state is set through
 * Robolectric shadows of the package manager, connectivity and download services. The @Before
 * method adds the badge receiver and the phone permission before every test.
 */
package com.nornelix.lawfirms;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.activity.ManageActivity;
import com.nornelix.lawfirms.activity.MessageActivity;
import com.nornelix.lawfirms.activity.PersonalInfoActivity;
import com.nornelix.lawfirms.activity.QuestionActivity;
import com.nornelix.lawfirms.activity.SettingActivity;
import com.nornelix.lawfirms.activity.WaitTodoActivity;
import com.nornelix.lawfirms.activity.WebAgentActivity;
import com.nornelix.lawfirms.activity.WebAgentGonggaoActivity;
import com.nornelix.lawfirms.activity.WorkHelpActivity;
import com.nornelix.lawfirms.fragment.ConsultLawyerFragment;
import com.nornelix.lawfirms.fragment.PersonalFragment;
import com.nornelix.lawfirms.fragment.WorkTogetherFragment;
import com.nornelix.lawfirms.jpush.MyJPushMessageReceiver;
import com.nornelix.lawfirms.updata.DownloadAppUtils;
import com.nornelix.lawfirms.view.dialog.DialogGuishuTips;
import com.nornelix.lawfirms.view.dialog.DialogUpdate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its tabs — work tab, messages, consult page, personal tab, common questions,
 * settings, the update dialog and the push badge — from the login against the replacement server.
 */
public class MainJobsTest extends AppTest {
    /**
     * Action of the launcher badge broadcast; badge() looks for the latest sent intent with this
     * action and reads its badge_count extra.
     */
    private static final String BADGE = "android.intent.action.BADGE_COUNT_UPDATE";
    /**
     * The customer service number every call button is expected to dial, compared with the data
     * string of the started intent.
     */
    private static final String CALL = "tel:4008001234";
    /**
     * One application instance shared by the tests and helpers; its shadow records the activities
     * started and the broadcasts sent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A launcher that takes badge counts (so the app's badge broadcasts can be read), and the phone permission. */
    @Before
    public void launcherAndPhone() {
        ComponentName launcher = new ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, new IntentFilter(BADGE));
        // Granted up front, so the call buttons below are expected to start ACTION_CALL directly,
        // with no permission prompt in between.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceLeaves() {
        // The work tab is the default after login; after each tab click exactly one of the three
        // fragments must be visible.
        MainActivity main = login("13800000001", "123456");
        assertShown(main, WorkTogetherFragment.class);
        click(main, R.id.tab_lawyer);
        assertShown(main, ConsultLawyerFragment.class);
        click(main, R.id.tab_personal);
        assertShown(main, PersonalFragment.class);
        click(main, R.id.tab_work);
        assertShown(main, WorkTogetherFragment.class);

        // onKeyDown returns false for keys the screen leaves alone, so a volume key neither counts
        // towards leaving nor shows the toast.
        assertFalse("volume goes on to the system", main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back press only shows the exit toast and arms the exit. Idling 2.1 s lets the
        // 2 s window lapse, so the next press arms again instead of leaving, and the third, inside
        // the new window, finishes the activity.
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        back(main);
        assertFalse("a second press after 2 s only arms again", main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void workTabShowsBannersEveryBulletinAndOpensTheFourAreas() throws IOException {
        MainActivity main = login("13800000001", "123456");
        // The banner widget holds its ViewPager as first child, and three banners are expected
        // from the server.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerHome)).getChildAt(0);
        waitFor("the banners", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        ViewGroup ticker = main.findViewById(R.id.tv_content);
        // Twelve ticker children means the second page of bulletins was fetched and added after
        // the first; child 11 is the last one and must open bulletin 12.
        waitFor("both pages of bulletins", () -> ticker.getChildCount() == 12);
        assertEquals("关于2024年端午节放假安排的通知", ((TextView) ticker.getChildAt(0)).getText().toString());

        ticker.getChildAt(11).performClick();
        WebAgentGonggaoActivity notice = next(WebAgentGonggaoActivity.class);
        String shown = texts(notice);
        // The notice screen shows its heading, the bulletin title and its time on separate lines;
        // its web view loads the bulletin's content URL, which the server must also serve with the
        // same title.
        assertTrue(shown, shown.contains("公告详情\n清明节放假安排\n2024-03-06 09:33"));
        assertEquals("http://m.notice.example/api/bulletin/content_url?bulletin_id=12", loaded(notice.findViewById(R.id.ll_web)));
        assertTrue(get("api/bulletin/content_url?bulletin_id=12").contains("清明节放假安排"));

        // Each of the four work area tiles starts its own screen, checked in click order.
        click(main, R.id.ll_work_manage);
        next(ManageActivity.class);
        click(main, R.id.ll_work_xietong);
        next(WorkHelpActivity.class);
        click(main, R.id.ll_work_msg);
        next(MessageActivity.class);
        click(main, R.id.ll_work_wait);
        next(WaitTodoActivity.class);
    }

    @Test
    public void userWithoutFirmGetsTheTipsDialogThatCallsCustomerService() {
        // An account without a firm: once work has settled, the tips dialog shows without any
        // click and is closed with img_clo before the gated views are tried.
        MainActivity main = login("13900000005", "123456");
        settle();
        Dialog tips = latestDialog();
        assertTrue(tips instanceof DialogGuishuTips && tips.isShowing());
        assertTrue(texts(tips.getWindow().getDecorView()).contains("您的账号尚未归属律所，请联系客服"));
        tips.findViewById(R.id.img_clo).performClick();
        // tab_personal is clicked only to reach the personal rows and opens no dialog, so the
        // check skips it; every other id must show the tips dialog again instead of its screen.
        for (int id : new int[]{R.id.ll_work_manage, R.id.ll_work_xietong, R.id.ll_work_msg, R.id.ll_work_wait, R.id.tab_personal,
                R.id.ll_per_info, R.id.ll_per_question}) {
            click(main, id);
            if (id == R.id.tab_personal) continue;
            assertTrue("tips for " + main.getResources().getResourceEntryName(id), latestDialog() instanceof DialogGuishuTips && latestDialog().isShowing());
            latestDialog().findViewById(R.id.img_clo).performClick();
        }
        // Drains every started intent; one with a component would mean a gated screen opened
        // anyway.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull("no screen opens: " + started, started.getComponent());   // only the storage permission request
        }

        // Customer service on the personal tab works without a firm and starts an intent carrying
        // the call number.
        click(main, R.id.ll_per_service);   // not gated
        assertEquals(CALL, shadowOf(app).getNextStartedActivity().getDataString());
        click(main, R.id.tab_work);
        // Back on the work tab, the tips dialog's tv_call button must start ACTION_CALL with the
        // customer service number.
        click(main, R.id.ll_work_manage);
        latestDialog().findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(CALL, call.getDataString());
    }

    /** wait_count "0": badge hidden and the launcher badge removed; otherwise shown and set, refreshed when the tab shows again. */
    @Test
    public void badgeFollowsTheServersWaitCount() throws IOException {
        // This account approves the applications colleagueApplies submits; right after login it
        // has none, so wait_count is 0 and the badge broadcast carries 0.
        MainActivity main = login("13800000002", "123456");
        TextView count = main.findViewById(R.id.tv_work_msg);
        waitFor("badge removed", () -> badge() == 0);
        assertEquals(View.INVISIBLE, count.getVisibility());

        // One new application raises the count on the server, but the screen only asks again when
        // the work tab is shown, hence the switch away and back.
        colleagueApplies(1);
        click(main, R.id.tab_personal);
        click(main, R.id.tab_work);
        waitFor("badge 1", () -> count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText()));
        // The launcher badge follows the same count: the latest badge broadcast carries 1.
        assertEquals(1, badge());
    }

    @Test
    public void messagesPageByPage() throws IOException {
        // Eleven applications exist before login, so the badge reads 11 as soon as the count
        // arrives.
        colleagueApplies(11);
        MainActivity main = login("13800000002", "123456");
        TextView count = main.findViewById(R.id.tv_work_msg);
        waitFor("badge 11", () -> "11".contentEquals(count.getText()));
        click(main, R.id.ll_work_msg);
        MessageActivity messages = next(MessageActivity.class);
        XRecyclerView list = messages.findViewById(R.id.xrecyclerView);
        // Pages hold 10 rows: 10 after the first fetch, 13 after the second (the 11 approval
        // messages and two more), and a third load adds nothing but the footer's end text after
        // the maintenance row.
        waitFor("the first page", () -> rows(list) == 10);
        String shown = texts(list);
        // Each row shows its status line first; the application titled T11 must be on the first
        // page.
        assertTrue(shown, shown.startsWith("待审批\n") && shown.contains("张明提交的「T11」等待您审批"));
        loadMore(list);
        waitFor("the second page", () -> rows(list) == 13);
        loadMore(list);
        waitFor("the end of the list", () -> texts(list).contains("系统维护\n2024-04-20 10:00\n系统将于本周六 22:00 至 24:00 进行维护。\n没有更多了"));
        assertEquals(13, rows(list));
    }

    @Test
    public void lawyerTabLoadsTheConsultPageAndCallsCustomerService() throws IOException {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tab_lawyer);
        // The fragment is looked up by its class name as tag; its view holds a web view that must
        // load the consult page from the test server.
        View tab = main.getSupportFragmentManager().findFragmentByTag(ConsultLawyerFragment.class.getName()).getView();
        assertTrue(texts(tab).contains("咨询律师"));
        assertTrue(get("page/consult_lawyer_content").contains("如需法律咨询"));
        waitFor("the consult page", () -> loaded(tab.findViewById(R.id.ll_web)) != null);
        assertEquals(server.url() + "page/consult_lawyer_content", loaded(tab.findViewById(R.id.ll_web)));
        settle();
        // The consult image button calls customer service directly with ACTION_CALL and the same
        // number.
        click(main, R.id.img_zx);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(CALL, call.getDataString());
    }

    @Test
    public void personalTabShowsTheProfileAndOpensItsRows() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tab_personal);
        TextView name = main.findViewById(R.id.tv_per_name);
        // The profile arrives asynchronously; the phone is then shown masked, keeping the first
        // three and last four of its eleven digits.
        waitFor("the profile", () -> "张明".contentEquals(name.getText()));
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tv_per_phone)).getText().toString());
        click(main, R.id.ll_per_info);
        next(PersonalInfoActivity.class);
        click(main, R.id.ll_per_question);
        next(QuestionActivity.class);
        settle();
        click(main, R.id.ll_per_service);
        assertEquals(CALL, shadowOf(app).getNextStartedActivity().getDataString());
        // The settings row opens SettingActivity, the last of the personal rows tried.
        click(main, R.id.ll_per_set);
        next(SettingActivity.class);
    }

    @Test
    public void commonQuestionsPageRefreshLoadMoreAndAnswer() throws IOException {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tab_personal);
        click(main, R.id.ll_per_question);
        QuestionActivity questions = next(QuestionActivity.class);
        assertTrue(texts(questions).contains("常见问题"));
        XRecyclerView list = questions.findViewById(R.id.xrecyclerView);
        // Twelve questions in pages of 10: 10 rows, then 12, then a third load that only adds the
        // end text as the list's last line.
        waitFor("the first page", () -> rows(list) == 10);
        loadMore(list);
        waitFor("the second page", () -> rows(list) == 12);
        loadMore(list);
        waitFor("the end of the list", () -> texts(list).contains("如何检查版本更新？") && texts(list).endsWith("没有更多了\n"));
        assertEquals(12, rows(list));
        // The list is brought back to the top before pulling; a refresh reloads page 1 and drops
        // the second page, so 10 rows remain.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pull(list);
        waitFor("page 1 again", () -> rows(list) == 10);

        // Position 0 is the refresh header of the XRecyclerView, so position 1 holds the first
        // question.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertTrue(texts(row).contains("如何发起一条审批申请？"));
        // Each row's answer is a web view already loaded with the question's content URL on its
        // own host; ll_que_open toggles it between VISIBLE and GONE.
        WebView answer = row.findViewById(R.id.wb_content);
        assertEquals("http://m.lawapp.example/api/problem/content_url?problem_id=1", shadowOf(answer).getLastLoadedUrl());
        assertTrue(get("api/problem/content_url?problem_id=1").contains("在工作台点击“发起”"));
        row.findViewById(R.id.ll_que_open).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        row.findViewById(R.id.ll_que_open).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        // the last row shown open, then a refresh: its view, reused for another row, shows that row closed
        list.getLayoutManager().findViewByPosition(list.getChildCount() - 1).findViewById(R.id.ll_que_open).performClick();
        pull(list);
        // Rows reuse views, so an open answer left on a view must be closed when the view is bound
        // to a refreshed row; any VISIBLE answer fails the wait.
        waitFor("every refreshed row closed", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View answerOf = list.getChildAt(i).findViewById(R.id.wb_content);
                if (answerOf != null && answerOf.getVisibility() == View.VISIBLE) return false;
            }
            return true;
        });
    }

    @Test
    public void settingsClearTheCacheShowTheVersionAndOpenThePrivacyPage() throws IOException {
        // 1536 KiB of cache is 1.5 MiB, which the settings row must show as 1.50MB; after clearing
        // it must show 0.00MB and the file must be gone.
        File junk = new File(app.getCacheDir(), "junk");
        try (RandomAccessFile f = new RandomAccessFile(junk, "rw")) {
            f.setLength(1536 * 1024);
        }
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tab_personal);
        click(main, R.id.ll_per_set);
        SettingActivity settings = next(SettingActivity.class);
        settle();
        assertEquals("1.50MB", text(settings, R.id.tv_set_clear));
        // v1.0 is the installed versionName with a v prefix; the update test changes it through
        // installed().
        assertEquals("v1.0", text(settings, R.id.tv_set_ver));
        click(settings, R.id.ll_set_clear);
        // The cache is only cleared after the confirmation dialog's tv_agree, which then shows the
        // success toast.
        latestDialog().findViewById(R.id.tv_agree).performClick();
        waitForToast("清理缓存成功");
        assertEquals("0.00MB", text(settings, R.id.tv_set_clear));
        assertFalse(junk.exists());

        click(settings, R.id.ll_set_yinsi);
        WebAgentActivity privacy = next(WebAgentActivity.class);
        assertTrue(texts(privacy).contains("隐私政策"));
        // The privacy row opens the generic web screen on the server's privacy page.
        assertEquals(server.url() + "page/privacy_agreement_content", loaded(privacy.findViewById(R.id.ll_web)));
    }

    /** On start a newer version opens the dialog; 立即更新 on Wi-Fi downloads the APK, and the finished download opens the installer. */
    @Test
    public void newerVersionDownloadsAndOpensTheInstaller() throws IOException {
        // Storage permission and an active Wi-Fi network are set before login, so 立即更新 must start
        // the download at once, without the mobile data confirmation.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        login("13800000001", "123456");
        // The update dialog opens with no click after login and shows the newer version and its
        // notes; img_close is visible because this update is not forced.
        DialogUpdate dialog = updateDialog(null);
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本") && shown.contains("v1.1.0") && shown.contains("1. 修复已知问题\n2. 优化审批体验"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_close).getVisibility());
        dialog.findViewById(R.id.tv_update).performClick();

        // the system downloads the file the app asked for, then says it is complete
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(DownloadAppUtils.downloadUpdateApkId));
        assertEquals(server.url() + "apk/lawfirms-1.1.0.apk", request.getUri().toString());
        File apk = new File(request.getDestination().getPath());
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE plays the
        // system's part; idling delivers the broadcast to the app.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ShadowLooper.idleMainLooper();

        // The installer intent must view the APK MIME type through the app's FileProvider
        // authority and grant read access, since the installer reads the file through that URI.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.nornelix.lawfirms.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the installer reads the APK through the provider (left open: closing it needs java.io opened to Robolectric)
        assertArrayEquals(Files.readAllBytes(apk.toPath()), app.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    /** 检查更新 in 设置: up to date → the server's msg; newer → a dialog that closes; forced → no close, keys swallowed, on mobile data a confirmation, the screen closes. */
    @Test
    public void updateCheckUpToDateNewerOrForced() {
        // Storage permission is granted but no Wi-Fi network is set, so the forced update below
        // goes through the mobile data confirmation.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // installed() changes the versionName the package manager reports, so the same server
        // answers up to date for 1.1.0 and newer for 1.0 within one run.
        installed("1.1.0");
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.tab_personal);
        click(main, R.id.ll_per_set);
        SettingActivity settings = next(SettingActivity.class);
        assertEquals("v1.1.0", text(settings, R.id.tv_set_ver));
        click(settings, R.id.ll_set_ver);
        waitForToast("已是最新版本");
        // An up-to-date answer shows only the toast; the latest dialog must not be an update
        // dialog.
        assertFalse(latestDialog() instanceof DialogUpdate);

        installed("1.0");
        click(settings, R.id.ll_set_ver);
        // newer is kept so that the forced check waits for a new dialog instance, not the one just
        // closed.
        DialogUpdate newer = updateDialog(null);
        newer.findViewById(R.id.img_close).performClick();
        assertFalse(newer.isShowing());

        // A forced update hides img_close and swallows the back key down and up, so neither the
        // dialog nor the settings screen closes.
        server.setForcedUpdate(true);
        click(settings, R.id.ll_set_ver);
        DialogUpdate forced = updateDialog(newer);
        assertEquals(View.GONE, forced.findViewById(R.id.img_close).getVisibility());
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(forced.isShowing());
        assertFalse(settings.isFinishing());
        forced.findViewById(R.id.tv_update).performClick();
        // on mobile data the screen stays until the confirmation is answered
        assertFalse(settings.isFinishing());
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("目前手机不是WiFi状态\n确认是否继续下载更新？"));
        // Nothing is queued until the confirmation's tv_update; then exactly one download request
        // is made and the settings screen finishes.
        assertEquals(0, downloads().getRequestCount());
        confirm.findViewById(R.id.tv_update).performClick();
        assertEquals(1, downloads().getRequestCount());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushRaisesTheBadgeAndComingBackToMainClearsIt() {
        // After login the badge is first set to 0 from wait_count; each notification broadcast
        // then raises the receiver's static count and sends a badge with the new total, 1 then 2.
        MainActivity main = login("13800000001", "123456");
        waitFor("wait_count badge", () -> badge() == 0);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        ShadowLooper.idleMainLooper();
        assertEquals(2, MyJPushMessageReceiver.count);
        assertEquals(2, badge());

        // Resuming the main screen resets the count to 0 and clears the badge. A second resume,
        // with the count already 0, must send no broadcast at all, so the broadcast list keeps its
        // size.
        resume(main);
        assertEquals(0, MyJPushMessageReceiver.count);
        assertEquals(0, badge());
        int sent = shadowOf(app).getBroadcastIntents().size();
        resume(main);
        assertEquals("no count, no badge call", sent, shadowOf(app).getBroadcastIntents().size());
    }

    // helpers

    private static void assertShown(MainActivity main, Class<?> shown) {
        // Every fragment the manager holds must be visible exactly when its class is the expected
        // one, so a second visible fragment fails; its simple name labels the failure.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, f.isVisible());
        }
    }

    private static void back(MainActivity main) {
        // Only ACTION_DOWN is dispatched, and that is enough for the exit logic; idling then runs
        // the toast and any posted work before the next assertion.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static void resume(MainActivity main) {
        // Pausing and then resuming through the instrumentation mimics coming back to the screen,
        // running onResume without recreating the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The URL last loaded by the web view inside this parent. */
    private static String loaded(View parent) {
        // WebView is itself a ViewGroup, so it is tested first, or the search would go into its
        // children. The search is depth first and returns the first URL found, or null when no web
        // view has loaded anything.
        if (parent instanceof WebView) return shadowOf((WebView) parent).getLastLoadedUrl();
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                String url = loaded(((ViewGroup) parent).getChildAt(i));
                if (url != null) return url;
            }
        }
        return null;
    }

    private static int rows(XRecyclerView list) {
        // The adapter XRecyclerView wraps around the list also counts its refresh header and
        // load-more footer, so 12 questions give 14 items and 12 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    /** Flings to the end of the list, so it comes to rest there. */
    private static void loadMore(XRecyclerView list) {
        // Scrolling to the last item, the footer, is what makes the list ask for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    private static DialogUpdate updateDialog(Dialog before) {
        // Passing the previous dialog makes the wait skip it until a new one shows; null accepts
        // any showing update dialog.
        waitFor("the update dialog", () -> latestDialog() instanceof DialogUpdate && latestDialog() != before && latestDialog().isShowing());
        return (DialogUpdate) latestDialog();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private void installed(String versionName) {
        // Changes the package info Robolectric keeps for the app, so any later version read
        // returns versionName.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    /** The count of the launcher badge the app set last (removing it sets 0), -1 if none. */
    private int badge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Newest first, so the last badge broadcast wins: after badges of 1 then 2 this returns 2;
        // a badge broadcast without the extra also gives -1.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (BADGE.equals(sent.get(i).getAction())) return sent.get(i).getIntExtra("badge_count", -1);
        }
        return -1;
    }

    /** 张明 (13800000001), on his own phone, submits n applications of 合同审批, whose first approver is 李静 (13800000002). */
    private void colleagueApplies(int n) throws IOException {
        // Logs in over HTTP as the applicant and reads the token at data.userinfo.token; the app's
        // screens take no part.
        Map<?, ?> data = (Map<?, ?>) post("api/admin/login", null, "username=13800000001&password=123456").get("data");
        String token = (String) ((Map<?, ?>) data.get("userinfo")).get("token");
        for (int i = 1; i <= n; i++) {
            // Gson maps a JSON string to String and a number to Double, so this check expects code
            // sent as the string 1 for every application.
            assertEquals("1", post("api/works/apply", token, "type=1&title=T" + i + "&mode_type=1&process_type=1&process_json=1").get("code"));
        }
    }

    private Map<?, ?> post(String path, String token, String form) throws IOException {
        // setDoOutput makes HttpURLConnection send a POST with the form as body; the token header
        // is added only when given, since login needs none.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    private String get(String path) throws IOException {
        // Reads a whole response as UTF-8 text, to check what the server serves at the URLs the
        // app loads.
        return new String(new URL(server.url() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
