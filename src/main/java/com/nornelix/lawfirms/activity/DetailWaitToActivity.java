/*
 * Shows one pending approval step and lets the approver pass it or send it back. initView sets up
 * the adapters first, then requests the details with work_process_id. getDetailSuccess refills the
 * shared lists and updates the header and visibility of the sections. The approver's opinion can
 * carry gallery images and local copies of picked files. shenPi uploads all of these through
 * CosUpload and only then calls the presenter. A chosen back node arrives over RxBus and is
 * matched against jump_from. A successful approval broadcasts a refresh and closes the screen.
 */
package com.nornelix.lawfirms.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.adapter.GridImageAdapter;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.bean.RxbusHuituiBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.constant.DetailWaitContract;
import com.nornelix.lawfirms.cos.CosUpload;
import com.nornelix.lawfirms.presenter.DetailWaitPresenter;
import com.nornelix.lawfirms.utlis.DownloadUtil;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;
import com.nornelix.lawfirms.view.FullyGridLayoutManager;
import com.nornelix.lawfirms.view.HorizontalItemDecoration;
import com.nornelix.lawfirms.view.dialog.DialogHuitui;
import com.nornelix.lawfirms.wxapi.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 待审批详情：显示申请（标题、发起人、时间、当前处理人、内容、流程、图片、附件），
 * 填写审批意见（文字、图片、附件）后通过或退回（默认回退给发起人，或指定回退到之前的节点）。
 * 审批成功后通知待办、已办列表刷新（10017）并关闭。
 */
public class DetailWaitToActivity extends BaseMVPCompatActivity<DetailWaitContract.DetailWaitPresenter, DetailWaitContract.DetailWaitMode> implements DetailWaitContract.InfoView {
    /**
     * Request codes that let onActivityResult tell the gallery result from the file-picker result.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_FILE = 2;

    /**
     * Assigned by DetailWaitToActivity_ViewBinding.
     */
    RelativeLayout rl_left;
    TextView tv_title;
    TextView tv_wait_state;
    TextView tv_detail_title;
    TextView tv_detail_name;
    TextView tv_detail_time;
    TextView tv_detail_nowname;
    TextView tv_detail_content;
    RecyclerView rv_detail_liu;   //流程进度
    RecyclerView rv_detail_pho;   //申请的图片
    RecyclerView rv_detail_file;  //申请的附件
    RecyclerView rv_detail_wphoto;  //审批意见的图片
    RecyclerView rv_detail_wfile;   //审批意见的附件
    ImageView img_wait_state;
    ImageView img_fil;
    ImageView img_addp;
    EditText edt_fqtj_content;
    LinearLayout ll_picture;
    LinearLayout ll_file;
    LinearLayout ll_phofile;
    LinearLayout ll_content;

    private CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessBean> processAdapter;
    private CommonAdapter<String> photoAdapter;
    private CommonAdapter<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean> fileAdapter;
    private GridImageAdapter upPhotoAdapter;
    private CommonAdapter<String[]> upFileAdapter;

    /**
     * With more steps than this, only the first maxCount are drawn and position maxCount becomes
     * the "view all" cell.
     */
    private int maxCount = 4;   // 流程显示的最大数量

    /**
     * The full step list, also passed whole to LookAllDetailLiuActivity.
     */
    private ArrayList<DetailWaitBean.ResultBean.WorkBean.ProcessBean> mProcessList = new ArrayList<>();
    private ArrayList<String> mPhotoList = new ArrayList<>();
    /**
     * Built in the same order as mPhotoList, so an adapter position is also a valid preview index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();   // mPhotoList的预览
    private ArrayList<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean> mFileList = new ArrayList<>();
    /**
     * Passed to HuituiPeopleActivity so the approver can pick one of these nodes.
     */
    private ArrayList<DetailWaitBean.ResultBean.WorkBean.EarmarkBean> mEarmarkList = new ArrayList<>();  //可以回退到的节点

    /**
     * Both opinion lists are uploaded together by CosUpload.uploadAll before the approval is sent.
     */
    private List<LocalMedia> mUpPhotoList = new ArrayList<>();  //意见的图片
    private ArrayList<String[]> mUpFileList = new ArrayList<>();  //意见的附件：{文件名, 本地路径}

    /**
     * Identifies this approval step, both for loading the details and for the approval request.
     */
    private String work_process_id;
    /**
     * Passed on to HuituiPeopleActivity and compared when its result comes back over the bus, so
     * only the screen that opened the picker acts on it.
     */
    private String jump_from;

    @Override
    public BasePresenter initPresenter() {
        return DetailWaitPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_wait_to;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("查看详情");
        // Adapters are bound to the shared lists before the request, so getDetailSuccess only has
        // to refill the lists and notify.
        initLiuView();
        initPhotoView();
        initFileView();
        initUpView();

        work_process_id = getIntent().getStringExtra("work_process_id");
        jump_from = getIntent().getStringExtra("jump_from");
        mPresenter.getDetailWait(Constant.getTokenChar(mContext), work_process_id);
    }

    //流程进度，超过maxCount时最后一格是“查看全部”
    private void initLiuView() {
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setAutoMeasureEnabled(true);
        // Adds the spacing decoration only once, so a repeated init does not stack extra gaps.
        if (rv_detail_liu.getItemDecorationCount() == 0) {
            rv_detail_liu.addItemDecoration(new HorizontalItemDecoration(0, 2, 2, mContext));
        }
        rv_detail_liu.setLayoutManager(manager);
        processAdapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessBean>(mContext, R.layout.item_detail_liu, mProcessList) {
            @Override
            protected void convert(ViewHolder holder, DetailWaitBean.ResultBean.WorkBean.ProcessBean bean, int i) {
                ImageView img_head = holder.getView(R.id.img_liu_head);
                ImageView img_next = holder.getView(R.id.img_liu_next);
                TextView tv_username = holder.getView(R.id.tv_liu_name);
                ImageView img_liu_pass = holder.getView(R.id.img_liu_pass);
                // "1" shows the passed icon, "0" the failed icon, and any other value hides the
                // badge.
                if (bean.getIs_pass().equals("1")) {
                    img_liu_pass.setVisibility(View.VISIBLE);
                    img_liu_pass.setImageResource(R.mipmap.icon_success);
                } else if (bean.getIs_pass().equals("0")) {
                    img_liu_pass.setVisibility(View.VISIBLE);
                    img_liu_pass.setImageResource(R.mipmap.icon_fail);
                } else {
                    img_liu_pass.setVisibility(View.INVISIBLE);
                }
                int size = mProcessList.size();
                // Example: with 6 steps, setMaxCount makes 5 cells. Positions 0 to 3 show steps,
                // and position 4 (i > 3) becomes "view all" with no arrow or badge.
                if (size > maxCount && i > maxCount - 1) {
                    img_next.setVisibility(View.GONE);
                    img_head.setImageResource(R.mipmap.icon_people);
                    tv_username.setText("查看全部");
                    img_liu_pass.setVisibility(View.INVISIBLE);
                    tv_username.setTextColor(getResources().getColor(R.color.base_title_bar));
                } else {
                    // Only the last drawn step hides its connecting arrow. With 3 steps, the
                    // arrows show on positions 0 and 1.
                    img_next.setVisibility(i == size - 1 ? View.GONE : View.VISIBLE);
                    tv_username.setText(bean.getName());
                    tv_username.setTextColor(getResources().getColor(R.color.base_text_color_666));
                    GlideUtils.display(mContext, img_head, bean.getAvatar());
                }
            }
        };
        processAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Position maxCount exists only when there are more than maxCount steps, so this
                // opens the full list only from the "view all" cell.
                if (i == maxCount) {
                    Intent intent = new Intent(mContext, LookAllDetailLiuActivity.class);
                    intent.putExtra("linshiList", mProcessList);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        rv_detail_liu.setAdapter(processAdapter);
    }

    //申请的图片，点击预览
    private void initPhotoView() {
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setAutoMeasureEnabled(true);
        if (rv_detail_pho.getItemDecorationCount() == 0) {
            rv_detail_pho.addItemDecoration(new HorizontalItemDecoration(0, 2, 2, mContext));
        }
        rv_detail_pho.setLayoutManager(manager);
        photoAdapter = new CommonAdapter<String>(mContext, R.layout.item_detail_photo, mPhotoList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView img_photo = holder.getView(R.id.img_detail_photo);
                GlideUtils.displayRoundRadiusWhile(mContext, img_photo, s, 5);
                // Opens preview at the tapped position in selectList, which has one entry per URL
                // in the same order.
                img_photo.setOnClickListener(v -> PictureSelector.create(DetailWaitToActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList));
            }
        };
        rv_detail_pho.setAdapter(photoAdapter);
    }

    //申请的附件：查看、下载、分享
    private void initFileView() {
        rv_detail_file.setLayoutManager(new FastScrollLinearLayoutManager(mContext));
        fileAdapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean>(mContext, R.layout.item_detail_file, mFileList) {
            @Override
            protected void convert(ViewHolder holder, DetailWaitBean.ResultBean.WorkBean.FileArrChildBean item, int i) {
                holder.setText(R.id.tv_file_name, item.getFile_name());
                holder.setOnClickListener(R.id.tv_file_look, v -> {
                    Intent intent = new Intent(DetailWaitToActivity.this, TbsReaderActivity.class);
                    intent.putExtra("URL", item.getFile_url());
                    startActivity(intent);
                });
                // Download and share use the same routine; the flag decides what happens after the
                // file is saved.
                holder.setOnClickListener(R.id.tv_file_load, v -> download(item.getFile_url(), false));
                holder.setOnClickListener(R.id.tv_file_share, v -> download(item.getFile_url(), true));
            }
        };
        rv_detail_file.setAdapter(fileAdapter);
    }

    /**
     * 下载到“仓雁”目录；share为true时下载后分享给微信好友。
     */
    private void download(String url, boolean share) {
        // Storage, phone-state and internet permissions are requested together. The download runs
        // only when all are granted.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.INTERNET)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast("权限被拒绝");
                        return;
                    }
                    showWaitDialog("下载中...");
                    // Files are saved into a fixed folder under the external storage root.
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "仓雁";
                    DownloadUtil.getInstance().download(url, savePath, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path) {
                            // When sharing, the success toast is skipped and the file is handed to
                            // the share in onDownloadFilePath instead.
                            if (!share) {
                                showToast("下载成功");
                            }
                            hideWaitDialog();
                        }

                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed() {
                            // Any failure shows a short message and closes the progress dialog, so
                            // the screen is not left blocked.
                            showToast("失败");
                            hideWaitDialog();
                        }

                        @Override
                        public void onDownloadFilePath(File file) {
                            if (share) {
                                ShareUtils.shareWechatFriend(mContext, file);
                            }
                        }
                    });
                });
    }

    //审批意见的图片和附件
    private void initUpView() {
        // Four-column grid for opinion images. The adapter's add cell calls pickImages, the same
        // as the img_addp button.
        rv_detail_wphoto.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        upPhotoAdapter = new GridImageAdapter(this, this::pickImages);
        upPhotoAdapter.setList(mUpPhotoList);
        rv_detail_wphoto.setAdapter(upPhotoAdapter);

        rv_detail_wfile.setLayoutManager(new FastScrollLinearLayoutManager(mContext));
        upFileAdapter = new CommonAdapter<String[]>(mContext, R.layout.item_look_all_linshi_layout, mUpFileList) {
            @Override
            protected void convert(ViewHolder holder, String[] item, int i) {
                holder.getView(R.id.img_all_head).setVisibility(View.GONE);
                holder.setText(R.id.tv_all_name, item[0]);
                holder.setOnClickListener(R.id.img_all_del, v -> {
                    // Removes this exact array from the list, so two files with the same name are
                    // removed separately.
                    mUpFileList.remove(item);
                    notifyDataSetChanged();
                });
            }
        };
        rv_detail_wfile.setAdapter(upFileAdapter);
    }

    private void pickImages() {
        // Caps opinion images at 9 in total. For example, with 6 already chosen, the gallery
        // allows 3 more.
        if (mUpPhotoList.size() >= 9) {
            showToast("最多选择9张图片");
            return;
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(9 - mUpPhotoList.size()).forResult(REQUEST_IMAGE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.img_addp:
                pickImages();
                break;
            case R.id.img_fil:
                // Any MIME type, limited to openable documents so addFile can read the content
                // stream.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), REQUEST_FILE);
                break;
            case R.id.tv_tongguo:
                // Pass has no back type and no node.
                shenPi("1", "", "");
                break;
            case R.id.tv_tuihui:
                DialogHuitui dialogHuitui = new DialogHuitui(this);
                dialogHuitui.setOnClickListener(new DialogHuitui.OnClickListener() {
                    @Override
                    public void onMoren() {
                        // Back type "1" returns the application to its originator.
                        shenPi("0", "1", "");
                    }

                    @Override
                    public void onZhiding() {
                        // 选好后由10016带回
                        Intent intent = new Intent(DetailWaitToActivity.this, HuituiPeopleActivity.class);
                        intent.putExtra("earmarkList", mEarmarkList);
                        intent.putExtra("jump_from", jump_from);
                        startActivity(intent);
                    }
                });
                dialogHuitui.show();
                break;
        }
    }

    /**
     * 指定回退：HuituiPeopleActivity选好的节点
     */
    @Subscribe(code = Constant.RX_BUS_CODE_HUITUI)
    public void rxBusEvent(RxbusHuituiBean huituiBean) {
        // Ignores events that do not match jump_from. TextUtils.equals also treats two nulls as
        // equal.
        if (huituiBean != null && TextUtils.equals(jump_from, huituiBean.getJump_from())) {
            shenPi("0", "2", huituiBean.getEarmark_id());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and empty results change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            // New picks are appended; the limit was enforced when the gallery was opened.
            mUpPhotoList.addAll(PictureSelector.obtainMultipleResult(data));
            upPhotoAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_FILE && data.getData() != null) {
            addFile(data.getData());
        }
    }

    /**
     * 把选中的文件复制到缓存目录（上传要本地路径），保留原文件名。
     */
    private void addFile(Uri uri) {
        // Falls back to the URI's last path segment when the provider gives no display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // A millisecond prefix keeps two picks with the same name from overwriting each other, for
        // example <millis>_report.pdf.
        File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write error, the file is not added to the list.
            showToast("文件读取失败");
            return;
        }
        // Element 0 is the name shown in the list; element 1 is the local path used for the
        // upload.
        mUpFileList.add(new String[]{name, file.getAbsolutePath()});
        upFileAdapter.notifyDataSetChanged();
    }

    /**
     * 先依次上传意见的图片和附件，全部成功后提交审批；有一个上传失败就提示并不提交。
     * approve_type "1"通过/"0"退回；back_type ""通过、"1"默认回退、"2"指定回退到earmark_id。
     */
    private void shenPi(String approveType, String backType, String earmarkId) {
        // The wait dialog appears only when there is something to upload, but both callbacks hide
        // it either way.
        if (mUpPhotoList.size() + mUpFileList.size() > 0) {
            showWaitDialog("上传中...");
        }
        // Called even when both lists are empty, so the approval is always sent from onSuccess and
        // never before uploads finish.
        CosUpload.uploadAll(mContext, mUpPhotoList, mUpFileList, new CosUpload.AllCallback() {
            @Override
            public void onSuccess(String images, String filesJson) {
                hideWaitDialog();
                // The opinion text is read when the uploads finish, so edits made during the
                // upload are included.
                mPresenter.shenPi(Constant.getTokenChar(mContext), work_process_id, approveType, backType, earmarkId,
                        edt_fqtj_content.getText().toString(), images, filesJson);
            }

            @Override
            public void onFail(String msg) {
                hideWaitDialog();
                showToast(msg);
            }
        });
    }

    @Override
    public void getDetailSuccess(DetailWaitBean bean) {
        DetailWaitBean.ResultBean resultBean = bean.getData();
        DetailWaitBean.ResultBean.WorkBean workBean = resultBean.getWork();

        mProcessList.clear();
        mProcessList.addAll(workBean.getProcess());
        // Example: with 6 steps the adapter shows 5 cells, four steps plus "view all"; with 3
        // steps it shows 3.
        processAdapter.setMaxCount(mProcessList.size() > maxCount ? maxCount + 1 : mProcessList.size());  // 多一个查看全部

        tv_detail_title.setText(workBean.getTitle());
        tv_detail_name.setText("发起人：" + workBean.getAdmin().getNickname());
        tv_detail_time.setText("发起时间：" + resultBean.getCreatetime_text());
        tv_detail_nowname.setText(workBean.getCurrent_text());
        tv_wait_state.setText(resultBean.getState_text());
        tv_detail_content.setText(workBean.getContent());
        // The content row is hidden when the application has no text.
        ll_content.setVisibility(TextUtils.isEmpty(workBean.getContent()) ? View.GONE : View.VISIBLE);

        //状态   已退回 - 已通过 - 待处理
        if (resultBean.getState().equals("0")) {
            img_wait_state.setImageResource(R.mipmap.icon_yittuihui);
        } else if (resultBean.getState().equals("1")) {
            img_wait_state.setImageResource(R.mipmap.icon_yitongguo);
        } else {
            img_wait_state.setImageResource(R.mipmap.icon_daichuli);
        }

        mPhotoList.clear();
        mPhotoList.addAll(workBean.getImages_arr());
        selectList.clear();
        for (String url : mPhotoList) {
            // Wraps each URL in a LocalMedia so the preview can open it at the same index.
            selectList.add(new LocalMedia(url, 1L, -1, "bigPhoto"));
        }
        photoAdapter.notifyDataSetChanged();

        mFileList.clear();
        mFileList.addAll(workBean.getFiles_arr());
        fileAdapter.notifyDataSetChanged();

        ll_picture.setVisibility(mPhotoList.size() > 0 ? View.VISIBLE : View.GONE);
        ll_file.setVisibility(mFileList.size() > 0 ? View.VISIBLE : View.GONE);
        // The outer block stays visible if either images or files exist.
        ll_phofile.setVisibility(mPhotoList.size() > 0 || mFileList.size() > 0 ? View.VISIBLE : View.GONE);

        mEarmarkList.clear();
        // Back-to nodes are replaced on every load, so the picker always gets the latest set.
        mEarmarkList.addAll(workBean.getEarmark());
    }

    @Override
    public void shenpiSuccess(BaseDataBean bean) {
        showToast(bean.getMsg());
        // 待办、已办列表刷新
        RxbusRefreshBean refreshBean = new RxbusRefreshBean();
        refreshBean.setNeedRefresh(true);
        // Sent before finishing so the pending and done lists reload without this screen.
        RxBus.get().send(Constant.RX_BUS_CODE_HUITUISHUAXIN, refreshBean);
        finish();
    }
}
