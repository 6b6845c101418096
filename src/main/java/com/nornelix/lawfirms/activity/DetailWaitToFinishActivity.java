/*
 * Shows the full detail of one submitted item: title, initiator, time, current handler, state,
 * content, images, attached files, the chain of process steps and each handler's result. initView
 * sets up four RecyclerView adapters over the member lists, then asks the presenter for the detail
 * using the stored token and the "work_process_id" extra. getDetailSuccess refills those same
 * lists in place, notifies the adapters and shows or hides each section by whether it has data.
 * File rows in both the top-level list and each result row offer view, download and share.
 * Download and share both run DownloadUtil after a runtime permission request.
 */
package com.nornelix.lawfirms.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.DetailWaitBean;
import com.nornelix.lawfirms.constant.DetailWaitContract;
import com.nornelix.lawfirms.presenter.DetailWaitPresenter;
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
 * Implements InfoView so the presenter can report back through getDetailSuccess and shenpiSuccess.
 * The generic arguments bind this screen to the DetailWaitContract presenter and model types.
 */
public class DetailWaitToFinishActivity  extends BaseMVPCompatActivity<DetailWaitContract.DetailWaitPresenter,DetailWaitContract.DetailWaitMode> implements DetailWaitContract.InfoView{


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
    @BindView(R.id.tv_wait_state)
    TextView tv_wait_state;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;
    @BindView(R.id.img_wait_state)
    ImageView img_wait_state;

    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.ll_picture)
    LinearLayout ll_picture;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.ll_phofile)
    LinearLayout ll_phofile;

    /**
     * The process strip scrolls horizontally and is capped by maxCount. Its cells and the view-all
     * cell are drawn by processAdapter.
     */
    @BindView(R.id.rv_detail_liu)  //流程进度
    RecyclerView rv_detail_liu;
    @BindView(R.id.rv_detail_pho)  //小图
    RecyclerView rv_detail_pho;
    @BindView(R.id.rv_detail_file)  //文件附件
    RecyclerView rv_detail_file;

    @BindView(R.id.rv_detail_peop)  //办理结果
    RecyclerView rv_detail_peop;

    /**
     * Each adapter is built over one of the list fields below and keeps that list object.
     * getDetailSuccess must therefore mutate these lists with clear and addAll rather than assign
     * new lists, or the adapters would keep drawing the old, empty lists.
     */
    private CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessBean> processAdapter;       // 流程进度
    private CommonAdapter<String> photoAdapter; //图片
    private CommonAdapter<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean> fileAdapter; //文件附件
    private CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean> resultAdapter; //办理结果

    /**
     * Step cells shown before the strip is cut off.
     */
    private int maxCount = 4;   // 流程显示的最大数量

    private ArrayList<DetailWaitBean.ResultBean.WorkBean.ProcessBean> mProcessList = new ArrayList<>(); //流程
    private ArrayList<String> mPhotoList = new ArrayList<>();   //图片
    private ArrayList<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean> mFileList = new ArrayList<>(); //文件的集合
    private ArrayList<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean> mResultList = new ArrayList<>(); //办理结果


    /**
     * Preview entries for the top-level photos, rebuilt in getDetailSuccess in the same order as
     * mPhotoList. An adapter position in the photo strip therefore selects the same image in the
     * external preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return DetailWaitPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All adapters are built before the request goes out, so getDetailSuccess finds non-null
        // adapters to notify.
        ScreenAdapterTools.getInstance().loadView((ViewGroup)getWindow().getDecorView());
        tv_title.setText("查看详情");
        initLiuView();

        initPhotoView();

        initFileView();

        initResultView();

        // getStringExtra returns null when the launching intent did not carry this key, and that
        // value is passed on as is.
        String id = getIntent().getStringExtra("work_process_id");
        // The reply is delivered to getDetailSuccess. The adapters it notifies were created by the
        // init calls just above.
        mPresenter.getDetailWait(Constant.getTokenChar(mContext),id);
    }

    //流程进度
    private void initLiuView(){
        FastScrollLinearLayoutManager manager  = new FastScrollLinearLayoutManager(mContext);
        // Horizontal orientation with auto-measure lets the strip size itself to its cells inside
        // the scrolling detail layout.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setAutoMeasureEnabled(true);
        // The decoration is added only when none is present, so running this setup again does not
        // stack spacing on the strip.
        if (rv_detail_liu.getItemDecorationCount() == 0) {
            rv_detail_liu.addItemDecoration(new HorizontalItemDecoration(0, 2, 2,mContext));
        }
        rv_detail_liu.setLayoutManager(manager);
        // Each cell shows one step's avatar, name and pass icon, plus an arrow toward the next
        // step. Past maxCount, the cell instead becomes the view-all entry.
        processAdapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessBean>(mContext,R.layout.item_detail_liu, mProcessList) {
            @Override
            protected void convert(com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder holder, DetailWaitBean.ResultBean.WorkBean.ProcessBean bean, int i) {
                ImageView img_head = holder.getView(R.id.img_liu_head);
                ImageView img_next = holder.getView(R.id.img_liu_next);
                TextView tv_username = holder.getView(R.id.tv_liu_name);
                ImageView img_liu_pass = holder.getView(R.id.img_liu_pass);

                // "1" shows the success icon and "0" shows the fail icon. Any other value hides
                // the icon with INVISIBLE, which keeps its space so names stay aligned across
                // cells.
                if (bean.getIs_pass().equals("1")){
                    img_liu_pass.setVisibility(View.VISIBLE);
                    img_liu_pass.setImageResource(R.mipmap.icon_success);
                } else if (bean.getIs_pass().equals("0")){
                    img_liu_pass.setVisibility(View.VISIBLE);
                    img_liu_pass.setImageResource(R.mipmap.icon_fail);
                } else {
                    img_liu_pass.setVisibility(View.INVISIBLE);
                }


                // Take maxCount 4 and 7 steps. Positions 0 to 3 take the else branch and draw real
                // steps, and position 4 meets i > 3 and becomes the view-all cell.
                // getDetailSuccess passes 5 to setMaxCount, one more than the step cells. With 4
                // or fewer steps the first test fails, so every cell is a real step.
                int size = mProcessList.size();
                if(size > maxCount && i > maxCount-1){ //超过最大数量的时候
                    // The view-all cell has no arrow, uses a generic people icon, hides the pass
                    // icon and is tinted with the title-bar colour to stand apart from step names.
                    img_next.setVisibility(View.GONE);
                    img_head.setImageResource(R.mipmap.icon_people);
                    tv_username.setText("查看全部");

                    img_liu_pass.setVisibility(View.INVISIBLE);
                    tv_username.setTextColor(getResources().getColor(R.color.base_title_bar));
                } else {

                    // Only the last real step drops the arrow, so the chain reads as a sequence
                    // that ends there.
                    if (i == size-1){      //最后一个
                        img_next.setVisibility(View.GONE);
                    } else {
                        img_next.setVisibility(View.VISIBLE);
                    }

                    tv_username.setText(bean.getName());

                    // The colour is reset on every normal bind because RecyclerView reuses
                    // holders. A holder that earlier drew the view-all cell would otherwise keep
                    // its title-bar colour.
                    tv_username.setTextColor(getResources().getColor(R.color.base_text_color_666));
                    // The avatar is reloaded on every bind for the same reason: a reused holder
                    // may still carry the generic icon set for the view-all cell.
                    GlideUtils.display(mContext,img_head,bean.getAvatar());
                }

            }
        };

        processAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Position maxCount exists only when the list is longer than maxCount, and it is
                // then the "查看全部" cell. The full list is passed on, not just the shown part.
                if (i == maxCount){
                    Intent intent = new Intent(mContext,LookAllDetailLiuActivity.class);
                    // The whole ArrayList goes in as a Serializable extra under "linshiList". The
                    // detail screen can then list every step, including those cut from the strip.
                    intent.putExtra("linshiList", mProcessList);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });

        rv_detail_liu.setAdapter(processAdapter);
    }

    //图片显示
    private void  initPhotoView(){
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setAutoMeasureEnabled(true);
        if (rv_detail_pho.getItemDecorationCount() == 0) {
            rv_detail_pho.addItemDecoration(new HorizontalItemDecoration(0, 2, 2,mContext));
        }
        rv_detail_pho.setLayoutManager(manager);
        // Photo cells load URLs from mPhotoList with a rounded corner radius of 5.
        photoAdapter = new CommonAdapter<String>(mContext,R.layout.item_detail_photo,mPhotoList) {
            @Override
            protected void convert(com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder holder, String s, int position) {
                ImageView img_photo = holder.getView(R.id.img_detail_photo);
                GlideUtils.displayRoundRadiusWhile(mContext,img_photo,s,5);
                img_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time indexes selectList. That list is
                        // built in getDetailSuccess right after mPhotoList is filled, in the same
                        // order, so both lists line up.
                        PictureSelector.create(DetailWaitToFinishActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                });
            }
        };
        rv_detail_pho.setAdapter(photoAdapter);
    }

    //文件
    private void initFileView(){
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        // Top-level files use the manager without setOrientation, unlike the two horizontal strips
        // above.
        rv_detail_file.setLayoutManager(manager);
        //设置适配器
        fileAdapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean>(mContext,R.layout.item_detail_file,mFileList) {
            @Override
            protected void convert(com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder holder, DetailWaitBean.ResultBean.WorkBean.FileArrChildBean item, int i) {

                holder.setText(R.id.tv_file_name,item.getFile_name());

                holder.setOnClickListener(R.id.tv_file_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The look action hands the file URL to TbsReaderActivity under the key
                        // "URL". The file is not downloaded here.
                        Intent intent = new Intent(DetailWaitToFinishActivity.this,TbsReaderActivity.class);
                        intent.putExtra("URL", item.getFile_url());
                        startActivity(intent);

                    }
                });

                holder.setOnClickListener(R.id.tv_file_load,new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // The download action asks for four permissions in one request. The
                        // observer's onNext receives a single combined grant flag.
                        RxPermissions rxPermission = new RxPermissions(DetailWaitToFinishActivity.this);
                        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean){
                                            // The wait dialog opens before the download starts. It
                                            // is closed in both onDownloadSuccess and
                                            // onDownloadFailed, so either outcome dismisses it.
                                            showWaitDialog("下载中...");
                                            // Files are saved under the external storage root in a
                                            // fixed folder. The share action below uses the same
                                            // folder.
                                            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "仓雁";
                                            DownloadUtil.getInstance().download(item.getFile_url(), savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath",savePath);
                                                    showToast("下载成功");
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
                                                }
                                            });
                                        } else {
                                            // When the combined flag is false, no download starts
                                            // and only a toast is shown.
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


                // The share action repeats the download into the same folder. Success shows no
                // toast; the downloaded File reaches onDownloadFilePath, which passes it to the
                // ShareUtils share helper.
                holder.setOnClickListener(R.id.tv_file_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxPermissions rxPermission = new RxPermissions(DetailWaitToFinishActivity.this);
                        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {

                                            showWaitDialog("下载中...");
                                            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "仓雁";
                                            DownloadUtil.getInstance().download(item.getFile_url(), savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath",savePath);
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloading(int progress) {

                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    // A failed download for sharing shows a toast and
                                                    // closes the dialog, but logs nothing, unlike the
                                                    // download action.
                                                    showToast("失败");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloadFilePath(File file) {
                                                    // This is the only place in the top-level file rows
                                                    // where the downloaded File object is used.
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

    //办理结果
    private void initResultView(){
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        rv_detail_peop.setLayoutManager(manager);
        //设置适配器
        resultAdapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean>(mContext,R.layout.item_detail_result,mResultList) {
            @Override
            protected void convert(com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder holder, DetailWaitBean.ResultBean.WorkBean.ProcessPassBean bean, int i) {

                ImageView img_head = holder.getView(R.id.img_res_head);
                // The handler's name and avatar come from the nested objadmin bean, not from the
                // result bean itself.
                DetailWaitBean.ResultBean.WorkBean.ProcessPassBean.ObjadminBean objadmin = bean.getObjadmin();
                holder.setText(R.id.tv_res_name,objadmin.getNickname());
                GlideUtils.display(mContext,img_head,objadmin.getAvatar());

                // The opinion text gets a fixed label prefix, so an empty opinion still shows the
                // label.
                holder.setText(R.id.tv_res_content,"意见：" + bean.getOpinion_content());

                RecyclerView rv_pho = holder.getView(R.id.rv_res_pho);
                RecyclerView rv_file = holder.getView(R.id.rv_res_file);

                List<String> images_arr = bean.getImages_arr();
                // The nested strip gets a new layout manager and adapter on every bind. A reused
                // row therefore always shows the current result's images, never those of a row
                // bound before.
                initPhotoResView(rv_pho,images_arr);

                List<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean.FilesarrBean> files_arr = bean.getFiles_arr();
                initResFileView(rv_file,files_arr);
                LinearLayout ll_pho = holder.getView(R.id.ll_picture);
                LinearLayout ll_file = holder.getView(R.id.ll_file);
                // The image and file sections inside a row appear only when their list has
                // entries. This mirrors how getDetailSuccess treats the top-level sections.
                if (images_arr.size() > 0) {
                    ll_pho.setVisibility(View.VISIBLE);
                } else {
                    ll_pho.setVisibility(View.GONE);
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

    private void initPhotoResView(RecyclerView rv,List<String> list){
        // The preview list is local to each call, so each row's strip previews its own images.
        // Entries are built in list order with the same constructor arguments as selectList in
        // getDetailSuccess.
        List<LocalMedia> selList = new ArrayList<>();
        selList.clear();
        for (int i = 0; i < list.size(); i++) {
            selList.add(new LocalMedia(list.get(i), 1L, -1,"bigPhoto"));
        }
        FastScrollLinearLayoutManager manager  = new FastScrollLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setAutoMeasureEnabled(true);
        // This check matters most here: result rows are rebound again and again on the same nested
        // RecyclerView. Without it, each bind would add another decoration and widen the spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new HorizontalItemDecoration(0, 2, 2,mContext));
        }
        rv.setLayoutManager(manager);
        // The adapter is given the bean's list directly. Each cell's click opens the preview at
        // its position within the local selList.
        CommonAdapter<String> adapter = new CommonAdapter<String>(mContext,R.layout.item_detail_photo, list) {
            @Override
            protected void convert(com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder holder, String s, int position) {
                ImageView img_photo = holder.getView(R.id.img_detail_photo);
                GlideUtils.displayRoundRadiusWhile(mContext,img_photo,s,5);
                img_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelector.create(DetailWaitToFinishActivity.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selList);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    /**
     * Mirrors initFileView for one result row's FilesarrBean list, with the same look, download
     * and share actions on each file's URL.
     */
    private void initResFileView(RecyclerView rv,List<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean.FilesarrBean> list){
        FastScrollLinearLayoutManager manager = new FastScrollLinearLayoutManager(mContext);
        // As with initPhotoResView, a fresh manager and adapter are set on every row bind, so a
        // reused row never shows a previous result's files.
        rv.setLayoutManager(manager);
        //设置适配器
        CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean.FilesarrBean> adapter = new CommonAdapter<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean.FilesarrBean>(mContext,R.layout.item_detail_file,list) {
            @Override
            protected void convert(com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder holder, DetailWaitBean.ResultBean.WorkBean.ProcessPassBean.FilesarrBean item, int i) {
                holder.setText(R.id.tv_file_name,item.getFile_name());


                holder.setOnClickListener(R.id.tv_file_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DetailWaitToFinishActivity.this,TbsReaderActivity.class);
                        intent.putExtra("URL", item.getFile_url());
                        startActivity(intent);

                    }
                });

                holder.setOnClickListener(R.id.tv_file_load,new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // The download flow matches the top-level file rows: one combined
                        // permission flag, then a download into the same external folder with a
                        // wait dialog.
                        RxPermissions rxPermission = new RxPermissions(DetailWaitToFinishActivity.this);
                        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            showWaitDialog("下载中...");
                                            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "仓雁";
                                            DownloadUtil.getInstance().download(item.getFile_url(), savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath",savePath);
                                                    showToast("下载成功");
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloading(int progress) {

                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    // Failures here are also logged with the same tag
                                                    // and message as the top-level download.
                                                    Log.d("视频下载", "失败");
                                                    showToast("失败");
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
                        // The share flow matches the top-level share: the downloaded File from
                        // onDownloadFilePath goes to the share helper, and a successful download
                        // shows no toast.
                        RxPermissions rxPermission = new RxPermissions(DetailWaitToFinishActivity.this);
                        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.INTERNET)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            showWaitDialog("下载中...");
                                            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "仓雁";
                                            DownloadUtil.getInstance().download(item.getFile_url(), savePath, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(String path) {
                                                    Log.i("savePath",savePath);
                                                    hideWaitDialog();
                                                }

                                                @Override
                                                public void onDownloading(int progress) {

                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    // Unlike the top-level share failure, this one logs
                                                    // before the toast.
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
        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_wait_to_finish;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }


    /**
     * The left title-bar area acts as back and closes this screen.
     */
    @OnClick({R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;

        }
    }


    /**
     * Fills every section from one response. List data is replaced in place so that the adapters
     * built in initView keep working on the same list objects.
     */
    @Override
    public void getDetailSuccess(DetailWaitBean bean) {
        DetailWaitBean.ResultBean resultBean = bean.getData();
        // The work bean holds most fields. Creation time and state text come from the outer result
        // bean instead.
        DetailWaitBean.ResultBean.WorkBean workBean = resultBean.getWork();

        DetailWaitBean.ResultBean.WorkBean.AdminBean admin = workBean.getAdmin();  //公文的发起人

        List<DetailWaitBean.ResultBean.WorkBean.ProcessBean> process = workBean.getProcess();  //流程
        // Clearing and refilling rather than reassigning keeps processAdapter bound to
        // mProcessList.
        mProcessList.clear();
        mProcessList.addAll(process);    // 流程的集合
        processAdapter.notifyDataSetChanged();

        int size = mProcessList.size();
        // With maxCount 4: for 6 steps the adapter gets 5, which is four step cells plus view-all.
        // For 3 steps it gets 3 and no view-all cell appears.
        if (size > maxCount) {
            processAdapter.setMaxCount(maxCount + 1);  // 多一个查看全部
        } else {
            processAdapter.setMaxCount(mProcessList.size());
        }

        tv_detail_title.setText(workBean.getTitle()); //公文的标题
        tv_detail_name.setText("发起人：" + admin.getNickname());   //发起人
        tv_detail_time.setText("发起时间：" + resultBean.getCreatetime_text());   //发起时间
        tv_detail_nowname.setText(workBean.getCurrent_text());   //当前处理的人

        tv_wait_state.setText(resultBean.getState_text());   // 状态

        // TextUtils.isEmpty is true for both null and "". In that case the content section is
        // hidden, though the text is still set.
        if (TextUtils.isEmpty(workBean.getContent())){
            ll_content.setVisibility(View.GONE);
            tv_detail_content.setText(workBean.getContent());   // 文件的内容
        } else {
            tv_detail_content.setText(workBean.getContent());   // 文件的内容
            ll_content.setVisibility(View.VISIBLE);
        }

        // "0", "1" and "2" each pick their own icon. Any other state falls back to the same icon
        // as "2".
        if (resultBean.getState().equals("0")) {  //状态   已退回 - 已通过 - 待处理
            img_wait_state.setImageResource(R.mipmap.icon_yittuihui);
        } else if (resultBean.getState().equals("1")) {
            img_wait_state.setImageResource(R.mipmap.icon_yitongguo);
        } else if (resultBean.getState().equals("2")) {
            img_wait_state.setImageResource(R.mipmap.icon_daichuli);
        } else {
            img_wait_state.setImageResource(R.mipmap.icon_daichuli);
        }

        List<String> images_arr = workBean.getImages_arr();  // 图片
        mPhotoList.clear();
        mPhotoList.addAll(images_arr);
        photoAdapter.notifyDataSetChanged();
        // selectList is rebuilt only after mPhotoList is refilled, so both hold the same URLs in
        // the same order, which the photo click handler depends on.
        selectList.clear();
        for (int i = 0; i < mPhotoList.size(); i++) {
            selectList.add(new LocalMedia(mPhotoList.get(i), 1L, -1,"bigPhoto"));
        }


        List<DetailWaitBean.ResultBean.WorkBean.FileArrChildBean> files_arr = workBean.getFiles_arr();  // 文件
        mFileList.clear();
        mFileList.addAll(files_arr);
        fileAdapter.notifyDataSetChanged();


        // Photos and files each toggle their own section. The shared wrapper ll_phofile is hidden
        // only when both lists are empty.
        if (mPhotoList.size() > 0){
            ll_picture.setVisibility(View.VISIBLE);
        } else {
            ll_picture.setVisibility(View.GONE);
        }
        if (mFileList.size() > 0){
            ll_file.setVisibility(View.VISIBLE);
        } else {
            ll_file.setVisibility(View.GONE);
        }
        if (mPhotoList.size() > 0 || mFileList.size() > 0){
            ll_phofile.setVisibility(View.VISIBLE);
        } else {
            ll_phofile.setVisibility(View.GONE);
        }




        List<DetailWaitBean.ResultBean.WorkBean.ProcessPassBean> process_pass = workBean.getProcess_pass();  // 办理结果的数据
        // Refilling the result list rebinds its rows, and each bind rebuilds that row's nested
        // photo and file adapters.
        mResultList.clear();
        mResultList.addAll(process_pass);
        resultAdapter.notifyDataSetChanged();

    }

    /**
     * This callback is declared by InfoView, but this screen takes no action when it is called.
     */
    @Override
    public void shenpiSuccess(BaseDataBean bean) {

    }
}
