/*
 * Shows the detail of one submitted approval record. initView builds four list adapters over empty
 * member lists, then asks the presenter for the record named by the "work_id" intent extra;
 * getDetailSuccess later refills those same lists and notifies each adapter. The header shows the
 * initiator, creation time, current step, content and a status badge. A horizontal chain shows the
 * approval steps with pass or fail marks and collapses a long chain into a tile that opens
 * LookAllDetailFaqiActivity. Attachment rows open files in TbsReaderActivity, download them into a
 * fixed folder after a permission request, or download them and then share them. A list of
 * approver results builds its own image and file lists for each row every time that row is bound.
 */
package com.nornelix.lawfirms.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.MultiItemTypeAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.constant.DetailFaqiLogContract;
import com.nornelix.lawfirms.presenter.DetailFaqiLogPresenter;
import com.nornelix.lawfirms.utlis.Common;
import com.nornelix.lawfirms.utlis.DownloadUtil;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;
import com.nornelix.lawfirms.view.HorizontalItemDecoration;
import com.nornelix.lawfirms.wxapi.ShareUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of DetailFaqiLogContract: initView starts the request on mPresenter, and
 * the loaded bean comes back through getDetailSuccess.
 */
public class DetailFaqiLogActivity extends BaseMVPCompatActivity<DetailFaqiLogContract.DetailFaqiLogPresenter, DetailFaqiLogContract.DetailFaqiLogMode> implements DetailFaqiLogContract.InfoView {

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    @BindView(R.id.tv_detail_name)
    TextView tv_detail_name;
    @BindView(R.id.tv_detail_time)
    TextView tv_detail_time;
    @BindView(R.id.tv_detail_nowname)
    TextView tv_detail_nowname;
    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;
    @BindView(R.id.img_detail_state)
    ImageView img_detail_state;
    @BindView(R.id.ll_detai_chongxin)
    LinearLayout ll_detai_chongxin;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_picture)
    LinearLayout ll_picture;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.ll_phofile)
    LinearLayout ll_phofile;
    @BindView(R.id.rv_detail_liu)
    RecyclerView rv_detail_liu;
    @BindView(R.id.rv_detail_pho)
    RecyclerView rv_detail_pho;
    @BindView(R.id.rv_detail_file)
    RecyclerView rv_detail_file;
    @BindView(R.id.tv_chongxin_shenpi)
    TextView tv_chongxin_shenpi;


    /**
     * Each adapter is built over one of the member lists below. getDetailSuccess refills those
     * lists with clear and addAll and then notifies the matching adapter, so the lists are never
     * reassigned.
     */
    private CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessBean> processAdapter;
    private CommonAdapter<String> photoAdapter;
    private CommonAdapter<DetailFaqiLogBean.ResultBean.FileArrBean> fileAdapter;

    private ArrayList<DetailFaqiLogBean.ResultBean.ProcessBean> mProcessList = new ArrayList<>();
    private ArrayList<String> mPhotoList = new ArrayList<>();
    private ArrayList<DetailFaqiLogBean.ResultBean.FileArrBean> mFileList = new ArrayList<>();

    /**
     * Shows one row per approver result; each row's convert builds nested RecyclerViews for that
     * approver's images and files.
     */
    @BindView(R.id.rv_detail_peop)
    RecyclerView rv_detail_peop;
    private CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessPassBean> resultAdapter;
    private ArrayList<DetailFaqiLogBean.ResultBean.ProcessPassBean> mResultList = new ArrayList<>();
    /**
     * Number of approval steps shown by name in the horizontal chain before the last visible cell
     * becomes a "查看全部" tile.
     */
    private int maxCount = 4;
    /**
     * Read from the launching intent in initView. It is sent with the token to getDetailLog and
     * passed on to ChangeHuituiActivity when the modify button is pressed.
     */
    private String work_id;

    private ArrayList<String> mResPhotoList = new ArrayList<>();
    private ArrayList<DetailFaqiLogBean.ResultBean.ProcessPassBean.FilesarrBean> mResFileList = new ArrayList<>();
    String cdnDomain = "cdn.example";

    /**
     * Creates a new presenter for this screen; initView later calls getDetailLog on mPresenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return DetailFaqiLogPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_faqi_log;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    /**
     * Registers the activity in Common and scales the decor view through ScreenAdapterTools before
     * any list is set up or filled.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Common.addActivity(this);
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        tv_title.setText("查看详情");
        // All four adapters are created before the request below, because getDetailSuccess calls
        // notifyDataSetChanged on them and would throw if any were still null.
        initLiuView();
        initPhotoView();
        initFileView();
        initResultView();

        work_id = getIntent().getStringExtra("work_id");
        // The token from Constant.getTokenChar goes with work_id; the parsed response arrives in
        // getDetailSuccess.
        mPresenter.getDetailLog(Constant.getTokenChar(mContext), work_id);
    }

    /**
     * Sets up the horizontal approval chain. Each cell shows an avatar, a name, a pass mark and an
     * arrow pointing to the next step.
     */
    private void initLiuView() {
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        // The count check stops a second HorizontalItemDecoration from being added if this setup
        // runs again on the same RecyclerView, which would add the spacing twice.
        if (rv_detail_liu.getItemDecorationCount() == 0) {
            rv_detail_liu.addItemDecoration(new HorizontalItemDecoration(0, 2, 2, mContext));
        }
        rv_detail_liu.setLayoutManager(layoutManager);
        // convert reads mProcessList.size() rather than the adapter's item count, so the collapse
        // rule depends on the full number of steps, not on how many cells are shown.
        processAdapter = new CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessBean>(mContext, R.layout.item_detail_liu, mProcessList) {
            @Override
            protected void convert(ViewHolder holder, DetailFaqiLogBean.ResultBean.ProcessBean bean, int position) {
                ImageView img_liu_head = (ImageView) holder.getView(R.id.img_liu_head);
                ImageView img_liu_next = (ImageView) holder.getView(R.id.img_liu_next);
                TextView tv_liu_name = (TextView) holder.getView(R.id.tv_liu_name);
                ImageView img_liu_pass = (ImageView) holder.getView(R.id.img_liu_pass);

                // is_pass "1" shows the success icon and "0" the fail icon. Any other value hides
                // the mark with INVISIBLE, which keeps the cell's width unchanged.
                if (bean.getIs_pass().equals("1")) {
                    img_liu_pass.setVisibility(View.VISIBLE);
                    img_liu_pass.setImageResource(R.mipmap.icon_success);
                } else if (bean.getIs_pass().equals("0")) {
                    img_liu_pass.setVisibility(View.VISIBLE);
                    img_liu_pass.setImageResource(R.mipmap.icon_fail);
                } else {
                    img_liu_pass.setVisibility(View.INVISIBLE);
                }

                // Example with maxCount 4: for 7 steps, positions 0 to 3 take the else branch and
                // position 4 becomes the 查看全部 tile with the people icon and no arrow. For exactly
                // 4 steps the first test fails, every position shows its own step, and only
                // position 3 loses its arrow.
                int dataSize = mProcessList.size();
                if (dataSize > DetailFaqiLogActivity.this.maxCount && position > DetailFaqiLogActivity.this.maxCount - 1) {
                    img_liu_next.setVisibility(View.GONE);
                    img_liu_head.setImageResource(R.mipmap.icon_people);
                    tv_liu_name.setText("查看全部");
                    img_liu_pass.setVisibility(View.INVISIBLE);
                    tv_liu_name.setTextColor(getResources().getColor(R.color.base_title_bar));

                } else {
                    // The last step in the list gets no arrow because no step follows it.
                    if (position == dataSize - 1) {
                        img_liu_next.setVisibility(View.GONE);
                    } else {
                        img_liu_next.setVisibility(View.VISIBLE);
                    }
                    tv_liu_name.setText(bean.getName());
                    tv_liu_name.setTextColor(getResources().getColor(R.color.base_text_color_666));
                    // Only this branch loads an avatar from the step bean; the tile branch sets
                    // the people icon instead.
                    GlideUtils.display(mContext, img_liu_head, bean.getAvatar());
                }

            }
        };
        // Opens the full chain in LookAllDetailFaqiActivity under the "linshiList" extra, passing
        // all of mProcessList rather than only the steps hidden behind the tile.
        processAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position maxCount is the "查看全部" tile only when there are more than maxCount
                // steps. With fewer steps no item has this position, so clicks do nothing.
                if (position == maxCount) {
                    Intent intent = new Intent(mContext, LookAllDetailFaqiActivity.class);
                    intent.putExtra("linshiList", mProcessList);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv_detail_liu.setAdapter(processAdapter);
    }

    /**
     * Sets up the horizontal strip of the record's own images. The URLs come from mPhotoList,
     * which getDetailSuccess fills from the result's images_arr.
     */
    private void initPhotoView() {
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        if (rv_detail_pho.getItemDecorationCount() == 0) {
            rv_detail_pho.addItemDecoration(new HorizontalItemDecoration(0, 2, 2, mContext));
        }
        rv_detail_pho.setLayoutManager(layoutManager);
        photoAdapter = new CommonAdapter<String>(mContext, R.layout.item_detail_photo, mPhotoList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

                ImageView img_detail_photo = (ImageView) holder.getView(R.id.img_detail_photo);
                // Each thumbnail loads through GlideUtils with a corner radius of 5.
                GlideUtils.displayRoundRadiusWhile(mContext, img_detail_photo, s,5);

                img_detail_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Previews from selectList, which getDetailSuccess rebuilds in the same
                        // order as mPhotoList, so the adapter position indexes the same image.
                        PictureSelector.create(DetailFaqiLogActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                });
            }
        };
        rv_detail_pho.setAdapter(photoAdapter);
    }

    /**
     * Sets up the vertical list of the record's own attachments. Each row has three actions: view,
     * download, and share.
     */
    private void initFileView() {
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_detail_file.setLayoutManager(layoutManager);
        fileAdapter = new CommonAdapter<DetailFaqiLogBean.ResultBean.FileArrBean>(mContext, R.layout.item_detail_file, mFileList) {
            @Override
            protected void convert(ViewHolder holder, final DetailFaqiLogBean.ResultBean.FileArrBean item, int position) {
                holder.setText(R.id.tv_file_name, item.getFile_name());
                // Viewing passes the file URL to TbsReaderActivity under the "URL" extra; this
                // path needs no permission request and no download.
                holder.setOnClickListener(R.id.tv_file_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(DetailFaqiLogActivity.this, TbsReaderActivity.class);
                        mIntent.putExtra("URL", item.getFile_url());
                        startActivity(mIntent);
                    }
                });
                // Download first asks for storage, phone-state and internet permissions. Only when
                // the request reports true does it show the wait dialog and call DownloadUtil.
                holder.setOnClickListener(R.id.tv_file_load, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermissions = new RxPermissions(DetailFaqiLogActivity.this);
                        // RxPermissions.request folds all the listed permissions into one Boolean,
                        // which is true only when every one of them is granted. A single denial
                        // therefore shows 权限被拒绝 and nothing is downloaded.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            showWaitDialog("下载中...");
                                            String savePath;
                                            final String fileUrl = item.getFile_url();
                                            // The target is a fixed folder directly under the
                                            // external storage root; the file name inside it is
                                            // left to DownloadUtil.
                                            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例律所";
                                            DownloadUtil.getInstance().download(fileUrl, savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath", savePath);
                                                    showToast("下载成功");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    Log.d("视频下载", "失败");
                                                    showToast( "失败");
                                                    hideWaitDialog();
                                                }

                                                // The download action does nothing with the file
                                                // object. The share action below uses this same
                                                // callback to hand the file on.
                                                @Override
                                                public void onDownloadFilePath(File file) {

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

                // Share repeats the permission request and the download into the same folder. In
                // onDownloadFilePath it then passes the saved file to
                // ShareUtils.shareWechatFriend. Unlike download, its success callback closes the
                // dialog without a toast.
                holder.setOnClickListener(R.id.tv_file_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermissions = new RxPermissions(DetailFaqiLogActivity.this);
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            showWaitDialog("下载中...");
                                            String savePath;
                                            final String fileUrl = item.getFile_url();
                                            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例律所";
                                            DownloadUtil.getInstance().download(fileUrl, savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath", savePath);
                                                    hideWaitDialog();

                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    Log.d("视频下载", "失败");
                                                    showToast("失败");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloadFilePath(File file) {
                                                    ShareUtils.shareWechatFriend(mContext,file);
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
     * 审批人列表
     */
    private void initResultView() {
        // Each approver row shows the avatar and nickname from getObjadmin and the opinion text
        // prefixed with 意见：. It also gets nested image and file lists built by initPhotoResView
        // and initResFileView.
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_detail_peop.setLayoutManager(layoutManager);
        resultAdapter = new CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessPassBean>(mContext, R.layout.item_detail_result, mResultList) {
            @Override
            protected void convert(ViewHolder holder, DetailFaqiLogBean.ResultBean.ProcessPassBean bean, int position) {


                ImageView img_res_head = (ImageView) holder.getView(R.id.img_res_head);
                DetailFaqiLogBean.ResultBean.ProcessPassBean.ObjadminBean obj_admin = bean.getObjadmin();

                holder.setText(R.id.tv_res_name, obj_admin.getNickname());
                GlideUtils.display(mContext, img_res_head, obj_admin.getAvatar());
                holder.setText(R.id.tv_res_content, "意见：" + bean.getOpinion_content());

                LinearLayout ll_picture = (LinearLayout) holder.getView(R.id.ll_picture);
                LinearLayout ll_file = (LinearLayout) holder.getView(R.id.ll_file);
                //图片
                RecyclerView rv_res_pho = (RecyclerView) holder.getView(R.id.rv_res_pho);
                //文件
                RecyclerView rv_res_file = (RecyclerView) holder.getView(R.id.rv_res_file);

                List<String> images_arr = bean.getImages_arr();
                // The nested lists are rebuilt on every bind with new adapters and layout
                // managers. A recycled row therefore shows the images and files of the approver
                // now at its position, not those of the approver it showed before.
                initPhotoResView(rv_res_pho, images_arr);

                List<DetailFaqiLogBean.ResultBean.ProcessPassBean.FilesarrBean> files_arr = bean.getFiles_arr();
                initResFileView(rv_res_file, files_arr);

                // A row's picture and file blocks are shown only when that approver's list is
                // non-empty. For example, 2 images and 0 files leave the picture block VISIBLE and
                // the file block GONE.
                if (images_arr.size() > 0) {
                    ll_picture.setVisibility(View.VISIBLE);
                } else {
                    ll_picture.setVisibility(View.GONE);
                }

                if (files_arr.size() > 0) {
                    ll_file.setVisibility(View.VISIBLE);
                } else {
                    ll_file.setVisibility(View.GONE);
                }
            }
        };
        rv_detail_peop.setAdapter(resultAdapter);
    }

    /**
     * 初始化图片
     *
     * @param rv_res_pho
     * @param images_arr
     */
    private void initPhotoResView(RecyclerView rv_res_pho, final List<String> images_arr) {
        // Builds this row's preview list from images_arr in the same order as the adapter's items,
        // and the click listener captures it. Tapping position 2 therefore previews the third
        // image of this approver, not of the record.
        final List<LocalMedia> selList = new ArrayList<>();
        selList.clear();
        for (int i = 0; i < images_arr.size(); i++) {
            LocalMedia localMedia = new LocalMedia(images_arr.get(i), 1, -1, "bigPhoto");
            selList.add(localMedia);
        }

        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        // This method runs on every bind of a recycled row. The count check stops another
        // HorizontalItemDecoration from being added each time the same nested RecyclerView is
        // bound again.
        if (rv_res_pho.getItemDecorationCount() == 0) {
            rv_res_pho.addItemDecoration(new HorizontalItemDecoration(0, 2, 2, mContext));
        }
        rv_res_pho.setLayoutManager(layoutManager);
        CommonAdapter<String> photoAdapter = new CommonAdapter<String>(mContext, R.layout.item_detail_photo, images_arr) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {

                ImageView img_detail_photo = (ImageView) holder.getView(R.id.img_detail_photo);
                GlideUtils.displayRoundRadiusWhile(mContext, img_detail_photo, s,5);

                img_detail_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelector.create(DetailFaqiLogActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selList);
                    }
                });
            }
        };
        rv_res_pho.setAdapter(photoAdapter);
    }

    /**
     * 初始化文件
     *
     * @param rv_res_file
     * @param files_arr
     */
    private void initResFileView(RecyclerView rv_res_file, final List<DetailFaqiLogBean.ResultBean.ProcessPassBean.FilesarrBean> files_arr) {
        // Applies the same view, download and share actions as initFileView to one approver's
        // files. A new adapter is created on each bind over the list taken from the bean.
        FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mContext);
        rv_res_file.setLayoutManager(layoutManager);
        CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessPassBean.FilesarrBean> fileAdapter = new CommonAdapter<DetailFaqiLogBean.ResultBean.ProcessPassBean.FilesarrBean>(mContext, R.layout.item_detail_file, files_arr) {
            @Override
            protected void convert(ViewHolder holder, final DetailFaqiLogBean.ResultBean.ProcessPassBean.FilesarrBean item, int position) {
                holder.setText(R.id.tv_file_name, item.getFile_name());
                holder.setOnClickListener(R.id.tv_file_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(DetailFaqiLogActivity.this, TbsReaderActivity.class);
                        mIntent.putExtra("URL", item.getFile_url());
                        startActivity(mIntent);
                    }
                });
                holder.setOnClickListener(R.id.tv_file_load, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermissions = new RxPermissions(DetailFaqiLogActivity.this);
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            showWaitDialog("下载中...");
                                            String savePath;
                                            final String fileUrl = item.getFile_url();
                                            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例律所";
                                            DownloadUtil.getInstance().download(fileUrl, savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath", savePath);
                                                    showToast("下载成功");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    Log.d("视频下载", "失败");
                                                    showToast( "失败");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloadFilePath(File file) {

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

                holder.setOnClickListener(R.id.tv_file_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermissions = new RxPermissions(DetailFaqiLogActivity.this);
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            showWaitDialog("下载中...");
                                            String savePath;
                                            final String fileUrl = item.getFile_url();
                                            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例律所";
                                            DownloadUtil.getInstance().download(fileUrl, savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath", savePath);
                                                    hideWaitDialog();

                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    Log.d("视频下载", "失败");
                                                    showToast("失败");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloadFilePath(File file) {
                                                    ShareUtils.shareWechatFriend(mContext,file);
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
        rv_res_file.setAdapter(fileAdapter);
    }

    /**
     * Handles the back button and the two buttons in the resubmit row, which getDetailSuccess
     * shows only when the record's state is "0".
     */
    @OnClick({R.id.rl_left, R.id.tv_chongxin_xiugai, R.id.tv_chongxin_shenpi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            // Opens CommitActivity with no extras, so that screen receives no work_id from here.
            case R.id.tv_chongxin_shenpi:
                startActivity(new Intent(this, CommitActivity.class));
                break;
            // Only this branch passes work_id on, so ChangeHuituiActivity works on the same
            // record.
            case R.id.tv_chongxin_xiugai:
                Intent intent = new Intent(this, ChangeHuituiActivity.class);
                intent.putExtra("work_id",work_id);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by the presenter with the loaded record. It refills every member list in place,
     * notifies the matching adapter, and sets the header texts and the visibility of each section
     * from the result.
     */
    @Override
    public void getDetailSuccess(DetailFaqiLogBean detailFaqiLogBean) {
        DetailFaqiLogBean.ResultBean result = detailFaqiLogBean.getData();
        DetailFaqiLogBean.ResultBean.AdminBean admin = result.getAdmin();
        List<DetailFaqiLogBean.ResultBean.ProcessBean> process = result.getProcess();
        mProcessList.clear();
        mProcessList.addAll(process);
        processAdapter.notifyDataSetChanged();
        int dataSize = mProcessList.size();
        // Example with maxCount 4: 7 steps give setMaxCount(5), which covers the four named steps
        // plus the 查看全部 tile at position 4 that onItemClick handles. 3 steps give setMaxCount(3),
        // and every step appears.
        if (dataSize > maxCount) {
            processAdapter.setMaxCount(maxCount + 1);
        } else {
            processAdapter.setMaxCount(mProcessList.size());
        }

        tv_detail_title.setText(result.getTitle());
        tv_detail_name.setText("发起人：" + admin.getNickname());
        tv_detail_time.setText("发起时间：" + result.getCreatetime_text());
        tv_detail_nowname.setText(result.getCurrent_text());
        // TextUtils.isEmpty treats null and empty the same way, and in either case the content
        // block is hidden.
        if (TextUtils.isEmpty(result.getContent())) {
            ll_content.setVisibility(View.GONE);
            tv_detail_content.setText(result.getContent());
        } else {
            tv_detail_content.setText(result.getContent());
            ll_content.setVisibility(View.VISIBLE);
        }
        // State "0" shows the resubmit row with the fail badge, and "1" hides the row and shows
        // the success badge. Any other value hides the row and leaves the badge background as it
        // was.
        String status = result.getState();
        if (status.equals("0")) {
            ll_detai_chongxin.setVisibility(View.VISIBLE);
            img_detail_state.setBackgroundResource(R.mipmap.msg_fail);
        } else if(status.equals("1")){
            ll_detai_chongxin.setVisibility(View.GONE);
            img_detail_state.setBackgroundResource(R.mipmap.msg_success);
        }else{
            ll_detai_chongxin.setVisibility(View.GONE);
        }

        List<String> pictures = result.getImages_arr();
        mPhotoList.clear();
        mPhotoList.addAll(pictures);
        photoAdapter.notifyDataSetChanged();

        // Rebuilt from mPhotoList in the same order, so preview positions match the photo strip.
        // It is cleared first so that a repeated callback does not add duplicate entries.
        selectList.clear();
        for (int i = 0; i < mPhotoList.size(); i++) {
            LocalMedia localMedia = new LocalMedia(mPhotoList.get(i), 1, -1, "bigPhoto");
            selectList.add(localMedia);
        }

        List<DetailFaqiLogBean.ResultBean.FileArrBean> files = result.getFiles_arr();
        mFileList.clear();
        mFileList.addAll(files);
        fileAdapter.notifyDataSetChanged();

        // The picture and file blocks follow their own lists, while ll_phofile is hidden only when
        // both lists are empty. For example, 0 images and 1 file show ll_phofile and the file
        // block but hide the picture block.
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

        //审批人
        List<DetailFaqiLogBean.ResultBean.ProcessPassBean> process_pass = result.getProcess_pass();
        // Replaces the approver results; each row bound after the notify builds its own nested
        // lists in initResultView's convert.
        mResultList.clear();
        mResultList.addAll(process_pass);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Holds one LocalMedia per record-level image URL. getDetailSuccess fills it, and the photo
     * strip's click listener hands it to PictureSelector for preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
}
