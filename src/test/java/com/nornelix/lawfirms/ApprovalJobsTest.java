/*
 * Drives the approval screens end to end against the StubServer: each test sets up requests
 * through the server's HTTP API, as the initiator (always the ZHANG account) or as other
 * approvers, then logs one approver into the app, opens the approvals screen and works its lists
 * and detail screens, and finally checks the server's state over HTTP through work() and
 * waiting(). UI helpers (tab, list, rows, openRow, clickText, drag, pass) read and act on views;
 * HTTP helpers (apply, submit, mine, work, waiting, passOverHttp) go through post(), each logging
 * in afresh with token(), so no session is shared between calls.
 */
package com.nornelix.lawfirms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.activity.DetailWaitToActivity;
import com.nornelix.lawfirms.activity.DetailWaitToFinishActivity;
import com.nornelix.lawfirms.activity.HuituiPeopleActivity;
import com.nornelix.lawfirms.activity.LoginActivity;
import com.nornelix.lawfirms.activity.LookAllDetailLiuActivity;
import com.nornelix.lawfirms.activity.TbsReaderActivity;
import com.nornelix.lawfirms.activity.WaitTodoActivity;
import com.nornelix.lawfirms.activity.WelcomeActivity;
import com.nornelix.lawfirms.view.dialog.DialogGuishuTips;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 审批: the initiator's requests are made over HTTP with the initiator's token (发起 has its own tests), then each
 * approver works them through the app: the 审批 tabs, the 待办 and 已办 lists, 通过 / 退回, the details and attachments.
 * Fixed process "1" is 李静 → 王磊; "3" is 李静 → 赵敏 → 王磊.
 */
public class ApprovalJobsTest extends AppTest {
    /**
     * Login usernames used by both login() and token(); every account uses the password 123456.
     */
    private static final String ZHANG = "13800000001", LI = "13800000002", WANG = "13800000003", ZHAO = "13800000004";

    @Test
    public void openApprovals_tabsShowTheCounts_butAUserWithoutFirmGetsTheTip() throws IOException {
        // This account is expected to belong to no firm, so the approvals entry shows
        // DialogGuishuTips instead of starting WaitTodoActivity.
        MainActivity main = login("13900000005", "123456");
        click(main, R.id.ll_work_wait);
        assertTrue(latestDialog() instanceof DialogGuishuTips && latestDialog().isShowing());
        // drainStarted() both checks and empties the recorded intents, so no stale intent is left
        // for the next() in openApprovals().
        assertFalse(drainStarted().contains("WaitTodoActivity"));

        // Two requests, one passed over HTTP by LI: LI has one left waiting and one done, hence
        // 待办(1) and 已办(1).
        apply("合同一", "1", "1");
        apply("合同二", "1", "1");
        passOverHttp(LI, "合同一");
        WaitTodoActivity approvals = openApprovals(LI);
        waitFor("counts", () -> tab(approvals, 0).equals("待办(1)") && tab(approvals, 1).equals("已办(1)"));
    }

    @Test
    public void waitingList_pageByPage_pullToRefresh_rowOpensTheDetail() throws IOException {
        // Twelve requests, more than the ten rows of a first page, so scrolling to the end must
        // load a second page of two.
        for (int i = 1; i <= 12; i++) apply("申请" + i, "1", "1");
        WaitTodoActivity approvals = openApprovals(LI);
        XRecyclerView waiting = list(approvals, 0);
        waitFor("first page", () -> rows(waiting) == 10 && tab(approvals, 0).equals("待办(12)"));
        // Newest first: 申请12, applied last, heads the list.
        assertTrue(texts(waiting).startsWith("申请12\n待处理\n发起人：张明\n发起时间："));
        // Scrolling to the last adapter item, the footer, is what asks for the next page.
        waiting.smoothScrollToPosition(waiting.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> rows(waiting) == 12);

        // A thirteenth request added behind the app's back appears only after a refresh, which
        // reloads just the first page of ten while the count becomes 13.
        apply("申请13", "1", "1");
        waiting.scrollToPosition(0);
        waitFor("top", () -> texts(waiting).contains("申请12\n"));
        // Dragging from y 100 to 600 pulls the list down from its top, which starts the refresh.
        drag(waiting, 100, 600);
        waitFor("refreshed", () -> rows(waiting) == 10 && tab(approvals, 0).equals("待办(13)"));

        // 申请13 exists in the list only after the refresh, so opening it shows new data arrived.
        DetailWaitToActivity detail = openRow(waiting, "申请13", DetailWaitToActivity.class);
        String shown = texts(detail);
        for (String s : new String[]{"发起人：张明", "待李静审批", "内容：申请13", "李静", "王磊", "待处理"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    @Test
    public void pass_movesTheRequestOn_listsRefreshAndTheCountDrops() throws IOException {
        apply("合同一", "1", "1");
        apply("合同二", "1", "1");
        WaitTodoActivity approvals = openApprovals(LI);
        // Both requests wait for LI and none are done yet.
        waitFor("counts", () -> tab(approvals, 0).equals("待办(2)") && tab(approvals, 1).equals("已办(0)"));
        DetailWaitToActivity detail = openRow(list(approvals, 0), "合同一", DetailWaitToActivity.class);
        type(detail, R.id.edt_fqtj_content, "同意");
        // 通过 finishes the detail and makes the list screen refresh: 待办 goes from 2 to 1 and 已办
        // from 0 to 1.
        click(detail, R.id.tv_tongguo);
        waitForToast("审批已通过");
        assertTrue(detail.isFinishing());
        waitFor("refreshed", () -> tab(approvals, 0).equals("待办(1)") && tab(approvals, 1).equals("已办(1)"));
        assertTrue(texts(list(approvals, 1)).startsWith("合同一\n已通过\n"));
        // Fixed process 1 puts WANG after LI, so the passed request now waits for WANG.
        assertEquals("[合同一]", waiting(WANG).toString());
    }

    @Test
    public void defaultReturn_sendsTheRequestBackToTheInitiator() throws IOException {
        apply("合同一", "1", "1");
        WaitTodoActivity approvals = openApprovals(LI);
        DetailWaitToActivity detail = openRow(list(approvals, 0), "合同一", DetailWaitToActivity.class);
        type(detail, R.id.edt_fqtj_content, "材料不全");
        click(detail, R.id.tv_tuihui);
        // The dialog opened by tv_tuihui is the latest one, so its buttons are reached through
        // latestDialog(); tv_moren is the default return.
        latestDialog().findViewById(R.id.tv_moren).performClick();
        waitForToast("已退回");
        waitFor("refreshed", () -> tab(approvals, 0).equals("待办(0)") && tab(approvals, 1).equals("已办(1)"));
        assertTrue(texts(list(approvals, 1)).startsWith("合同一\n已退回\n"));
        // The server records a default return as state 0 with this current_text.
        assertEquals("0 已退回发起人", work("合同一"));
    }

    @Test
    public void chosenReturn_throughHuituiPeople_returnsToThatStep() throws IOException {
        apply("合同一", "1", "1");
        // LI passes first, so WANG, the second step, has an earlier step to return to.
        passOverHttp(LI, "合同一");
        WaitTodoActivity approvals = openApprovals(WANG);
        DetailWaitToActivity detail = openRow(list(approvals, 0), "合同一", DetailWaitToActivity.class);
        click(detail, R.id.tv_tuihui);
        latestDialog().findViewById(R.id.tv_zhiding).performClick();
        HuituiPeopleActivity people = next(HuituiPeopleActivity.class);
        assertTrue(texts(people).contains("李静"));
        // Confirming with nothing selected is refused with a toast and the screen stays open.
        click(people, R.id.tv_right);
        waitForToast("请选择回退人员");
        assertFalse(people.isFinishing());
        // Selecting LI's row and confirming finishes both this screen and the detail.
        clickText(people.findViewById(R.id.rv_hui), "李静");
        click(people, R.id.tv_right);
        assertTrue(people.isFinishing());
        waitForToast("已退回");
        assertTrue(detail.isFinishing());
        waitFor("refreshed", () -> tab(approvals, 0).equals("待办(0)") && tab(approvals, 1).equals("已办(1)"));
        // The request is back in LI's waiting list.
        assertEquals("[合同一]", waiting(LI).toString());
    }

    @Test
    public void doneList_opensTheFinishedDetailWithOpinionsAndTheWholeChain() throws IOException {
        // 临时流程，顺序：李静、王磊、赵敏、合伙人（王磊）、财务（赵敏）
        apply("付款申请", "2", "[{\"obj_id\":\"11\"},{\"obj_id\":\"12\"},{\"obj_id\":\"13\"},{\"obj_id\":\"21\"},{\"obj_id\":\"22\"}]");
        // Only the first two steps pass, each with an opinion; the first also attaches a file
        // entry whose URL points at the stub server.
        passOverHttp(LI, "付款申请", "opinion_content", "金额无误",
                "files_json", "[{\"file_name\":\"核对表.xlsx\",\"file_url\":\"" + server.url() + "cos/lawfirms/check.xlsx\"}]");
        passOverHttp(WANG, "付款申请", "opinion_content", "同意付款");
        WaitTodoActivity approvals = openApprovals(LI);
        // The done count is awaited before switching tabs, so the done list has loaded.
        waitFor("done", () -> tab(approvals, 1).equals("已办(1)"));
        clickText(approvals.findViewById(R.id.tlb_xietong), "已办(1)");
        // Clicking the tab label moves the ViewPager to page 1.
        assertEquals(1, ((ViewPager) approvals.findViewById(R.id.viewp_xietong)).getCurrentItem());
        DetailWaitToFinishActivity detail = openRow(list(approvals, 1), "付款申请", DetailWaitToFinishActivity.class);
        String shown = texts(detail);
        // The chain lists each approver with opinion and files in order; a file row carries 查看, 下载
        // and 分享 actions.
        for (String s : new String[]{"已通过", "待赵敏审批", "李静\n意见：金额无误\n核对表.xlsx\n查看\n下载\n分享\n王磊\n意见：同意付款\n", "合伙人"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The fifth step 财务 is not among the visible texts; scrolling the strip to position 4
        // brings up the 查看全部 entry that opens the full chain.
        assertFalse(shown.contains("财务"));
        ((RecyclerView) detail.findViewById(R.id.rv_detail_liu)).scrollToPosition(4);
        waitFor("strip", () -> texts(detail).contains("查看全部"));
        clickText(detail.findViewById(R.id.rv_detail_liu), "查看全部");
        LookAllDetailLiuActivity all = next(LookAllDetailLiuActivity.class);
        // The full list shows all five steps in order, after the toolbar's 返回 and title.
        assertEquals("返回\n查看全部\n李静\n王磊\n赵敏\n合伙人\n财务\n", texts(all));
    }

    @Test
    public void attachments_fileOpensDownloadsAndShares_photoOpensThePreview() throws IOException {
        // The PDF is first PUT to the stub server under a cos/ path, so the app can later fetch it
        // by URL.
        byte[] pdf = "%PDF-1.4 合同正文".getBytes("UTF-8");
        String fileUrl = server.url() + "cos/lawfirms/contract.pdf";
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(fileUrl)
                .put(RequestBody.create(MediaType.parse("application/pdf"), pdf)).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        // images and files_json follow the fixed fields, giving the request one photo and one
        // file.
        apply("用印申请", "1", "1", "images", server.url() + "static/seal.png",
                "files_json", "[{\"file_name\":\"合同.pdf\",\"file_url\":\"" + fileUrl + "\"}]");
        // Granted up front, so the file actions below are not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET);
        // from the app's first start: the agreement accepted (that starts the SDKs, WeChat's among them), then log in
        launch(WelcomeActivity.class);
        waitFor("agreement", () -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_agree).performClick();
        next(LoginActivity.class);
        drainStarted();
        WaitTodoActivity approvals = openApprovals(LI);
        DetailWaitToActivity detail = openRow(list(approvals, 0), "用印申请", DetailWaitToActivity.class);
        assertTrue(texts(detail).contains("合同.pdf"));

        // 查看 fetches the file into the reader's cache under tbs/ before handing it over.
        clickText(detail.findViewById(R.id.rv_detail_file), "查看");
        TbsReaderActivity reader = next(TbsReaderActivity.class);
        waitFor("fetched", () -> new File(reader.getCacheDir(), "tbs/contract.pdf").isFile());
        // the file is handed to the TBS reader, which has no X5 core to show it with here
        waitForToast("暂不支持打开此类文件");

        // 下载 saves into a folder on external storage; the saved bytes must equal those uploaded.
        clickText(detail.findViewById(R.id.rv_detail_file), "下载");
        waitForToast("下载成功");
        File saved = new File(Environment.getExternalStorageDirectory(), "仓雁/contract.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));

        // The saved copy is deleted and the log cleared first, so saved.isFile() below shows 分享
        // fetched the file again and only this share's log lines are searched.
        saved.delete();
        ShadowLog.clear();
        clickText(detail.findViewById(R.id.rv_detail_file), "分享");
        // no WeChat on this device: the SDK refuses the request ShareUtils hands it
        waitFor("shared", () -> saved.isFile() && ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));

        // Tapping the photo shows a dialog whose content root is a ViewPager, the image preview.
        detail.findViewById(R.id.img_detail_photo).performClick();
        Dialog preview = latestDialog();
        assertTrue(preview.isShowing() && ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0) instanceof ViewPager);
    }

    @Test
    public void rules_passAdvancesOrFinishes_sequentialVersusSimultaneous_andAnOpinionThatCannotUploadIsNotSent() throws IOException {
        apply("顺序", "1", "1");
        // mode_type 2 makes both steps wait at once, so WANG already has 同步 while 顺序 waits for LI
        // only; lists are newest first.
        apply("同步", "1", "1", "mode_type", "2");
        assertEquals("[同步, 顺序]", waiting(LI).toString());
        assertEquals("[同步]", waiting(WANG).toString());

        WaitTodoActivity approvals = openApprovals(LI);
        DetailWaitToActivity detail = openRow(list(approvals, 0), "顺序", DetailWaitToActivity.class);
        // img_fil starts a picker for a result, which is answered with a file URI from the cache
        // directory.
        click(detail, R.id.img_fil);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        File picked = new File(detail.getCacheDir(), "意见.pdf");
        Files.write(picked.toPath(), "opinion".getBytes());
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView files = detail.findViewById(R.id.rv_detail_wfile);
        waitFor("file listed", () -> texts(files).equals("意见.pdf\n"));
        // With a file attached, 通过 is refused with the upload-key toast; the detail stays open and
        // nothing reaches WANG.
        click(detail, R.id.tv_tongguo);
        waitFor("refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传密钥不在有效期内"));
        assertFalse(detail.isFinishing());
        assertEquals("[同步]", waiting(WANG).toString());
        // Deleting the file through its row lets the next 通过 go through.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_all_del).performClick();
        // The count left is 1 after 顺序 and 0 after 同步.
        pass(approvals, detail, 1);
        pass(approvals, openRow(list(approvals, 0), "同步", DetailWaitToActivity.class), 0);
        // Both now wait for WANG, in the order they reached him, and both show state 2.
        assertEquals("[顺序, 同步]", waiting(WANG).toString());
        assertEquals("2 待王磊审批", work("顺序"));
        assertEquals("2 待王磊审批", work("同步"));

        WaitTodoActivity wang = openApprovals(WANG);
        // WANG is the last step of process 1 in both modes, so each pass finishes its request with
        // state 1.
        pass(wang, openRow(list(wang, 0), "同步", DetailWaitToActivity.class), 1);
        pass(wang, openRow(list(wang, 0), "顺序", DetailWaitToActivity.class), 0);
        assertEquals("1 审批已通过", work("顺序"));
        assertEquals("1 审批已通过", work("同步"));
    }

    @Test
    public void rules_defaultReturnWithdrawsTheOthers_chosenReturnRequeuesThatStep_noChoiceSendsNothing() throws IOException {
        // Process 3 has three steps; LI and ZHAO pass over HTTP so 顺序退回 reaches WANG, while 同步退回
        // waits on LI and WANG at once.
        apply("同步退回", "1", "1", "mode_type", "2");
        apply("顺序退回", "1", "3");
        passOverHttp(LI, "顺序退回");
        passOverHttp(ZHAO, "顺序退回");
        WaitTodoActivity approvals = openApprovals(WANG);

        // 顺序：退回到指定的赵敏，从赵敏起重新依次审批
        DetailWaitToActivity sequential = openRow(list(approvals, 0), "顺序退回", DetailWaitToActivity.class);
        click(sequential, R.id.tv_tuihui);
        latestDialog().findViewById(R.id.tv_zhiding).performClick();
        HuituiPeopleActivity people = next(HuituiPeopleActivity.class);
        // Only the steps already passed, LI and ZHAO, are offered.
        assertEquals("返回\n请选择\n确定\n李静\n赵敏\n", texts(people));
        ((ViewGroup) people.findViewById(R.id.rv_hui)).getChildAt(0).performClick(); // 第一行的外层（行下的分隔线）
        // Waits until the first row's img_second_choose shows the ic_dagou_xt resource, meaning
        // the row is marked.
        waitFor("第一行打勾", () -> shadowOf(((ImageView) ((ViewGroup) people.findViewById(R.id.rv_hui)).getChildAt(0).findViewById(R.id.img_second_choose)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_dagou_xt);
        ((ViewGroup) people.findViewById(R.id.rv_hui)).getChildAt(1).performClick(); // 赵敏那一行的外层
        click(people, R.id.tv_right);
        waitFor("returned", sequential::isFinishing);
        // The return goes to ZHAO, the row clicked last: it waits for ZHAO again with state 2, and
        // after ZHAO passes it is back with WANG.
        assertEquals("[顺序退回]", waiting(ZHAO).toString());
        assertEquals("2 待赵敏审批", work("顺序退回"));
        passOverHttp(ZHAO, "顺序退回");
        assertTrue(waiting(WANG).contains("顺序退回"));

        // 同步：还没有人通过，没有可指定的节点；什么也不选就确定，不发送
        DetailWaitToActivity detail = openRow(list(approvals, 0), "同步退回", DetailWaitToActivity.class);
        click(detail, R.id.tv_tuihui);
        latestDialog().findViewById(R.id.tv_zhiding).performClick();
        HuituiPeopleActivity none = next(HuituiPeopleActivity.class);
        // No step has passed yet, so there is nothing to choose.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_hui)).getAdapter().getItemCount());
        click(none, R.id.tv_right);
        waitForToast("请选择回退人员");
        // rl_left leaves without returning, so LI's item is untouched.
        click(none, R.id.rl_left);
        assertEquals("[同步退回]", waiting(LI).toString());
        // 默认回退：回到发起人，李静的待办一并撤下；发起人可以重新提交
        click(detail, R.id.tv_tuihui);
        latestDialog().findViewById(R.id.tv_moren).performClick();
        waitFor("returned", detail::isFinishing);
        // The default return also withdraws the item from LI, who had not acted.
        assertEquals("[]", waiting(LI).toString());
        assertEquals("0 已退回发起人", work("同步退回"));
        // Resubmitting through api/works/edit with the id from mine() puts the request back in
        // front of LI.
        submit("api/works/edit", "同步退回", "1", "1", "mode_type", "2", "work_id", (String) mine("同步退回").get("id"));
        assertEquals("[同步退回]", waiting(LI).toString());
    }

    // ---- helpers ----

    /** 通过 on the detail; then the lists refresh and the waiting count is left. */
    private static void pass(WaitTodoActivity approvals, DetailWaitToActivity detail, int left) {
        click(detail, R.id.tv_tongguo);
        // Both the detail finishing and the list count are awaited, since the refresh follows the
        // reply.
        waitFor("passed", () -> detail.isFinishing() && tab(approvals, 0).equals("待办(" + left + ")"));
    }

    private WaitTodoActivity openApprovals(String phone) {
        // Each call logs in again; leftover intents are discarded first so next() finds
        // WaitTodoActivity.
        drainStarted();
        MainActivity main = login(phone, "123456");
        click(main, R.id.ll_work_wait);
        WaitTodoActivity approvals = next(WaitTodoActivity.class);
        // Waits until both tab labels carry their counts, which arrive from the server.
        waitFor("lists", () -> tab(approvals, 0).startsWith("待办(") && tab(approvals, 1).startsWith("已办("));
        return approvals;
    }

    /** Empties the record of started intents (permission requests and the like) and returns what it held. */
    private static String drainStarted() {
        StringBuilder all = new StringBuilder();
        // getNextStartedActivity removes each intent it returns, so the loop ends with the record
        // empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) all.append(i).append('\n');
        return all.toString();
    }

    private static String tab(WaitTodoActivity a, int i) {
        // Tab i's first child is read as its label; the casts assume this nesting of the tab
        // layout.
        return ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tlb_xietong)).getChildAt(i)).getChildAt(0)).getText().toString();
    }

    /** The list on tab 0 (待办) or 1 (已办). */
    private static XRecyclerView list(WaitTodoActivity a, int tab) {
        // Fragments are taken in the order the manager holds them, which the tests treat as tab
        // order.
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.xrecyclerView);
    }

    /** The list's own rows (XRecyclerView adds a header and a footer). */
    private static int rows(RecyclerView list) {
        // With ten data rows the adapter reports 12.
        return list.getAdapter().getItemCount() - 2;
    }

    private static <T extends Activity> T openRow(RecyclerView list, String title, Class<T> cls) {
        clickText(list, title);
        T detail = next(cls);
        // The detail's title matching the row's title means its data has loaded.
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString().equals(title));
        return detail;
    }

    /** Clicks the nearest clickable view around the shown text (a row, a tab, a cell). */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no " + text + " in " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // An always-true condition makes waitFor one round of pumping the looper and its delayed
        // tasks.
        waitFor("click", () -> true);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped as in texts(); the first exact match in depth-first order
        // wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A finger pulling the list down and letting go. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 50 ms apart, each 1/20 of the way: from 100 to 600 that is 25 px per
            // move, with the release at 1500 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    // ---- the replacement server through its own API, as the initiator's (or another approver's) client

    /** The initiator (张明) applies: process_type "1" fixed (process_json = its id) or "2" temporary; mode 1 顺序. */
    private void apply(String title, String processType, String processJson, String... more) throws IOException {
        // apply and edit share one form through submit().
        submit("api/works/apply", title, processType, processJson, more);
    }

    private void submit(String path, String title, String processType, String processJson, String... more) throws IOException {
        // mode_type 1 is always sent; tests that need simultaneous approval pass mode_type 2 in
        // more.
        List<String> form = new ArrayList<>(List.of("type", "1", "title", title, "content", "内容：" + title,
                "process_type", processType, "process_json", processJson, "mode_type", "1"));
        form.addAll(List.of(more));
        Map<?, ?> reply = post(path, token(ZHANG), form.toArray(new String[0]));
        // Success is code "1" compared as a string; the whole reply is the failure message.
        assertEquals(reply.toString(), "1", reply.get("code"));
    }

    /** The initiator's request as their 查看记录 reads it. */
    private Map<?, ?> mine(String title) throws IOException {
        // Only the first 50 rows are read, and the title must match exactly.
        for (Object row : (List<?>) data(post("api/works/index", token(ZHANG), "pageNumber", "1", "pageSize", "50")).get("rows")) {
            if (title.equals(((Map<?, ?>) row).get("title"))) return (Map<?, ?>) row;
        }
        throw new AssertionError("no request " + title);
    }

    /** state and current_text of the initiator's request. */
    private String work(String title) throws IOException {
        Map<?, ?> row = mine(title);
        // For example "0 已退回发起人" after a default return.
        return row.get("state") + " " + row.get("current_text");
    }

    /** The titles waiting for this user, newest first. */
    private List<String> waiting(String phone) throws IOException {
        List<String> titles = new ArrayList<>();
        for (Map<?, ?> row : waitingRows(token(phone))) titles.add(title(row));
        return titles;
    }

    @SuppressWarnings("unchecked")
    private List<Map<?, ?>> waitingRows(String token) throws IOException {
        // Only rows in state wait, first page of 50.
        return (List<Map<?, ?>>) data(post("api/work_process/index", token, "state", "wait", "pageNumber", "1", "pageSize", "50")).get("rows");
    }

    private static String title(Map<?, ?> row) {
        // Each waiting row nests its request under work.
        return (String) ((Map<?, ?>) row.get("work")).get("title");
    }

    /** Another approver passes (approve_type "1") outside the app under test, with an opinion's fields if given. */
    private void passOverHttp(String phone, String title, String... opinion) throws IOException {
        String token = token(phone);
        // Passes only the first waiting row with this title and fails if there is none.
        for (Map<?, ?> row : waitingRows(token)) {
            if (!title.equals(title(row))) continue;
            // The opinion pairs follow, such as opinion_content and files_json.
            List<String> form = new ArrayList<>(List.of("work_process_id", (String) row.get("id"), "approve_type", "1"));
            form.addAll(List.of(opinion));
            Map<?, ?> reply = post("api/work_process/approve", token, form.toArray(new String[0]));
            assertEquals(reply.toString(), "1", reply.get("code"));
            return;
        }
        fail(title + " is not waiting for " + phone);
    }

    private String token(String phone) throws IOException {
        // Logs in with an empty token header and reads data.userinfo.token.
        return (String) ((Map<?, ?>) data(post("api/admin/login", "", "username", phone, "password", "123456")).get("userinfo")).get("token");
    }

    private static Map<?, ?> data(Map<?, ?> reply) {
        return (Map<?, ?>) reply.get("data");
    }

    /** A form POST; a later key replaces an earlier one. */
    private Map<?, ?> post(String path, String token, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // kv must hold key–value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.url() + path).header("token", token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Gson reads the body into nested maps and lists, which the callers cast step by step.
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }
}
