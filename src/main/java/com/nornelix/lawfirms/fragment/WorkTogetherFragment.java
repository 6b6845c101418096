/*
 * Builds the collaboration home screen: a banner carousel, a scrolling notice marquee, four entry
 * tiles and a pending-count label, all fed by presenter callbacks. initUI reads the stored related
 * id, requests the support phone, banner, notices and message count, and shows the affiliation
 * dialog when the id is "0"; the same check gates each tile in onViewClicked. The message count is
 * requested again in onStart and whenever the fragment is unhidden, and it drives both the label
 * and the launcher icon badge. The dialog's call action runs a permission flow before dialing the
 * configured number.
 */
package com.nornelix.lawfirms.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.utils.SpUtils;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.ManageActivity;
import com.nornelix.lawfirms.activity.MessageActivity;
import com.nornelix.lawfirms.activity.WaitTodoActivity;
import com.nornelix.lawfirms.activity.WebAgentGonggaoActivity;
import com.nornelix.lawfirms.activity.WorkHelpActivity;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.BannerBean;
import com.nornelix.lawfirms.bean.ConfigBean;
import com.nornelix.lawfirms.bean.GongaoListBean;
import com.nornelix.lawfirms.bean.MsgBean;
import com.nornelix.lawfirms.constant.WorkTogetherContract;
import com.nornelix.lawfirms.presenter.WorkTogetherPresenter;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.MarqueeTextView;
import com.nornelix.lawfirms.view.MyBanner;
import com.nornelix.lawfirms.view.dialog.DialogGuishuTips;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 工作协同
 */

public class WorkTogetherFragment extends BaseMVPCompatFragment<WorkTogetherContract.WorkTogetherPresenter, WorkTogetherContract.WorkTogetherMode> implements WorkTogetherContract.InfoView {


    MarqueeTextView tv_content;
    MyBanner bannerHome;
    LinearLayout ll_work_manage;
    LinearLayout ll_work_xietong;
    LinearLayout ll_work_msg;
    /**
     * Shows the pending count from msgSuccess; it is made invisible rather than gone when the
     * count is "0".
     */
    TextView tv_work_msg;
    LinearLayout ll_work_wait;

    /**
     * Request code passed to Permissions4M for every CALL_PHONE request and handed back in its
     * callbacks.
     */
    private static final int CALL_PHONE_CODE = 2;
    /**
     * Page number for notice requests; reset to 1 in initUI and advanced by gonggaoSuccess while
     * pages come back full.
     */
    private int index = 1;
    private List<BannerBean.ResultBean.RowsBean> bannerList = new ArrayList<>();
    private ArrayList<GongaoListBean.ResultBean.RowsBean> mGongaoList = new ArrayList<>();
    /**
     * Stored login related id; the value "0" makes the affiliation dialog appear instead of
     * opening any work screen.
     */
    private String related_id;
    private boolean isFirstEnter = false;
    private DialogGuishuTips dialogGuishuTips;
    /**
     * Phone number dialed by callPhone; it stays null until getPhoneSuccess stores the configured
     * value.
     */
    private String tel;

    public static WorkTogetherFragment newInstance() {
        Bundle args = new Bundle();
        WorkTogetherFragment fragment = new WorkTogetherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return WorkTogetherPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_together;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Defaults to an empty string, so a missing entry never equals "0" and never triggers the
        // dialog.
        related_id = SpUtils.getString(mContext, "LOGIN_RELATED_ID","");

        mPresenter.getPhoneConfig(Constant.getTokenChar(mContext),"customer_phone","no");
        dialogGuishuTips = new DialogGuishuTips(getContext(),getActivity());
        // The dialog's call action routes to callPhone, which runs the permission flow before
        // dialing.
        dialogGuishuTips.setOnHomeListener(new DialogGuishuTips.OnHomeListener() {
            @Override
            public void call() {
                callPhone();
            }
        });

        if(related_id.equals("0")){
            dialogGuishuTips.show();
        }
        // Banner, first notice page and message count are requested together; index is reset first
        // so the first notice response replaces the marquee contents.
        mPresenter.getBanner(Constant.getTokenChar(getContext()));
        index = 1;
        mPresenter.getGonggao(Constant.getTokenChar(getContext()),index,10);
        mPresenter.getMsgCount(Constant.getTokenChar(getContext()));

        tv_content.setItemOnClickListener(new MarqueeTextView.ExamineClickLisitenner(){
            @Override
            public void onItemClick(GongaoListBean.ResultBean.RowsBean rowsBean) {
                // Each notice opens a web page built from its id, with its title and creation text
                // passed along for the page header.
                String url = "http://m.notice.example/api/bulletin/content_url?bulletin_id="+rowsBean.getId();
                Intent intent = new Intent(mContext, WebAgentGonggaoActivity.class);
                intent.putExtra("title","公告详情");
                intent.putExtra("url",url);
                intent.putExtra("title_web",rowsBean.getTitle());
                intent.putExtra("time",rowsBean.getCreatetime_text());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Configures and restarts the banner with bannerList as the image source, a cube transition
     * and a 3000 ms (1000 * 3) interval; clicks do nothing. It runs after each banner response.
     */
    private void initBander() {
        bannerHome.setImageLoader(new HomeImageLoader())
                .setImages(bannerList)
                //点击事件
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                //动画
                .setBannerAnimation(Transformer.CubeOut)
                //轮播时间
                .setDelayTime(1000 * 3)
                //开始
                .start();
    }

    @Override
    public void bannerSuccess(BannerBean bannerBean) {
        // The banner list is replaced rather than appended, so each response shows exactly the
        // rows it carried.
        List<BannerBean.ResultBean.RowsBean> rows = bannerBean.getData().getRows();
        bannerList.clear();
        bannerList.addAll(rows);
        initBander();
    }

    @Override
    public void gonggaoSuccess(GongaoListBean gongaoListBean) {
        // Loads every notice page in a chain: each full page triggers the next request before its
        // rows are added. Example: 25 notices arrive as 10, 10 and 5, so pages 1 to 3 are fetched
        // and the marquee is reset after each with the rows gathered so far. An empty page changes
        // nothing, not even on page 1.
        List<GongaoListBean.ResultBean.RowsBean> rows = gongaoListBean.getData().getRows();
        if(rows.size()>0){
            if(index==1){
                mGongaoList.clear();
            }
            // 满页时继续请求下一页
            if(rows.size()>=10){
                index++;
                mPresenter.getGonggao(Constant.getTokenChar(getContext()),index,10);
            }

            mGongaoList.addAll(rows);
            tv_content.setTextArraysAndClickListener(mGongaoList);
        }
    }

    @Override
    public void msgSuccess(MsgBean msgBean) {
        MsgBean.ResultBean data = msgBean.getData();
        // The count is compared as text: "0" hides the label and removes the launcher badge;
        // anything else is shown and parsed for the badge, and a value that is not an integer only
        // skips the badge update.
        if(data.getWait_count().equals("0")){
            tv_work_msg.setText(data.getWait_count());
            tv_work_msg.setVisibility(View.INVISIBLE);
            ShortcutBadger.removeCount(getContext());
        }else{
            tv_work_msg.setText(data.getWait_count());
            tv_work_msg.setVisibility(View.VISIBLE);
            try{
                ShortcutBadger.applyCount(getContext(), Integer.valueOf(data.getWait_count()));
            }catch(NumberFormatException e){
                e.printStackTrace();
            }

        }

    }

    @Override
    public void getPhoneSuccess(ConfigBean configBean) {
        // Stores the configured customer phone number for callPhone.
        tel = configBean.getData().getContent();
    }


    /**
     * Each of the four tiles shows the affiliation dialog while related_id is "0" and otherwise
     * opens its own screen through startActivity(Class).
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work_manage:
                if(related_id.equals("0")){
                    dialogGuishuTips.show();
                }else{
                    startActivity(ManageActivity.class);
                }
                break;
            case R.id.ll_work_xietong:
                if(related_id.equals("0")){
                    dialogGuishuTips.show();
                }else{
                    startActivity(WorkHelpActivity.class);
                }
                break;
            case R.id.ll_work_msg:
                if(related_id.equals("0")){
                    dialogGuishuTips.show();
                }else{
                    startActivity(MessageActivity.class);
                }
                break;
            case R.id.ll_work_wait:
                if(related_id.equals("0")){
                    dialogGuishuTips.show();
                }else{
                    startActivity(WaitTodoActivity.class);
                }
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the pending count each time the fragment starts.
        mPresenter.getMsgCount(Constant.getTokenChar(getContext()));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onStart, so the count is also refreshed here when
        // the fragment is unhidden.
        if(!hidden){
            mPresenter.getMsgCount(Constant.getTokenChar(getContext()));
        }
    }

    //设置图片加载器
    public static class HomeImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is cast to a banner row because initBander passes bannerList as the
            // images; FIT_XY stretches the picture to fill the view.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            BannerBean.ResultBean.RowsBean banner = (BannerBean.ResultBean.RowsBean) path;
            GlideUtils.displaywhile(context,imageView,banner.getImage());
        }
    }

    /**
     * Asks for CALL_PHONE through Permissions4M and dials tel with ACTION_CALL once it is granted,
     * showing a toast on denial. Both rationale callbacks show an explanation dialog whose confirm
     * button repeats the request in rationale mode, and the page listener offers to open the
     * intent the library supplies, with cancel simply closing the dialog.
     */
    private void callPhone() {
        Permissions4M.get(mActivity).requestPermissions(Manifest.permission.CALL_PHONE).requestCodes(CALL_PHONE_CODE).requestListener(new ListenerWrapper.PermissionRequestListener() {
            @Override
            public void permissionGranted(int requestCode) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(intent);
            }

            @Override
            public void permissionDenied(int requestCode) {//拒绝
                showToast("电话权限授权失败");
            }

            @Override
            public void permissionRationale(int requestCode) {
                new android.support.v7.app.AlertDialog.Builder(mActivity).setMessage("电话权限申请：\n我们需要您开启电话权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Permissions4M.get(mActivity).requestOnRationale().requestPermissions(Manifest.permission.CALL_PHONE).requestCodes(CALL_PHONE_CODE).request();
                    }
                }).show();
            }
        }).requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
            @Override
            public void permissionCustomRationale(int requestCode) {
                new android.support.v7.app.AlertDialog.Builder(mActivity).setMessage("电话权限申请：\n我们需要您开启电话权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Permissions4M.get(mActivity).requestOnRationale().requestPermissions(Manifest.permission.CALL_PHONE).requestCodes(CALL_PHONE_CODE).request();
                    }
                }).show();
            }
        }).requestPageType(1).requestPage(new ListenerWrapper.PermissionPageListener() {
            @Override
            public void pageIntent(int requestCode, Intent intent) {
                new AlertDialog.Builder(getContext()).setMessage("读取电话权限申请：\n我们需要您开启电话权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            }
        }).request();
    }
}
