/*
 * Drives the initiate screens end to end, acting as a user through clicks, dialogs and child
 * activities. Each step is checked by waiting on the text shown on screen, because replies arrive
 * asynchronously. One account submits a request. Other accounts then log in again through the main
 * screen to see or act on their to-dos, so the only thing that links users is the state of the
 * server. The private helpers at the bottom wrap the repeated sequences, such as logging in,
 * filling the form, driving the pickers and approving or returning a request. Two tests call the
 * server's API directly with OkHttp and Gson, so that a request and an opinion can carry
 * attachments without going through the client upload.
 */
package com.nornelix.lawfirms;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nornelix.lawfirms.activity.AddLinshiLiuActivity;
import com.nornelix.lawfirms.activity.ChangeHuituiActivity;
import com.nornelix.lawfirms.activity.CommitActivity;
import com.nornelix.lawfirms.activity.DetailFaqiLogActivity;
import com.nornelix.lawfirms.activity.DetailWaitToActivity;
import com.nornelix.lawfirms.activity.LoginActivity;
import com.nornelix.lawfirms.activity.LookAllDetailFaqiActivity;
import com.nornelix.lawfirms.activity.LookAllGudingActivity;
import com.nornelix.lawfirms.activity.LookAllLinshiActivity;
import com.nornelix.lawfirms.activity.LookAllLinshiFirstActivity;
import com.nornelix.lawfirms.activity.TbsReaderActivity;
import com.nornelix.lawfirms.activity.WaitTodoActivity;
import com.nornelix.lawfirms.activity.WelcomeActivity;
import com.nornelix.lawfirms.activity.WorkHelpActivity;
import com.nornelix.lawfirms.view.dialog.GudingLiuChooseDialog;
import com.nornelix.lawfirms.view.dialog.QiyeChooseDialog;
import com.nornelix.lawfirms.view.picker.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 发起: open 发起, initiate with a fixed or a temporary process, follow my requests, a request's detail,
 * resubmit a returned one; then the rules these rest on. 张明 initiates; the fixed process 合同审批 is 李静 → 王磊,
 * the functions 合伙人 and 财务 are 王磊 and 赵敏 (stubs/server/data.json).
 */
// 大屏：列表和横排的审批人一屏放得下，每一项都排出来
@Config(qualifiers = "w720dp-h1600dp")
public class InitiateJobsTest extends AppTest {
    /**
     * Login phones. ME initiates in every test. LI and WANG are the first and second approvers of
     * the fixed process at wheel index 0, and ZHAO is reached by name or through a function.
     */
    private static final String ME = "13800000001", LI = "13800000002", WANG = "13800000003", ZHAO = "13800000004";

    @Test
    public void openFaqiWithItsTwoTabsKeptInStepWithThePager() {
        WorkHelpActivity help = open(ME);
        ViewPager pager = help.findViewById(R.id.viewp_xietong);
        ViewGroup tabs = help.findViewById(R.id.tlb_xietong);
        // The tab titles and the first page's heading must appear in this order.
        has(texts(help), "发起\n发起提交\n查看记录\n");
        assertEquals(0, pager.getCurrentItem());
        // A tab click must move the pager. Moving the pager back directly then checks that the tab
        // colours follow a page change made without a tab click.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // The selected tab's title takes the title-bar colour, and the other tab must not.
        int selected = help.getResources().getColor(R.color.base_title_bar);
        assertEquals(selected, tabColor(tabs, 0));
        assertNotEquals(selected, tabColor(tabs, 1));
    }

    @Test
    public void initiateWithAFixedProcessReachesItsFirstApprover() {
        WorkHelpActivity help = open(ME);
        // Selects one of the two initiate types; the other one is ll_fqtj_qy.
        click(help, R.id.ll_fqtj_ls);
        chooseQiye(help, "星河");
        assertEquals("星河科技有限公司", text(help, R.id.sup_fqtj_qiye));
        click(help, R.id.ll_fqtj_guding);
        // Wheel index 3 is a five-person fixed process, which is longer than the inline chain can
        // show.
        chooseGuding(help, 3);
        assertEquals("重大案件审批", text(help, R.id.tv_normal_title));
        // 五人的固定流程：横排四人后是“查看全部”
        ViewGroup chain = help.findViewById(R.id.rv_fqtj_liu);
        waitFor("重大案件审批的审批人", () -> texts(chain).equals("李静\n王磊\n赵敏\n王磊\n查看全部\n"));
        item(chain, "查看全部").performClick();
        LookAllGudingActivity all = next(LookAllGudingActivity.class);
        // The full list keeps all five entries in order, including the repeated names.
        waitFor("全部审批人", () -> texts(all).endsWith("查看全部\n李静\n王磊\n赵敏\n王磊\n李静\n"));
        click(help, R.id.ll_fqtj_shunxu);
        submit(help, "采购合同审批", "请审核采购合同");
        submitted(help);
        // In sequential mode only the first approver receives a to-do at first.
        has(waiting(LI), "采购合同审批\n待处理\n发起人：张明");
    }

    @Test
    public void initiateWithATemporaryProcessOfPeopleAndFunctions() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_qy);
        chooseQiye(help, "远山");
        click(help, R.id.ll_fqtj_linshi);
        // tick leaves the picker open, so its inline rows and the review page can be checked
        // before confirming.
        AddLinshiLiuActivity add = tick(help, "李静", "赵敏", "合伙人");
        // 四人共有的“律师”：横排两人后是一个“更多>”，点开看全部
        View lawyer = item(add.findViewById(R.id.rv_add_liu), "律师");
        assertEquals("律师\n李静\n王磊\n更多>\n", texts(lawyer));
        ((ViewGroup) lawyer.findViewById(R.id.rv_first_peo)).getChildAt(2).performClick();
        LookAllLinshiActivity people = next(LookAllLinshiActivity.class);
        // The full list holds more people than the two shown inline, which is why the 更多> cell is
        // there.
        waitFor("律师的全部人员", () -> texts(people).endsWith("查看全部\n李静\n王磊\n赵敏\n张明\n"));
        // 已选择：3人 → 复核页删掉李静，确定后回到重新打开的选择页
        click(add, R.id.tv_add_num);
        LookAllLinshiFirstActivity review = next(LookAllLinshiFirstActivity.class);
        ViewGroup reviewed = review.findViewById(R.id.rv_look_all);
        waitFor("复核", () -> texts(reviewed).contains("李静\n赵敏\n合伙人\n"));
        // A deletion on the review page must carry back to the reopened picker, leaving two of the
        // three picks.
        item(reviewed, "李静").findViewById(R.id.img_all_del).performClick();
        click(review, R.id.tv_right);
        AddLinshiLiuActivity again = next(AddLinshiLiuActivity.class);
        waitFor("保留的选择", () -> texts(again).contains("已选择：2人"));
        click(again, R.id.tv_add_sure);
        // The form's count is written without the colon that the picker uses.
        assertEquals("已选择2人", text(help, R.id.tv_have_peo));
        waitFor("临时审批人", () -> texts(help.findViewById(R.id.rv_fqtj_shezhi)).contains("赵敏\n合伙人\n"));
        click(help, R.id.ll_fqtj_tongbu);
        submit(help, "用印申请", "盖章两份");
        submitted(help);
        // 同步：赵敏和职能“合伙人”（王磊）同时收到，删掉的李静没有
        has(waiting(ZHAO), "用印申请");
        has(waiting(WANG), "用印申请");
        // The person deleted before submitting gets nothing, so their to-do count reads zero.
        has(waiting(LI), "待办(0)");
    }

    /**
     * The shorter screen qualifier keeps some rows off screen, so scrolling to the end is what
     * brings in the next page.
     */
    @Test
    @Config(qualifiers = "w720dp-h640dp")
    public void followMyRequestsPageByPageRefreshedAfterEachSubmit() {
        WorkHelpActivity help = open(ME);
        ViewGroup list = help.findViewById(R.id.xrecyclerView);
        // Before any submit, the list shows its empty-state view.
        waitFor("空的记录", () -> help.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Eleven submissions are more than the first page shows, so the oldest ones can only
        // arrive through a load-more.
        for (int i = 1; i <= 11; i++) {
            initiateFixed(help, "申请" + i, R.id.ll_fqtj_shunxu);
            submitted(help);
        }
        // The list refreshes after each submit without being reopened, with the newest request
        // first.
        waitFor("刷新的记录", () -> texts(list).contains("申请11\n审批中\n发起人：张明\n发起时间："));
        has(texts(list), "待李静审批\n");
        // 滑到底：第二页（最早的一条）接在后面
        RecyclerView rv = (RecyclerView) list;
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor("第二页", () -> {
            // The scroll is repeated inside the wait so that the list stays at its end while new
            // rows are appended.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return texts(list).contains("申请2\n") && texts(list).contains("申请1\n");
        });
        // pulled, then the screen closed before the refresh runs: the refresh goes with its list
        ActivityController<WorkHelpActivity> closing = Robolectric.buildActivity(WorkHelpActivity.class).setup();
        settle();
        pull(closing.get().findViewById(R.id.xrecyclerView));
        closing.destroy();
        // Running the pending and delayed tasks after destroy must not throw, and this line is
        // where that would fail.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void aRequestsDetailShowsItAndItsWholeChain() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_ls);
        chooseQiye(help, "星河");
        click(help, R.id.ll_fqtj_linshi);
        // Five entries mixing people and functions, kept in the order they were ticked.
        chooseLinshi(help, "李静", "王磊", "赵敏", "合伙人", "财务");
        click(help, R.id.ll_fqtj_shunxu);
        submit(help, "五人审批", "逐个审批");
        submitted(help);
        DetailFaqiLogActivity detail = detail(help, "五人审批");
        has(texts(detail), "五人审批\n发起人：张明\n发起时间：");
        has(texts(detail), "待李静审批\n内容\n逐个审批\n");
        // The resubmit bar stays hidden while the request is still pending.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_detai_chongxin).getVisibility());
        ViewGroup chain = detail.findViewById(R.id.rv_detail_liu);
        // Functions appear by name in the chain, and the inline chain again stops at four before
        // 查看全部.
        waitFor("审批流程", () -> texts(chain).contains("李静\n王磊\n赵敏\n合伙人\n查看全部\n"));
        item(chain, "查看全部").performClick();
        LookAllDetailFaqiActivity all = next(LookAllDetailFaqiActivity.class);
        waitFor("全部审批人", () -> texts(all).contains("李静\n王磊\n赵敏\n合伙人\n财务\n"));
    }

    @Test
    public void aRequestsPhotosFilesAndOpinionsOpenDownloadAndShare() throws IOException {
        // 这里的上传总被拒（密钥已过期），附件由发起人和审批人的客户端经接口直接带上地址
        String contract = server.url() + "static/contract.pdf", receipt = server.url() + "static/receipt.pdf", seal = server.url() + "static/seal.png";
        // The request is created through the API with an image and a one-file files_json list, so
        // no client upload takes place.
        post("api/works/apply", token(ME), "type", "1", "enterprise_id", "1", "process_type", "1", "process_json", "2",
                "mode_type", "1", "title", "用印申请", "content", "见附件", "images", seal, "files_json", files("合同.pdf", contract));
        String wang = token(WANG);
        // Takes the first row of WANG's waiting list, reached through data.rows.
        Map<?, ?> record = (Map<?, ?>) ((List<?>) ((Map<?, ?>) post("api/work_process/index", wang, "state", "wait",
                "pageNumber", "1", "pageSize", "10").get("data")).get("rows")).get(0);
        // The approval carries its own image and file, so the detail must show the request's
        // attachments and the opinion's attachments apart.
        post("api/work_process/approve", wang, "work_process_id", (String) record.get("id"), "approve_type", "1", "back_type", "",
                "opinion_content", "已盖章", "images", seal, "files_json", files("回执.pdf", receipt));
        // Granted ahead of time, so the launch, download and share paths find these permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET);
        // 从首次启动开始：同意协议（微信等 SDK 随之初始化），再登录
        launch(WelcomeActivity.class);
        // On first launch the agreement dialog appears, and agreeing leads on to the login screen.
        waitFor("协议", () -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.tv_agree).performClick();
        next(LoginActivity.class);

        DetailFaqiLogActivity detail = detail(open(ME), "用印申请");
        waitFor("审批意见", () -> texts(detail).contains("王磊\n意见：已盖章\n回执.pdf\n"));
        has(texts(detail), "见附件\n审批流程\n王磊\n图片\n附件\n合同.pdf\n查看\n下载\n分享\n");
        // Tapping the photo must open a dialog.
        detail.findViewById(R.id.img_detail_photo).performClick();
        assertTrue(latestDialog().isShowing());
        View file = ((ViewGroup) detail.findViewById(R.id.rv_detail_file)).getChildAt(0);
        file.findViewById(R.id.tv_file_look).performClick();
        // Viewing hands the remote URL to the reader activity in the URL extra, not a downloaded
        // copy.
        assertEquals(contract, next(TbsReaderActivity.class).getIntent().getStringExtra("URL"));
        File dir = new File(Environment.getExternalStorageDirectory(), "示例律所");
        file.findViewById(R.id.tv_file_load).performClick();
        waitForToast("下载成功");
        // The file is saved under the last segment of its URL, contract.pdf, not under the display
        // name 合同.pdf. It is deleted here so that sharing must download it again.
        assertTrue(new File(dir, "contract.pdf").delete());
        ((ViewGroup) detail.findViewById(R.id.rv_res_file)).getChildAt(0).findViewById(R.id.tv_file_load).performClick();
        // The opinion's file goes to the same folder, again named after its URL.
        waitFor("意见的附件", () -> new File(dir, "receipt.pdf").isFile());
        file.findViewById(R.id.tv_file_share).performClick();
        // 下载后交给微信；本机没有微信，SDK 拒绝发送
        waitFor("分享", () -> new File(dir, "contract.pdf").isFile() && ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
                .stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    @Test
    public void resubmitAReturnedRequestRestartsItsChain() {
        WorkHelpActivity help = open(ME);
        initiateFixed(help, "退回的申请", R.id.ll_fqtj_shunxu);
        submitted(help);
        // LI approves the first step and WANG returns the second, so the request goes back to the
        // initiator with both opinions.
        decide(LI, "退回的申请", "同意", R.id.tv_tongguo, "审批已通过");
        decide(WANG, "退回的申请", "请补充材料", R.id.tv_tuihui, "已退回");

        // The screen is opened again so the list and the detail are fetched in their returned
        // state.
        help = open(ME);
        DetailFaqiLogActivity detail = detail(help, "退回的申请");
        // The resubmit bar is visible now, unlike in the pending case.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detai_chongxin).getVisibility());
        has(texts(detail), "已退回发起人");
        waitFor("审批意见", () -> texts(detail).contains("意见：同意"));
        has(texts(detail), "王磊\n意见：请补充材料");

        // 重新申请：空白的 CommitActivity，提交后关闭
        click(detail, R.id.tv_chongxin_shenpi);
        CommitActivity commit = next(CommitActivity.class);
        // The new-request page starts blank rather than prefilled from the returned request.
        assertEquals("", text(commit, R.id.edt_fqtj_title));
        initiateFixed(commit, "另起的申请", R.id.ll_fqtj_shunxu);
        // A successful submit here closes CommitActivity instead of clearing the form.
        waitFor("重新申请提交", commit::isFinishing);

        // 修改：表单按原申请回填，重新提交
        click(detail, R.id.tv_chongxin_xiugai);
        ChangeHuituiActivity change = next(ChangeHuituiActivity.class);
        // The fields are filled in asynchronously from the stored request, so the test waits for
        // them.
        waitFor("回填的表单", () -> "退回的申请".equals(text(change, R.id.edt_fqtj_title)));
        assertEquals("星河科技有限公司", text(change, R.id.sup_fqtj_qiye));
        assertEquals("退回的申请的内容", text(change, R.id.edt_fqtj_content));
        waitFor("回填的固定流程", () -> "合同审批".equals(text(change, R.id.tv_normal_title)));
        type(change, R.id.edt_fqtj_title, "补充后的申请");
        click(change, R.id.tv_comit);
        waitForToast("重新提交成功");
        assertTrue(change.isFinishing());
        // A successful resubmit closes both the edit page and the detail page under it.
        assertTrue(detail.isFinishing());
        ViewGroup list = help.findViewById(R.id.xrecyclerView);
        waitFor("重新审批中", () -> texts(list).contains("补充后的申请\n审批中\n"));
        // The separate request submitted from the blank page is also listed as in progress.
        has(texts(list), "另起的申请\n审批中\n");
        // 审批链从头开始：又回到李静
        has(waiting(LI), "补充后的申请\n待处理\n");
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void eachMissingPartIsNamedAndNothingIsSent() {
        WorkHelpActivity help = open(ME);
        // Each submit names only the first missing part, in form order: type, enterprise, process
        // kind, process, approvers, mode, title, then content.
        click(help, R.id.tv_comit);
        waitForToast("请选择发起类型");
        click(help, R.id.ll_fqtj_ls);
        click(help, R.id.ll_fqtj_choose_gliu);
        waitForToast("请先选择企业");
        // A filter that matches no enterprise cannot be confirmed, and the dialog stays open.
        click(help, R.id.ll_cho_qy);
        Dialog qiye = dialog(QiyeChooseDialog.class);
        ((TextView) qiye.findViewById(R.id.edt_search_search)).setText("不存在的公司");
        qiye.findViewById(R.id.tv_check).performClick();
        waitForToast("至少选择一个企业");
        assertTrue(qiye.isShowing());
        qiye.findViewById(R.id.tv_cancel).performClick();
        // Adding temporary approvers also needs an enterprise first.
        click(help, R.id.img_fqtj_lin_add);
        waitForToast("请先选择企业");
        click(help, R.id.tv_comit);
        waitForToast("至少选择一个企业");
        chooseQiye(help, "星河");
        click(help, R.id.tv_comit);
        waitForToast("请选择固定流程或临时流程");
        click(help, R.id.ll_fqtj_guding);
        click(help, R.id.tv_comit);
        waitForToast("请选择固定流程");
        click(help, R.id.ll_fqtj_linshi);
        click(help, R.id.tv_comit);
        waitForToast("请选择至少一位");
        click(help, R.id.img_fqtj_lin_add);
        AddLinshiLiuActivity add = next(AddLinshiLiuActivity.class);
        // Confirming with nothing ticked and opening the review with nothing ticked are both
        // refused.
        click(add, R.id.tv_add_sure);
        waitForToast("请选择审批流程");
        click(add, R.id.tv_add_num);
        waitForToast("请选择至少一位");
        // Going back to a fixed process satisfies the approvers check, so the next missing part is
        // the mode.
        click(help, R.id.ll_fqtj_guding);
        chooseGuding(help, 0);
        click(help, R.id.tv_comit);
        waitForToast("请选择审批方式");
        click(help, R.id.ll_fqtj_tongbu);
        click(help, R.id.tv_comit);
        waitForToast("请输入标题");
        type(help, R.id.edt_fqtj_title, "只有标题");
        // The counter shows the characters typed out of 50: 只有标题 is four characters, so it reads
        // 4/50.
        assertEquals("4/50", text(help, R.id.tv_fqtj_title_sum));
        click(help, R.id.tv_comit);
        waitForToast("请输入内容");
        // None of the refused attempts reached the server, since the first approver has no to-do.
        has(waiting(LI), "待办(0)");
    }

    @Test
    public void sequentialGoesOneApproverAtATimeInTheChosenOrder() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_ls);
        chooseQiye(help, "星河");
        click(help, R.id.ll_fqtj_linshi);
        // The function is ticked before the person, and the chain keeps that click order.
        chooseLinshi(help, "财务", "李静");
        waitFor("按点选的顺序", () -> texts(help.findViewById(R.id.rv_fqtj_shezhi)).contains("财务\n李静\n"));
        click(help, R.id.ll_fqtj_shunxu);
        submit(help, "差旅报销", "报销三千元");
        submitted(help);
        // In sequential mode LI comes second in this chain, so LI has nothing yet.
        has(waiting(LI), "待办(0)");
        // ZHAO receives the first step and approves it with an empty opinion, which passes it on
        // to LI.
        decide(ZHAO, "差旅报销", "", R.id.tv_tongguo, "审批已通过");
        has(waiting(LI), "差旅报销\n待处理\n");
    }

    @Test
    public void simultaneousReachesEveryoneAtOnceAndPassesWhenAllHave() {
        WorkHelpActivity help = open(ME);
        initiateFixed(help, "同步的申请", R.id.ll_fqtj_tongbu);
        submitted(help);
        // 王磊在链上排第二，同步时不用等李静
        DetailWaitToActivity second = decide(WANG, "同步的申请", "", R.id.tv_tongguo, "审批已通过");
        has(texts(second), "待李静、王磊审批");
        DetailWaitToActivity first = decide(LI, "同步的申请", "", R.id.tv_tongguo, "审批已通过");
        has(texts(first), "待李静审批");
        // Once both approvals are in, the initiator sees the request as passed.
        DetailFaqiLogActivity detail = detail(open(ME), "同步的申请");
        has(texts(detail), "审批已通过");
    }

    @Test
    public void aReturnedTemporaryRequestComesBackWithItsPeopleAndGoesToAllAgain() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_qy);
        chooseQiye(help, "远山");
        click(help, R.id.ll_fqtj_linshi);
        chooseLinshi(help, "赵敏", "合伙人");
        click(help, R.id.ll_fqtj_tongbu);
        submit(help, "临时退回", "同步审批");
        submitted(help);
        decide(ZHAO, "临时退回", "不同意", R.id.tv_tuihui, "已退回");
        // 退回发起人：合伙人（王磊）那份待办一并撤下
        has(waiting(WANG), "待办(0)");
        DetailFaqiLogActivity detail = detail(open(ME), "临时退回");
        click(detail, R.id.tv_chongxin_xiugai);
        ChangeHuituiActivity change = next(ChangeHuituiActivity.class);
        // The edit page refills the temporary approvers and their count.
        waitFor("回填的临时审批人", () -> texts(change.findViewById(R.id.rv_fqtj_shezhi)).contains("赵敏\n合伙人\n"));
        assertEquals("已选择2人", text(change, R.id.tv_have_peo));
        click(change, R.id.tv_comit);
        waitForToast("重新提交成功");
        // Resubmitting reaches the function's holder again, although their to-do had been
        // withdrawn.
        has(waiting(WANG), "临时退回\n待处理\n");
    }

    @Test
    public void aRefusedUploadShowsTheMessageAndSendsNothing() throws IOException {
        WorkHelpActivity help = open(ME);
        ViewGroup photos = help.findViewById(R.id.rl_fqtj_add_photo);
        // The photo grid starts with only its add cell.
        waitFor("添加图片", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        pick(help, "seal.png");
        waitFor("图片", () -> photos.getChildCount() == 2);
        click(help, R.id.tv_commit_upfile);
        pick(help, "合同.pdf");
        waitFor("附件", () -> texts(help.findViewById(R.id.rv_fqtj_file)).contains("合同.pdf"));
        initiateFixed(help, "带附件的申请", R.id.ll_fqtj_shunxu);
        // The server refuses the upload, and the toast starts with the refusal message.
        waitFor("上传被拒", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传密钥不在有效期内"));
        // The form keeps its input after the refusal, so the user can try again.
        assertEquals("带附件的申请", text(help, R.id.edt_fqtj_title));
        has(waiting(LI), "待办(0)");
    }

    /** 系统的选择器选了缓存目录里的这个文件 */
    private static void pick(Activity a, String name) throws IOException {
        // asked is null if the click started no activity for result, and the next line then fails.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is given its own name as content so that it is not empty.
            out.write(name.getBytes());
        }
        // Answers with RESULT_OK and the file's URI as data, the way a system picker would.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    // ---------------------------------------------------------------- helpers

    private static WorkHelpActivity open(String phone) {
        // Every call logs in afresh, so the screen returned belongs to that account.
        MainActivity main = login(phone, "123456");
        click(main, R.id.ll_work_xietong);
        return next(WorkHelpActivity.class);
    }

    /** 律所、星河科技、固定流程“合同审批”（李静 → 王磊），提交 */
    private static void initiateFixed(Activity a, String title, int mode) {
        click(a, R.id.ll_fqtj_ls);
        chooseQiye(a, "星河");
        click(a, R.id.ll_fqtj_guding);
        chooseGuding(a, 0);
        // mode is the view id of the sequential or the simultaneous option.
        click(a, mode);
        submit(a, title, title + "的内容");
    }

    private static void submit(Activity a, String title, String content) {
        type(a, R.id.edt_fqtj_title, title);
        type(a, R.id.edt_fqtj_content, content);
        click(a, R.id.tv_comit);
    }

    /** 发起提交成功：提示后表单清空 */
    private static void submitted(Activity a) {
        // The toast alone could be left over from an earlier submit, so the cleared title confirms
        // that this submit went through.
        waitFor("提交成功", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) && text(a, R.id.edt_fqtj_title).isEmpty());
    }

    private static void chooseQiye(Activity a, String filter) {
        click(a, R.id.ll_cho_qy);
        Dialog d = dialog(QiyeChooseDialog.class);
        ((TextView) d.findViewById(R.id.edt_search_search)).setText(filter);
        d.findViewById(R.id.tv_check).performClick();
    }

    private static void chooseGuding(Activity a, int item) {
        click(a, R.id.ll_fqtj_choose_gliu);
        Dialog d = dialog(GudingLiuChooseDialog.class);
        ((WheelView) d.findViewById(R.id.wheelView)).setCurrentItem(item);
        d.findViewById(R.id.tv_check).performClick();
    }

    /** AddLinshiLiuActivity：依次点选人和职能，确认 */
    private static void chooseLinshi(Activity a, String... names) {
        click(tick(a, names), R.id.tv_add_sure);
    }

    private static AddLinshiLiuActivity tick(Activity a, String... names) {
        click(a, R.id.img_fqtj_lin_add);
        AddLinshiLiuActivity add = next(AddLinshiLiuActivity.class);
        ViewGroup rv = add.findViewById(R.id.rv_add_liu);
        // A function name being listed shows that the options have loaded.
        waitFor("可选的人和职能", () -> texts(rv).contains("财务"));
        for (String name : names) {
            View row = item(rv, name);
            // People rows and function rows have different click targets, so whichever one the row
            // holds is clicked.
            View click = row.findViewById(R.id.ll_first_click);
            (click != null ? click : row.findViewById(R.id.ll_second_click)).performClick();
        }
        return add;
    }

    private static Dialog dialog(Class<? extends Dialog> cls) {
        // Both type and visibility are checked, so a stale dialog of another class is never
        // returned.
        waitFor(cls.getSimpleName(), () -> cls.isInstance(latestDialog()) && latestDialog().isShowing());
        return latestDialog();
    }

    /** 在查看记录里点开这条申请 */
    private static DetailFaqiLogActivity detail(WorkHelpActivity help, String title) {
        ViewGroup list = help.findViewById(R.id.xrecyclerView);
        waitFor("记录 " + title, () -> texts(list).contains(title));
        item(list, title).performClick();
        DetailFaqiLogActivity detail = next(DetailFaqiLogActivity.class);
        // The title arrives only after the detail request, so the helper waits for it.
        waitFor("详情", () -> text(detail, R.id.tv_detail_title).equals(title));
        return detail;
    }

    /** 审批人登录，打开待办（WaitFragment），返回屏上的字 */
    private static String waiting(String phone) {
        return texts(openWait(phone));
    }

    private static WaitTodoActivity openWait(String phone) {
        MainActivity main = login(phone, "123456");
        click(main, R.id.ll_work_wait);
        WaitTodoActivity wait = next(WaitTodoActivity.class);
        // The 待办( header appears once the list has loaded, even when the count is zero.
        waitFor("待办", () -> texts(wait).contains("待办("));
        return wait;
    }

    /** 审批人在 DetailWaitToActivity 里通过（tv_tongguo）或默认退回（tv_tuihui）这条待办 */
    private static DetailWaitToActivity decide(String phone, String title, String opinion, int button, String toast) {
        WaitTodoActivity wait = openWait(phone);
        item(wait.findViewById(R.id.xrecyclerView), title).performClick();
        DetailWaitToActivity detail = next(DetailWaitToActivity.class);
        waitFor("待办详情", () -> text(detail, R.id.tv_detail_title).equals(title));
        // An empty opinion is typed as it is, because approving does not require one.
        type(detail, R.id.edt_fqtj_content, opinion);
        click(detail, button);
        // A return opens a choice dialog, and tv_moren takes its default option.
        if (button == R.id.tv_tuihui) {
            latestDialog().findViewById(R.id.tv_moren).performClick();
        }
        waitForToast(toast);
        return detail;
    }

    /** 列表里有一行字正是 name 的那一项 */
    private static View item(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A newline is put in front so the first line matches like the others. Only whole
            // lines match, so looking for 申请1 does not hit 申请11.
            if (("\n" + texts(list.getChildAt(i))).contains("\n" + name + "\n")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + name + " in " + texts(list));
    }

    private static String files(String name, String url) {
        // A one-element JSON array built by hand; name and url are not escaped, so they must
        // contain no quotes.
        return "[{\"file_name\":\"" + name + "\",\"file_url\":\"" + url + "\"}]";
    }

    private String token(String phone) throws IOException {
        // Logs in through the API and reads data.userinfo.token.
        Map<?, ?> data = (Map<?, ?>) post("api/admin/login", "", "username", phone, "password", "123456").get("data");
        return (String) ((Map<?, ?>) data.get("userinfo")).get("token");
    }

    /** 别的客户端直接调用替换服务器的接口 */
    private Map<?, ?> post(String path, String token, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates keys and values, so an odd length throws on the last key.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.url() + path).header("token", token).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Gson reads a JSON number into a Map as a Double, so the check against the string "1"
            // passes only when code is sent as a string.
            Map<?, ?> reply = new Gson().fromJson(response.body().string(), Map.class);
            // Any reply other than code 1 fails the test, with the whole reply as the message.
            assertEquals(reply.toString(), "1", reply.get("code"));
            return reply;
        }
    }

    private static void has(String shown, String part) {
        assertTrue("no <" + part + "> in:\n" + shown, shown.contains(part));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int tabColor(ViewGroup tabs, int i) {
        // The first child of each tab is its title TextView.
        return ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getCurrentTextColor();
    }
}
