package com.nornelix.lawfirms;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.nornelix.lawfirms.activity.*;
import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.api.Constant;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

// TEMPORARY scratch (helper 4): open each new screen the way the app starts it. Deleted after use.
public class ZzScratch4Test extends AppTest {
    static void show(Activity a) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("### " + a.getClass().getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast() + "\n" + texts(a));
    }

    @Test
    public void open() throws Exception {
        MainActivity main = login("13800000001", "123456");
        show(main);
        String token = Constant.getTokenChar(main);
        ApiService api = RetrofitCreateHelper.createApi(ApiService.class, server.url());
        System.out.println(api.commitWork(token, "1", "1", "1", "1", "1", "T1", "C1", "",
                "[{\"file_name\":\"a.txt\",\"file_url\":\"" + server.url() + "page/privacy_agreement_content\"}]").blockingFirst().getMsg());
        click(main, R.id.ll_work_msg); show(next(MessageActivity.class));
        click(main, R.id.ll_work_wait); show(next(WaitTodoActivity.class));
        click(main, R.id.ll_work_xietong); show(next(WorkHelpActivity.class));
        click(main, R.id.ll_work_manage); show(next(ManageActivity.class));
        click(main, R.id.ll_per_info); show(next(PersonalInfoActivity.class));
        Intent g = new Intent(main, WebAgentGonggaoActivity.class).putExtra("title", "公告详情")
                .putExtra("url", "http://m.notice.example/api/bulletin/content_url?bulletin_id=1").putExtra("title_web", "TW").putExtra("time", "2024");
        show(Robolectric.buildActivity(WebAgentGonggaoActivity.class, g).setup().get());
        show(Robolectric.buildActivity(CommitActivity.class, new Intent(main, CommitActivity.class)).setup().get());
        String wid = api.getLookLogFaqi(token, 1, 10).blockingFirst().getData().getRows().get(0).getId();
        show(Robolectric.buildActivity(ChangeHuituiActivity.class, new Intent(main, ChangeHuituiActivity.class).putExtra("work_id", wid)).setup().get());
        MainActivity main2 = login("13800000002", "123456");
        click(main2, R.id.ll_work_wait);
        WaitTodoActivity wt = next(WaitTodoActivity.class);
        show(wt);
        waitFor("list", () -> findRv(wt.getWindow().getDecorView()) != null && findRv(wt.getWindow().getDecorView()).getAdapter().getItemCount() >= 3);
        RecyclerView rv = findRv(wt.getWindow().getDecorView());
        System.out.println("rv children " + rv.getChildCount() + " adapter " + rv.getAdapter().getItemCount());
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        DetailWaitToActivity d = next(DetailWaitToActivity.class);
        show(d);
        RecyclerView files = d.findViewById(R.id.rv_detail_file);
        files.measure(1000, 2000); files.layout(0, 0, 1000, 2000);
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_file_look).performClick();
        show(next(TbsReaderActivity.class));
    }

    static RecyclerView findRv(android.view.View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findRv(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
