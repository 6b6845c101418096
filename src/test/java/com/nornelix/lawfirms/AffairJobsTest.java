/*
 * Exercises the affair-management screen, reached from the Work tab after logging in. It covers
 * the list's paging, pull-to-refresh and server-side search, a notice's detail with photos and
 * files, and publishing through the form on tab 0. A second user seeds notices through post, a
 * plain OkHttp form client that talks to the same server and parses replies with Gson. rows, drag,
 * pickTime and chooseEnterprise are the screen steps the tests share. Enterprise ids 1 to 4 each
 * map to the enterprise name the rows show.
 */
package com.nornelix.lawfirms;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nornelix.lawfirms.activity.DetailManageLogActivity;
import com.nornelix.lawfirms.activity.ManageActivity;
import com.nornelix.lawfirms.activity.TbsReaderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 事务管理: open it from the Work tab, list and search the notices, a notice's detail, publish a notice;
 * then the rules they rest on. Notices "by a colleague" are put on the server through its own API.
 */
public class AffairJobsTest extends AppTest {

    @Test
    public void openManage_tabsFollowPager() {
        ManageActivity manage = openManage();
        assertEquals("事务管理", text(manage, R.id.tv_title));
        ViewGroup tabs = manage.findViewById(R.id.tlb_xietong);
        ViewPager pager = manage.findViewById(R.id.viewp_xietong);
        assertEquals("设置\n查看记录\n", texts(tabs));
        // The pager opens on item 1, the record list, which stays empty until notices are seeded
        // and so shows the no-data text.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selectedTab(tabs));
        assertTrue(texts(manage).contains("暂无数据"));

        // A tab click moves the pager, and moving the pager recolours the tabs, so both directions
        // are checked.
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, selectedTab(tabs));
        pager.setCurrentItem(0);
        assertEquals(0, selectedTab(tabs));

        // The left button of the title bar closes the screen.
        click(manage, R.id.rl_left);
        assertTrue(manage.isFinishing());
    }

    @Test
    public void list_pageByPage_pullToRefresh() throws IOException {
        String colleague = token("13800000002");
        for (int i = 1; i <= 12; i++) seed(colleague, "1", "通知" + i, "", "", "");
        XRecyclerView list = openManage().findViewById(R.id.xrecyclerView);
        // Page 1 holds 10 rows, newest first, so the last seeded notice heads the list.
        waitFor("page 1", () -> rows(list) == 10);
        assertTrue(texts(list).startsWith("通知12\n所属企业：星河科技有限公司\n通知11\n"));

        // Drags 2300 px upward, from y 300 to -2000, past the end of the list. This loads page 2
        // and brings the rows to 12.
        drag(list, 300, -2000);
        waitFor("page 2", () -> rows(list) == 12);
        // Position 13 comes after the header at 0 and the rows at 1 to 12, so it is the footer,
        // which reports that there is no more.
        list.scrollToPosition(13);
        waitFor("last row shown", () -> texts(list).endsWith("\n通知1\n所属企业：星河科技有限公司\n没有更多了\n"));

        // A notice added after the list has loaded appears only after a refresh.
        seed(colleague, "2", "通知13", "", "", "");
        list.scrollToPosition(0);
        waitFor("top", () -> texts(list).startsWith("通知12"));
        // A 400 px downward drag from the top pulls to refresh, which reloads page 1: 10 rows, now
        // headed by the new notice.
        drag(list, 50, 450);
        waitFor("refreshed page 1", () -> rows(list) == 10 && texts(list).startsWith("通知13\n所属企业：远山贸易有限公司\n"));
    }

    @Test
    public void search_filtersOnServer() throws IOException {
        String colleague = token("13800000002");
        seed(colleague, "1", "星河年会安排", "", "", "");
        seed(colleague, "3", "青禾合同续签", "", "", "");
        seed(colleague, "4", "蓝海工程验收", "", "", "");
        ManageActivity manage = openManage();
        XRecyclerView list = manage.findViewById(R.id.xrecyclerView);
        waitFor("all", () -> rows(list) == 3);

        // Typing alone reloads the list with the server's filtered results; no button is pressed.
        type(manage, R.id.edt_search_search, "合同");
        waitFor("filtered", () -> rows(list) == 1);
        assertEquals("青禾合同续签\n所属企业：青禾食品有限公司\n没有更多了\n", texts(list));
    }

    @Test
    public void row_opensDetail() throws IOException {
        String file = server.url() + "static/contract.pdf";
        // images is a comma-separated list of URLs, and files_json is a JSON array of file_name
        // and file_url pairs.
        seed(token("13800000002"), "2", "年度审计通知", "请于月底前提交审计材料",
                server.url() + "static/p1.png," + server.url() + "static/p2.png",
                "[{\"file_name\":\"审计清单.pdf\",\"file_url\":\"" + file + "\"}]");
        XRecyclerView list = openManage().findViewById(R.id.xrecyclerView);
        waitFor("row", () -> rows(list) == 1);
        assertTrue(texts(list).contains("所属企业：远山贸易有限公司"));

        DetailManageLogActivity detail = openRow(list);
        waitFor("detail", () -> texts(detail).contains("年度审计通知"));
        String shown = texts(detail);
        // The set time comes from the server, so only its prefix is fixed here.
        assertTrue(shown, shown.contains("记录详情\n年度审计通知\n设置时间：20"));
        assertTrue(shown, shown.contains("提醒时间：2030-01-02 09:30\n"));
        assertTrue(shown, shown.contains("请于月底前提交审计材料\n"));
        assertTrue(shown, shown.contains("审计清单.pdf"));
        RecyclerView photos = detail.findViewById(R.id.rv_detail_pho);
        assertEquals(2, photos.getAdapter().getItemCount());

        // Tapping the second photo opens a preview dialog whose ViewPager holds both photos and
        // starts on the tapped one.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_detail_photo).performClick();
        ViewPager preview = (ViewPager) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, preview.getAdapter().getCount());
        assertEquals(1, preview.getCurrentItem());
        latestDialog().dismiss();

        View fileRow = ((RecyclerView) detail.findViewById(R.id.rv_detail_file)).findViewHolderForAdapterPosition(0).itemView;
        fileRow.findViewById(R.id.tv_file_look).performClick();
        // Viewing a file passes its URL to TbsReaderActivity in the URL extra.
        assertEquals(file, next(TbsReaderActivity.class).getIntent().getStringExtra("URL"));

        // The download needs these permissions granted before the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET);
        fileRow.findViewById(R.id.tv_file_load).performClick();
        waitForToast("下载成功");
        // The saved file takes its name from the URL, not from file_name.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "仓雁/contract.pdf").isFile());
    }

    @Test
    public void publish_notice() {
        ManageActivity manage = openManage();
        ViewPager pager = manage.findViewById(R.id.viewp_xietong);
        ((ViewGroup) manage.findViewById(R.id.tlb_xietong)).getChildAt(0).performClick();
        // Tab 0 holds the publish form. An enterprise is chosen by filtering the dialog on part of
        // its name.
        chooseEnterprise(manage, "青禾");
        assertEquals("青禾食品有限公司", text(manage, R.id.sup_fqtj_qiye));
        pickTime(manage, true, false);
        pickTime(manage, false, false);
        assertEquals("2030-01-02", text(manage, R.id.tv_set_timey));
        assertEquals("09:30", text(manage, R.id.tv_set_timem));
        type(manage, R.id.edt_set_title, "食品安全检查");
        type(manage, R.id.edt_fqtj_content, "下周一检查仓库");
        // The counters compare the characters typed with the limits: a 6-character title out of 50
        // and 7 characters of content out of 500.
        assertEquals("6/50", text(manage, R.id.tv_set_title_sum));
        assertEquals("7/500", text(manage, R.id.tv_fqtj_content_sum));

        click(manage, R.id.tv_comit);
        waitForToast("发布成功");
        XRecyclerView list = manage.findViewById(R.id.xrecyclerView);
        waitFor("list shows it", () -> rows(list) == 1);
        // After publishing, the screen returns to the list on item 1, which reloads with the new
        // notice.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("食品安全检查\n所属企业：青禾食品有限公司\n没有更多了\n", texts(list));
        // Every form field is emptied after publishing.
        for (int id : new int[]{R.id.sup_fqtj_qiye, R.id.tv_set_timey, R.id.tv_set_timem, R.id.edt_set_title, R.id.edt_fqtj_content}) {
            assertEquals("", text(manage, id));
        }
        assertEquals("0/50", text(manage, R.id.tv_set_title_sum));

        DetailManageLogActivity detail = openRow(list);
        waitFor("detail", () -> texts(detail).contains("提醒时间：2030-01-02 09:30\n内容\n下周一检查仓库\n"));
    }

    @Test
    public void searchRules_matchingAndPagingWithinFilter() throws IOException {
        String colleague = token("13800000002");
        // Eleven notices have the search word in the title, one has it only in its content, and
        // one has an enterprise that matches the later search.
        for (int i = 1; i <= 11; i++) seed(colleague, "4", "工程例会" + i, "", "", "");
        seed(colleague, "1", "年终述职", "请准备工程进度汇报", "", "");
        seed(colleague, "3", "食堂检查", "", "", "");
        ManageActivity manage = openManage();
        XRecyclerView list = manage.findViewById(R.id.xrecyclerView);
        waitFor("page 1 of all", () -> rows(list) == 10);

        // 标题、内容、企业名都能搜到
        type(manage, R.id.edt_search_search, "工程");
        // Twelve notices match, so the first page holds 10, headed by the content match, which was
        // seeded last among them.
        waitFor("title or content", () -> rows(list) == 10 && texts(list).startsWith("年终述职\n"));
        drag(list, 300, -2000);
        // Page 2 keeps the search text and brings in the rest of the 12 matches.
        waitFor("page 2 keeps the filter", () -> rows(list) == 12);
        type(manage, R.id.edt_search_search, "青禾");
        waitFor("enterprise name", () -> rows(list) == 1 && texts(list).equals("食堂检查\n所属企业：青禾食品有限公司\n没有更多了\n"));

        // 没有结果：列表隐藏，显示暂无数据；清空后回到全部
        type(manage, R.id.edt_search_search, "不存在的通知");
        // An empty result hides the list and shows the no-data text instead.
        waitFor("no match", () -> list.getVisibility() == View.GONE && texts(manage).contains("暂无数据"));
        type(manage, R.id.edt_search_search, "");
        // Clearing the search returns to all 13 notices: page 1 of 10, headed by the newest.
        waitFor("all again", () -> list.getVisibility() == View.VISIBLE && rows(list) == 10 && texts(list).startsWith("食堂检查\n"));
    }

    @Test
    public void publishRules_missingFieldsAndRefusedUpload() throws IOException {
        ManageActivity manage = openManage();
        ((ViewGroup) manage.findViewById(R.id.tlb_xietong)).getChildAt(0).performClick();
        // The submitExpecting calls follow the order of the form's checks: enterprise, then
        // reminder time, then title.
        submitExpecting(manage, "请选择企业");
        // An empty filter leaves every enterprise listed, and confirming takes the first one.
        chooseEnterprise(manage, "");
        assertEquals("星河科技有限公司", text(manage, R.id.sup_fqtj_qiye));
        submitExpecting(manage, "请选择提醒时间");
        // Cancelling the date dialog leaves the date empty.
        pickTime(manage, true, true);
        assertEquals("", text(manage, R.id.tv_set_timey));
        pickTime(manage, true, false);
        // A date without a time still counts as no reminder time.
        submitExpecting(manage, "请选择提醒时间");
        pickTime(manage, false, false);
        submitExpecting(manage, "请输入标题");
        // A title made only of spaces is refused like an empty one.
        type(manage, R.id.edt_set_title, "   ");
        submitExpecting(manage, "请输入标题");
        String colleague = token("13800000002");
        // affairsOnServer reads the server's total, which shows that the refused attempts sent
        // nothing.
        assertEquals(0.0, affairsOnServer(colleague), 0);

        // 附件上传被对象存储拒绝（密钥已过期）：提示原因，什么也不提交，表单保留
        type(manage, R.id.edt_set_title, "消防演练");
        // Adding an attachment asks for a file with ACTION_GET_CONTENT, and the test answers with
        // a file it wrote to the cache.
        click(manage, R.id.tv_commit_upfile);
        ShadowActivity.IntentForResult pick = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(manage.getCacheDir(), "演练方案.pdf");
        Files.write(picked.toPath(), "plan".getBytes());
        shadowOf(manage).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView files = manage.findViewById(R.id.rv_fqtj_file);
        waitFor("file listed", () -> texts(files).equals("演练方案.pdf\n"));
        click(manage, R.id.tv_comit);
        // The attachment is uploaded at submit and refused because the upload keys are outside
        // their valid period. The form keeps its title and nothing is published.
        waitFor("refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传密钥不在有效期内（2019-04-25"));
        assertEquals("消防演练", text(manage, R.id.edt_set_title));
        assertEquals(0.0, affairsOnServer(colleague), 0);

        // 去掉附件后可发布；内容可以不填
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_all_del).performClick();
        // Deleting the only attachment empties the file list, so the next submit has nothing to
        // upload.
        assertEquals(0, files.getAdapter().getItemCount());
        click(manage, R.id.tv_comit);
        waitForToast("发布成功");
        assertEquals(1.0, affairsOnServer(colleague), 0);
        DetailManageLogActivity detail = openRow(manage.findViewById(R.id.xrecyclerView));
        waitFor("detail", () -> texts(detail).contains("消防演练"));
        // With no content and no photos or files, the detail hides those sections.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_phofile).getVisibility());
    }

    // ---- steps through the screens

    private ManageActivity openManage() {
        MainActivity main = login("13800000001", "123456");
        click(main, R.id.ll_work_manage);
        ManageActivity manage = next(ManageActivity.class);
        // Waits until the first load has ended, shown either by rows or by the no-data text.
        waitFor("list loaded", () -> rows(manage.findViewById(R.id.xrecyclerView)) > 0 || texts(manage).contains("暂无数据"));
        return manage;
    }

    private static DetailManageLogActivity openRow(XRecyclerView list) {
        // Position 0 is not a notice, so the first notice sits at position 1, and it must be laid
        // out before its view can be clicked.
        waitFor("row laid out", () -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        return next(DetailManageLogActivity.class);
    }

    /** 选企业：对话框里按名称筛选后确定 */
    private static void chooseEnterprise(Activity manage, String filter) {
        click(manage, R.id.ll_cho_qy);
        // The dialog's search box filters the enterprises by name, and tv_check confirms the first
        // one shown.
        waitFor("enterprise dialog", () -> latestDialog() != null && latestDialog().isShowing());
        View dialog = latestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.edt_search_search)).setText(filter);
        dialog.findViewById(R.id.tv_check).performClick();
    }

    /** 日期选 2030-01-02、时间选 09:30，经对话框的确定按钮；cancel 时取消 */
    private static void pickTime(Activity manage, boolean date, boolean cancel) {
        click(manage, date ? R.id.tv_set_timey : R.id.tv_set_timem);
        Dialog dialog = latestDialog();
        // Date picker months count from 0, so (2030, 0, 2) is January 2, shown as 2030-01-02.
        if (date) ((DatePickerDialog) dialog).updateDate(2030, 0, 2);
        else ((TimePickerDialog) dialog).updateTime(9, 30);
        ((android.app.AlertDialog) dialog).getButton(cancel ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the callbacks the button click posted, so the picked value is on screen when
        // pickTime returns.
        ShadowLooper.idleMainLooper();
    }

    private static void submitExpecting(Activity manage, String toast) {
        // Clears earlier toasts so a repeated message still counts as new.
        ShadowToast.reset();
        click(manage, R.id.tv_comit);
        waitForToast(toast);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int rows(XRecyclerView list) {
        // The adapter counts two items besides the data rows, the one at position 0 and the
        // load-more footer, so 12 items mean 10 rows. Before the adapter is set the result is 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 2;
    }

    /** 选中的标签：文字为标题栏颜色的那个 */
    private static int selectedTab(ViewGroup tabs) {
        // The selected tab is recognised by its label having the title-bar colour; -1 is returned
        // when no label has it.
        int color = ContextCompat.getColor(tabs.getContext(), R.color.base_title_bar);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getCurrentTextColor() == color) return i;
        }
        return -1;
    }

    /** 手指从 fromY 拖到 toY 再松开（慢拖，不甩） */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Forty moves 100 ms apart: from 300 to -2000 each move is -57.5 px. The release comes 500
        // ms after the last move, so the gesture is a slow drag rather than a fling.
        int steps = 40;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 100 + 500, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    // ---- the replacement server through its own API, as another client

    private String token(String phone) throws IOException {
        // Logs in through the API with password 123456 and an empty token header, then takes
        // data.userinfo.token.
        Map<?, ?> data = (Map<?, ?>) post("api/admin/login", "", "username", phone, "password", "123456").get("data");
        return (String) ((Map<?, ?>) data.get("userinfo")).get("token");
    }

    private void seed(String token, String enterpriseId, String title, String content, String images, String files) throws IOException {
        Map<?, ?> reply = post("api/affairs/apply", token, "enterprise_id", enterpriseId, "noticetime", "2030-01-02 09:30",
                "title", title, "content", content, "images", images, "files_json", files);
        // A successful seed replies with code as the string "1"; on failure the whole reply
        // becomes the assertion message.
        assertEquals(reply.toString(), "1", reply.get("code"));
    }

    private double affairsOnServer(String token) throws IOException {
        // Reads the total rather than the page's items, so a count above the page size of 10 would
        // still be exact.
        Map<?, ?> data = (Map<?, ?>) post("api/affairs/index", token, "search", "", "pageNumber", "1", "pageSize", "10").get("data");
        // Gson parses JSON numbers in an untyped Map as Double, which is why the value is cast and
        // compared with 0.0 and 1.0.
        return (Double) data.get("total");
    }

    private Map<?, ?> post(String path, String token, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // kv alternates names and values, so it must have an even length.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The token header is sent on every request, empty for login.
        Request request = new Request.Builder().url(server.url() + path).header("token", token).post(form.build()).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        }
    }
}
