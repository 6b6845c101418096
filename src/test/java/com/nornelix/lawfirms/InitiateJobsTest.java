package com.nornelix.lawfirms;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.lawfirms.activity.AddLinshiLiuActivity;
import com.nornelix.lawfirms.activity.ChangeHuituiActivity;
import com.nornelix.lawfirms.activity.CommitActivity;
import com.nornelix.lawfirms.activity.DetailFaqiLogActivity;
import com.nornelix.lawfirms.activity.DetailWaitToActivity;
import com.nornelix.lawfirms.activity.LookAllDetailFaqiActivity;
import com.nornelix.lawfirms.activity.WaitTodoActivity;
import com.nornelix.lawfirms.activity.WorkHelpActivity;
import com.nornelix.lawfirms.view.dialog.GudingLiuChooseDialog;
import com.nornelix.lawfirms.view.dialog.QiyeChooseDialog;
import com.nornelix.lawfirms.view.picker.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * 发起 (issue 7): open 发起, initiate with a fixed or a temporary process, follow my requests, a request's detail,
 * resubmit a returned one; then the rules these rest on. 张明 (13800000001) initiates; 合同审批 is 李静 → 王磊.
 */
// 高屏：列表一屏放得下，每一行都排出来
@Config(qualifiers = "w720dp-h1600dp")
public class InitiateJobsTest extends AppTest {
    private static final String ME = "13800000001", LI = "13800000002", WANG = "13800000003", ZHAO = "13800000004";

    @Test
    public void openFaqiKeepsTabsAndPagerInStep() {
        WorkHelpActivity help = open(ME);
        ViewPager pager = help.findViewById(R.id.viewp_xietong);
        ViewGroup tabs = help.findViewById(R.id.tlb_xietong);
        has(texts(help), "发起\n发起提交\n查看记录\n");
        assertEquals(0, pager.getCurrentItem());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(selected(help), tabColor(tabs, 0));
        assertEquals(selected(help), tabColor(tabs, 0));
        assertTrue(tabColor(tabs, 1) != selected(help));
    }

    @Test
    public void initiateWithFixedProcessReachesTheFirstApprover() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_ls);
        chooseQiye(help, "星河");
        assertEquals("星河科技有限公司", text(help, R.id.sup_fqtj_qiye));
        click(help, R.id.ll_fqtj_guding);
        chooseGuding(help, 0);
        assertEquals("合同审批", text(help, R.id.tv_normal_title));
        has(texts(help.findViewById(R.id.rv_fqtj_liu)), "李静\n王磊\n");
        click(help, R.id.ll_fqtj_shunxu);
        submit(help, "采购合同审批", "请审核采购合同");
        waitForToast("提交成功");
        assertEquals("", text(help, R.id.edt_fqtj_title));
        has(waiting(LI), "采购合同审批\n发起人：张明");
    }

    @Test
    public void initiateWithTemporaryProcessOfPeopleAndFunctions() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_qy);
        chooseQiye(help, "远山");
        click(help, R.id.ll_fqtj_linshi);
        chooseLinshi(help, "赵敏", "合伙人");
        assertEquals("已选择2人", text(help, R.id.tv_have_peo));
        has(texts(help.findViewById(R.id.rv_fqtj_shezhi)), "赵敏\n合伙人\n");
        click(help, R.id.ll_fqtj_tongbu);
        submit(help, "用印申请", "盖章两份");
        waitForToast("提交成功");
        // 同步：赵敏和“合伙人”王磊同时收到
        has(waiting(ZHAO), "用印申请");
        has(waiting(WANG), "用印申请");
    }

    @Test
    public void followMyRequestsRefreshedAfterSubmit() {
        WorkHelpActivity help = open(ME);
        View list = help.findViewById(R.id.xrecyclerView);
        waitFor("空的记录", () -> help.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        initiateFixed(help, "第一份申请");
        waitFor("刷新的记录", () -> texts(list).contains("第一份申请"));
        has(texts(list), "第一份申请\n发起人：张明\n发起时间：");
        has(texts(list), "待李静审批\n审批中\n");
    }

    @Test
    public void detailShowsTheRequestAndItsWholeChain() {
        WorkHelpActivity help = open(ME);
        click(help, R.id.ll_fqtj_ls);
        chooseQiye(help, "星河");
        click(help, R.id.ll_fqtj_linshi);
        chooseLinshi(help, "李静", "王磊", "赵敏", "合伙人", "财务");
        click(help, R.id.ll_fqtj_shunxu);
        submit(help, "五人审批", "逐个审批");
        waitForToast("提交成功");
        DetailFaqiLogActivity detail = detail(help, "五人审批");
        String shown = texts(detail);
        has(shown, "五人审批\n发起人：张明\n发起时间：");
        has(shown, "待李静审批");
        has(shown, "逐个审批");
        has(texts(detail.findViewById(R.id.rv_detail_liu)), "李静\n王磊\n赵敏\n合伙人\n查看全部\n");
        clickItem(detail.findViewById(R.id.rv_detail_liu), "查看全部");
        LookAllDetailFaqiActivity all = next(LookAllDetailFaqiActivity.class);
        waitFor("全部审批人", () -> texts(all).contains("财务"));
        has(texts(all), "李静\n王磊\n赵敏\n合伙人\n财务\n");
    }

    @Test
    public void resubmitAReturnedRequest() {
        WorkHelpActivity help = open(ME);
        initiateFixed(help, "退回的申请");
        waitForToast("提交成功");
        giveBack(LI, "退回的申请", "请补充材料");

        help = open(ME);
        DetailFaqiLogActivity detail = detail(help, "退回的申请");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detai_chongxin).getVisibility());
        has(texts(detail), "已退回发起人");
        has(texts(detail), "意见：请补充材料");
        click(detail, R.id.tv_chongxin_xiugai);
        ChangeHuituiActivity change = next(ChangeHuituiActivity.class);
        waitFor("回填的表单", () -> "退回的申请".equals(text(change, R.id.edt_fqtj_title)));
        assertEquals("星河科技有限公司", text(change, R.id.sup_fqtj_qiye));
        waitFor("回填的固定流程", () -> "合同审批".equals(text(change, R.id.tv_normal_title)));
        type(change, R.id.edt_fqtj_title, "补充后的申请");
        click(change, R.id.tv_comit);
        waitForToast("重新提交成功");
        assertTrue(change.isFinishing());
        assertTrue(detail.isFinishing());
        View list = help.findViewById(R.id.xrecyclerView);
        waitFor("重新审批中", () -> texts(list).contains("补充后的申请\n发起人：张明"));
        has(texts(list), "待李静审批\n审批中\n");
        has(waiting(LI), "补充后的申请");

        // 详情的另一个按钮：重新申请一份新的
        DetailFaqiLogActivity again = launchDetailOfReturned();
        click(again, R.id.tv_chongxin_shenpi);
        CommitActivity commit = next(CommitActivity.class);
        assertEquals("", text(commit, R.id.edt_fqtj_title));
    }

    // ---------------------------------------------------------------- helpers

    private DetailFaqiLogActivity launchDetailOfReturned() {
        WorkHelpActivity help = open(ME);
        initiateFixed(help, "再次退回");
        waitForToast("提交成功");
        giveBack(LI, "再次退回", "");
        return detail(open(ME), "再次退回");
    }

    private static WorkHelpActivity open(String phone) {
        MainActivity main = login(phone, "123456");
        click(main, R.id.ll_work_xietong);
        return next(WorkHelpActivity.class);
    }

    /** 律所、星河科技、固定流程“合同审批”（李静 → 王磊）、顺序，提交 */
    private static void initiateFixed(Activity a, String title) {
        click(a, R.id.ll_fqtj_ls);
        chooseQiye(a, "星河");
        click(a, R.id.ll_fqtj_guding);
        chooseGuding(a, 0);
        click(a, R.id.ll_fqtj_shunxu);
        submit(a, title, title + "的内容");
    }

    private static void submit(Activity a, String title, String content) {
        type(a, R.id.edt_fqtj_title, title);
        type(a, R.id.edt_fqtj_content, content);
        click(a, R.id.tv_comit);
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

    /** AddLinshiLiuActivity：按顺序点选人和职能，确认 */
    private static void chooseLinshi(Activity a, String... names) {
        click(a, R.id.img_fqtj_lin_add);
        AddLinshiLiuActivity add = next(AddLinshiLiuActivity.class);
        ViewGroup rv = add.findViewById(R.id.rv_add_liu);
        waitFor("可选的人和职能", () -> texts(rv).contains("合伙人"));
        for (String name : names) {
            View row = row(rv, name);
            View click = row.findViewById(R.id.ll_first_click);
            (click != null ? click : row.findViewById(R.id.ll_second_click)).performClick();
        }
        click(add, R.id.tv_add_sure);
    }

    private static Dialog dialog(Class<? extends Dialog> cls) {
        waitFor(cls.getSimpleName(), () -> cls.isInstance(latestDialog()) && latestDialog().isShowing());
        return latestDialog();
    }

    /** 在查看记录里点开这条申请 */
    private static DetailFaqiLogActivity detail(WorkHelpActivity help, String title) {
        ViewGroup list = help.findViewById(R.id.xrecyclerView);
        waitFor("记录 " + title, () -> texts(list).contains(title));
        clickItem(list, title);
        DetailFaqiLogActivity detail = next(DetailFaqiLogActivity.class);
        waitFor("详情", () -> text(detail, R.id.tv_detail_title).equals(title));
        return detail;
    }

    /** 审批人登录，打开待办，返回列表上的字 */
    private static String waiting(String phone) {
        WaitTodoActivity wait = openWait(phone);
        return texts(wait);
    }

    private static WaitTodoActivity openWait(String phone) {
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) System.out.println("DEBUG pending " + i);
        MainActivity main = login(phone, "123456");
        click(main, R.id.ll_work_wait);
        WaitTodoActivity wait = next(WaitTodoActivity.class);
        waitFor("待办", () -> texts(wait).contains("待办("));
        return wait;
    }

    /** 审批人在 DetailWaitToActivity 里默认退回（回到发起人） */
    private static void giveBack(String phone, String title, String opinion) {
        WaitTodoActivity wait = openWait(phone);
        clickItem(wait.findViewById(R.id.xrecyclerView), title);
        DetailWaitToActivity detail = next(DetailWaitToActivity.class);
        waitFor("待办详情", () -> text(detail, R.id.tv_detail_title).equals(title));
        type(detail, R.id.edt_fqtj_content, opinion);
        click(detail, R.id.tv_tuihui);
        latestDialog().findViewById(R.id.tv_moren).performClick();
        waitForToast("已退回");
    }

    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).startsWith(name + "\n")) {
                return list.getChildAt(i);
            }
        }
        fail("no row " + name + " in " + texts(list));
        return null;
    }

    private static void clickItem(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name + "\n")) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no item " + name + " in " + texts(list));
    }

    private static void has(String shown, String part) {
        assertTrue("no <" + part + "> in:\n" + shown, shown.contains(part));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int selected(Activity a) {
        return a.getResources().getColor(R.color.base_title_bar);
    }

    private static int tabColor(ViewGroup tabs, int i) {
        return ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getCurrentTextColor();
    }
}
