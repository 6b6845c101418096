/*
 * Shows the detail of one affairs record. initView sets up two RecyclerViews whose adapters read
 * mPhotoList and mFileList, then asks the presenter for the record using the stored token and the
 * "affairs_id" extra. When the presenter calls back getDetailSuccess, the header texts are filled
 * in, both lists are cleared and refilled in place, selectList is rebuilt from the photo URLs, and
 * the section containers are shown or hidden by which lists are non-empty. Tapping a photo opens a
 * PictureSelector preview over selectList. Each file row can open its URL in TbsReaderActivity,
 * download it to external storage, or download it and pass the file to
 * ShareUtils.shareWechatFriend.
 */
package com.nornelix.lawfirms.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.DetailManageLogBean;
import com.nornelix.lawfirms.constant.DetailManageLogContract;
import com.nornelix.lawfirms.presenter.DetailManageLogPresenter;
import com.nornelix.lawfirms.utlis.DownloadUtil;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;
import com.nornelix.lawfirms.view.FullyGridLayoutManager;
import com.nornelix.lawfirms.wxapi.ShareUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 事务管理-事务-详情
 */

public class DetailManageLogActivity extends BaseMVPCompatActivity<DetailManageLogContract.DetailManageLogPresenter, DetailManageLogContract.DetailManageLogMode>
        implements DetailManageLogContract.InfoView {
    /**
     * Its click is routed to onViewClicked, which finishes the activity.
     */
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_del_title)
    TextView tv_del_title;
    @BindView(R.id.tv_del_settime)
    TextView tv_del_settime;
    @BindView(R.id.tv_del_tixing)
    TextView tv_del_tixing;

    @BindView(R.id.rv_detail_pho)
    RecyclerView rv_detail_pho;
    @BindView(R.id.rv_detail_file)
    RecyclerView rv_detail_file;

    @BindView(R.id.ll_picture)
    LinearLayout ll_picture;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.ll_phofile)
    LinearLayout ll_phofile;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;

    /**
     * Built in initPhotoView over mPhotoList, so initView must run it before getDetailSuccess
     * calls notifyDataSetChanged on it.
     */
    private CommonAdapter<String> photoAdapter;
    /**
     * Handed to photoAdapter when the adapter is built. After that it is only refilled with clear
     * and addAll in getDetailSuccess and is never reassigned.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();
    private CommonAdapter<DetailManageLogBean.ResultBean.FileArrBean> fileAdapter;
    /**
     * Refilled in place by getDetailSuccess, the same way as mPhotoList. Its size also decides
     * whether ll_file is shown.
     */
    private ArrayList<DetailManageLogBean.ResultBean.FileArrBean> mFileList = new ArrayList<>();

    /**
     * Holds one LocalMedia per photo URL, in the same order as mPhotoList. The photo click
     * listener uses the adapter position as an index into this list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter instance to the base class; getDetailManageLog is then called on
        // mPresenter in initView.
        return DetailManageLogPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the @BindView fields, or view binding fails.
        return R.layout.activity_detail_manage_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes the window's whole decor view, so the full tree inflated from getLayoutId is
        // handled in one call.
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());

        tv_title.setText("记录详情");

        // Both adapters exist before the request is sent, so getDetailSuccess always finds
        // photoAdapter and fileAdapter non-null, however soon it is called.
        initPhotoView();
        initFileView();

        // This is null when the launching Intent has no "affairs_id". It is passed on unchanged,
        // and the result arrives in getDetailSuccess.
        String affairsId = getIntent().getStringExtra("affairs_id");
        // Sends the token from Constant.getTokenChar together with the record id.
        mPresenter.getDetailManageLog(Constant.getTokenChar(mContext), affairsId);

    }


    /**
     * Lays out the photos as a vertical grid of thumbnails. Each cell opens a full-screen preview
     * when tapped.
     */
    private void initPhotoView() {

        // 5 spans per row, vertical, not reversed. For example, 7 photos fill one row of 5 and a
        // second row of 2.
        final FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        rv_detail_pho.setLayoutManager(fullyGridLayoutManager);
        photoAdapter = new CommonAdapter<String>(mContext, R.layout.item_detail_photo, mPhotoList) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                ImageView img_detail_photo = holder.getView(R.id.img_detail_photo);
                // s is the photo URL from mPhotoList, drawn with a corner radius of 5.
                GlideUtils.displayRoundRadiusWhile(mContext, img_detail_photo, s, 5);
                img_detail_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position here comes from mPhotoList but indexes selectList. This
                        // only works while getDetailSuccess rebuilds both lists in the same order.
                        PictureSelector.create(DetailManageLogActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                });
            }
        };
        rv_detail_pho.setAdapter(photoAdapter);


    }

    /**
     * Lays out one row per attachment. Each row has three actions: view, download, and
     * download-then-share.
     */
    private void initFileView() {
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);

        rv_detail_file.setLayoutManager(manager);
        fileAdapter = new CommonAdapter<DetailManageLogBean.ResultBean.FileArrBean>(mContext, R.layout.item_detail_file, mFileList) {
            @Override
            protected void convert(ViewHolder holder, final DetailManageLogBean.ResultBean.FileArrBean item, int i) {
                // Only the file name is shown in the row; the URL is used by the three click
                // handlers.
                holder.setText(R.id.tv_file_name, item.getFile_name());

                //查看
                holder.setOnClickListener(R.id.tv_file_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Viewing does not download anything. The file URL goes to
                        // TbsReaderActivity in the "URL" extra.
                        Intent intent = new Intent(DetailManageLogActivity.this, TbsReaderActivity.class);
                        intent.putExtra("URL", item.getFile_url());
                        startActivity(intent);

                    }
                });

                //下载
                holder.setOnClickListener(R.id.tv_file_load, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // RxPermissions emits a single Boolean for the whole request, which is
                        // true only if all four permissions are granted, so one refusal cancels
                        // the download.
                        new RxPermissions(DetailManageLogActivity.this)
                                .request(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean permission) {
                                        // The wait dialog opens only on this branch, and both the
                                        // success and failure callbacks close it, so it is never
                                        // left open after a download ends.
                                        if (permission) {
                                            showWaitDialog("下载中...");
                                            // The target is a fixed folder directly under the
                                            // external storage root, joined with File.separator.
                                            // Each download goes to the same folder.
                                            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                    + File.separator + "仓雁";
                                            // This listener reacts only to the success and failure
                                            // callbacks. The file-path and progress callbacks are
                                            // left empty.
                                            DownloadUtil.getInstance().download(item.getFile_url(), savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    //下载完成
                                                    Log.i("savePath", savePath);
                                                    // The toast is shown before the dialog is hidden, on
                                                    // the same success callback.
                                                    showToast("下载成功");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloadFilePath(File file) {

                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                    //下载中...
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    //下载失败
                                                    Log.d("视频下载", "失败");
                                                    // A failed download gets the same cleanup as a
                                                    // success: a toast, then hiding the dialog.
                                                    showToast("失败");
                                                    hideWaitDialog();
                                                }
                                            });
                                        } else {
                                            // No dialog was opened on this branch, so there is
                                            // nothing to hide.
                                            showToast("权限被拒绝");
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }
                });

                //分享
                holder.setOnClickListener(R.id.tv_file_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Repeats the download flow above with the same permissions and folder.
                        // The difference is that the downloaded File is handed to the share call
                        // in onDownloadFilePath, and success shows no toast.
                        new RxPermissions(DetailManageLogActivity.this)
                                .request(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean permission) {
                                        if (permission) {
                                            // The share flow reuses the download label because
                                            // sharing only begins once the file is on disk.
                                            showWaitDialog("下载中...");
                                            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                                    + File.separator + "仓雁";
                                            DownloadUtil.getInstance().download(item.getFile_url(), savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    //下载完成
                                                    Log.i("savePath", savePath);
                                                    // Success here only hides the dialog. The share
                                                    // itself is started from onDownloadFilePath.
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloadFilePath(File file) {
                                                    // Shares the File object that DownloadUtil reports,
                                                    // not a path built from savePath.
                                                    ShareUtils.shareWechatFriend(mContext,file);
                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                    //下载中...
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    //下载失败
                                                    Log.d("视频下载", "失败");
                                                    // Failure cleanup is the same as in the
                                                    // download-only flow.
                                                    showToast("失败");
                                                    hideWaitDialog();
                                                }
                                            });
                                        } else {
                                            showToast("权限被拒绝");
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }
                });
            }
        };
        rv_detail_file.setAdapter(fileAdapter);


    }


    /**
     * The switch handles only rl_left, which closes the screen. Any other id reaching this handler
     * does nothing.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    protected int getTitleBarColor() {
        // Returns 0 as the title bar colour value to the base class.
        return 0;
    }

    @Override
    public void getDetailSuccess(DetailManageLogBean bean) {
        // Every field below is read from this one result object.
        DetailManageLogBean.ResultBean result = bean.getData();
        tv_del_title.setText(result.getTitle());
        // Fixed label prefixes are put before the server-formatted creation and reminder times.
        tv_del_settime.setText("设置时间：" + result.getCreatetime_text());
        tv_del_tixing.setText("提醒时间：" + result.getNoticetime_text());

        // TextUtils.isEmpty is true for null or "", so either one hides the content block. The
        // text is still set, so tv_detail_content mirrors the result in both branches.
        if (TextUtils.isEmpty(result.getContent())){
            ll_content.setVisibility(View.GONE);
            tv_detail_content.setText(result.getContent());
        }else {
            tv_detail_content.setText(result.getContent());
            ll_content.setVisibility(View.VISIBLE);
        }



        //照片
        List<String> detailPhoArr = result.getImages_arr();
        // Clearing first makes a repeated callback replace the photos instead of appending
        // duplicates.
        mPhotoList.clear();
        mPhotoList.addAll(detailPhoArr);
        photoAdapter.notifyDataSetChanged();

        // Rebuilt after mPhotoList so the indices match. For example, for photos [a, b, c],
        // selectList becomes LocalMedia(a), LocalMedia(b), LocalMedia(c), and tapping position 1
        // previews b.
        selectList.clear();
        for (int i = 0; i < mPhotoList.size(); i++) {
            selectList.add(new LocalMedia(mPhotoList.get(i),1L,-1,"bigPhoto"));
        }

        //文件
        List<DetailManageLogBean.ResultBean.FileArrBean> manageFileArr = result.getFiles_arr();
        // Same clear-then-add replacement for the attachment list, followed by a refresh of
        // fileAdapter.
        mFileList.clear();
        mFileList.addAll(manageFileArr);
        fileAdapter.notifyDataSetChanged();

        // Visibility is decided after both lists are refilled. For example, 0 photos and 2 files
        // gives ll_picture GONE, ll_file VISIBLE and ll_phofile VISIBLE, and ll_phofile is GONE
        // only when both lists are empty.
        if (mPhotoList.size() > 0) {
            ll_picture.setVisibility(View.VISIBLE);
        } else {
            ll_picture.setVisibility(View.GONE);
        }
        if (mFileList.size() > 0) {
            ll_file.setVisibility(View.VISIBLE);
        } else {
            ll_file.setVisibility(View.GONE);
        }
        if (mPhotoList.size() > 0 || mFileList.size() > 0) {
            ll_phofile.setVisibility(View.VISIBLE);
        } else {
            ll_phofile.setVisibility(View.GONE);
        }

    }
}
