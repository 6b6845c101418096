/*
 * Keeps the state of one submission form and drives its widgets. The host forwards clicks,
 * presenter results, the RxBus approver event and activity results into the public methods. The
 * private setters store each chosen code and tick the matching icon. Approvers for process type 1
 * come from a list item through chooseGuding, and those for type 2 come through setLinshi; both
 * show in a horizontal Chain adapter. submit runs check, then upload sends pending images and
 * files one at a time through CosUpload before handing nine strings to OnSubmit. The static
 * sLinshiOwner and sCount are shared by every live form, so only the form that asked last accepts
 * a returned approver list.
 */
package com.nornelix.lawfirms.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.activity.AddLinshiLiuActivity;
import com.nornelix.lawfirms.activity.LookAllGudingActivity;
import com.nornelix.lawfirms.activity.LookAllLinshiFirstActivity;
import com.nornelix.lawfirms.adapter.GridImageAdapter;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.bean.DetailFaqiLogBean;
import com.nornelix.lawfirms.bean.GudingLiuchengBean;
import com.nornelix.lawfirms.bean.LinshiLiuchengBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.bean.RxbusChonxinShenpiBean;
import com.nornelix.lawfirms.bean.RxbusSelectLiuListBean;
import com.nornelix.lawfirms.cos.CosUpload;
import com.nornelix.lawfirms.utlis.GlideUtils;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;
import com.nornelix.lawfirms.view.FullyGridLayoutManager;
import com.nornelix.lawfirms.view.dialog.GudingLiuChooseDialog;
import com.nornelix.lawfirms.view.dialog.QiyeChooseDialog;
import com.zalrevex.horrarndoo.sdk.base.IBaseActivity;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起提交的表单（布局 fragment_commit），CommitFragment、CommitActivity、ChangeHuituiActivity 共用：
 * 发起类型、企业、固定/临时流程、审批方式、标题内容、图片附件，提交前的检查和附件上传。
 * 取值：type 1律所/2企业，process_type 1固定/2临时，mode_type 1顺序/2同步。
 */
public class CommitForm {
    /**
     * Both codes come back through the host's onActivityResult, which must pass them to this form.
     * The picker is started from mFragment when there is one, otherwise from mActivity.
     */
    public static final int REQUEST_IMAGE = 101;
    public static final int REQUEST_FILE = 102;
    /**
     * Cap on images. The picker opens with MAX_IMAGE minus the current count, and onActivityResult
     * drops extras beyond it. For example, with 7 images the picker allows 2, and a third result
     * would be skipped.
     */
    private static final int MAX_IMAGE = 9;
    /**
     * 审批人横排显示的人数，再多时这一格是“查看全部”（同 DetailFaqiLogActivity）
     */
    private static final int MAX_SHOW = 4;
    /**
     * 最后去选临时流程的表单。几个表单同时开着时（如 WorkHelpActivity 下又开了 ChangeHuituiActivity），
     * 10013 只交给它。
     */
    private static int sLinshiOwner;
    /**
     * Counts constructed forms. Each form takes the next value as mId, so ids differ within the
     * running process and sLinshiOwner can be compared with mId.
     */
    private static int sCount;
    private final int mId = ++sCount;

    /**
     * Receives the final values only after every upload has finished. process_json is the type 1
     * id or a JSON array of the type 2 list, images is a comma-joined URL list, and files_json is
     * a JSON array of FileItem.
     */
    public interface OnSubmit {
        void submit(String type, String enterprise_id, String process_type, String process_json, String mode_type,
                    String title, String content, String images, String files_json);
    }

    /**
     * 附件：file_name、file_url 按约定写进 files_json；path 是还没上传的本地副本
     */
    private static class FileItem {
        /**
         * file_url stays null until CosUpload succeeds for a local copy, and upload treats null as
         * still pending. Items refilled by fill arrive with their stored URL already set.
         */
        String file_name;
        String file_url;
        /**
         * transient keeps the local path out of Gson output, so files_json carries only file_name
         * and file_url.
         */
        transient String path;

        FileItem(String file_name, String file_url, String path) {
            this.file_name = file_name;
            this.file_url = file_url;
            this.path = path;
        }
    }

    private final Activity mActivity;
    /**
     * Null when the host is an activity. It decides which component starts the pickers, and so
     * which onActivityResult receives their results.
     */
    private final Fragment mFragment;
    /**
     * Used here only to show and hide the wait dialog around uploads.
     */
    private final IBaseActivity mView;
    private final ImageView img_ls, img_qy, img_guding, img_linshi, img_shunxu, img_tongbu;
    private final View ll_choose, ll_shezhi;
    private final TextView sup_qiye, tv_normal_title, tv_have_peo;
    private final EditText edt_title, edt_content;

    /**
     * Codes are kept as strings, and null or empty means not chosen, which check rejects. gudingId
     * is the id of the chosen type 1 process. While gudingPending is set, it is instead an id
     * still waiting to be matched.
     */
    private String type, enterpriseId, processType, modeType, gudingId;
    /**
     * 回填时只知道固定流程的 id，下一次固定流程列表回来时按 id 找出它，不弹选择框
     */
    private boolean gudingPending;
    /**
     * Approvers of the chosen type 1 process. The same instance is held by gudingAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    private final ArrayList<GudingLiuchengBean.ResultBean.ListBean.AccessBean> gudingPeople = new ArrayList<>();
    /**
     * Ordered approvers for process type 2; their JSON becomes process_json for that type.
     * linshiAdapter shares this instance, so every change goes through clear/addAll followed by
     * showLinshi.
     */
    private final ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> linshiList = new ArrayList<>();
    /**
     * Picked and refilled images. The adapter and the preview both index this list directly.
     */
    private final List<LocalMedia> images = new ArrayList<>();
    /**
     * 本地图片路径 → 已上传的地址，上传失败后再提交时不重复上传
     */
    private final Map<String, String> uploaded = new HashMap<>();
    private final ArrayList<FileItem> files = new ArrayList<>();
    private final Chain<GudingLiuchengBean.ResultBean.ListBean.AccessBean> gudingAdapter;
    private final Chain<LinshiLiuchengBean.ResultBean.RowsBean> linshiAdapter;
    private final GridImageAdapter imageAdapter;
    private final CommonAdapter<FileItem> fileAdapter;

    /**
     * @param fragment 在 Fragment 里时传它，选图片和文件的结果回到它的 onActivityResult；否则为 null
     */
    public CommitForm(Activity activity, Fragment fragment, View root, IBaseActivity view) {
        mActivity = activity;
        mFragment = fragment;
        mView = view;
        img_ls = root.findViewById(R.id.img_fqtj_ls);
        img_qy = root.findViewById(R.id.img_fqtj_qy);
        img_guding = root.findViewById(R.id.img_fqtj_guding);
        img_linshi = root.findViewById(R.id.img_fqtj_linshi);
        img_shunxu = root.findViewById(R.id.img_fqtj_shunxu);
        img_tongbu = root.findViewById(R.id.img_fqtj_tongbu);
        ll_choose = root.findViewById(R.id.ll_fqtj_choose);
        ll_shezhi = root.findViewById(R.id.ll_fqtj_shezhi);
        sup_qiye = root.findViewById(R.id.sup_fqtj_qiye);
        tv_normal_title = root.findViewById(R.id.tv_normal_title);
        tv_have_peo = root.findViewById(R.id.tv_have_peo);
        edt_title = root.findViewById(R.id.edt_fqtj_title);
        edt_content = root.findViewById(R.id.edt_fqtj_content);
        // The counters only display n/max after each edit; count does not cut text at the limit.
        count(edt_title, root.findViewById(R.id.tv_fqtj_title_sum), 50);
        count(edt_content, root.findViewById(R.id.tv_fqtj_content_sum), 500);

        // Each Chain subclass supplies name, avatar and the screen opened from the see-all cell.
        // The type 1 chain opens LookAllGudingActivity with the full list and expects nothing
        // back.
        gudingAdapter = new Chain<GudingLiuchengBean.ResultBean.ListBean.AccessBean>(root.findViewById(R.id.rv_fqtj_liu), gudingPeople) {
            @Override
            String name(GudingLiuchengBean.ResultBean.ListBean.AccessBean bean) {
                return bean.getNickname();
            }

            @Override
            String avatar(GudingLiuchengBean.ResultBean.ListBean.AccessBean bean) {
                return bean.getAvatar();
            }

            @Override
            void lookAll() {
                mActivity.startActivity(new Intent(mActivity, LookAllGudingActivity.class).putExtra("linshiList", gudingPeople));
            }
        };
        linshiAdapter = new Chain<LinshiLiuchengBean.ResultBean.RowsBean>(root.findViewById(R.id.rv_fqtj_shezhi), linshiList) {
            @Override
            String name(LinshiLiuchengBean.ResultBean.RowsBean bean) {
                return bean.getNickname();
            }

            @Override
            String avatar(LinshiLiuchengBean.ResultBean.RowsBean bean) {
                return bean.getAvatar();
            }

            @Override
            void lookAll() {
                // 查看全部时可以删掉审批人，确定后同样经 10013 回来
                sLinshiOwner = mId;
                // Sends a copy as the extra. The edited list returns through setLinshi, not
                // through onActivityResult.
                mActivity.startActivity(new Intent(mActivity, LookAllLinshiFirstActivity.class)
                        .putExtra("jump_type", "look").putExtra("linshiList", new ArrayList<>(linshiList)));
            }
        };

        RecyclerView rl_photo = root.findViewById(R.id.rl_fqtj_add_photo);
        rl_photo.setLayoutManager(new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false));
        // The add cell opens the gallery through the fragment when there is one, so the result
        // reaches that fragment's onActivityResult, which forwards it here. maxSelectNum is the
        // remaining room; for example, 9 - 3 = 6.
        imageAdapter = new GridImageAdapter(mActivity, () ->
                (mFragment != null ? PictureSelector.create(mFragment) : PictureSelector.create(mActivity))
                        .openGallery(PictureMimeType.ofImage()).maxSelectNum(MAX_IMAGE - images.size()).forResult(REQUEST_IMAGE));
        imageAdapter.setList(images);
        imageAdapter.setSelectMax(MAX_IMAGE);
        // Preview needs no result, so it always starts from the activity. position indexes images
        // as drawn.
        imageAdapter.setOnItemClickListener((position, v) -> PictureSelector.create(mActivity)
                .themeStyle(R.style.picture_default_style).openExternalPreview(position, images));
        rl_photo.setAdapter(imageAdapter);

        RecyclerView rv_file = root.findViewById(R.id.rv_fqtj_file);
        rv_file.setLayoutManager(new FastScrollLinearLayoutManager(mActivity));
        // With nested scrolling off, the list moves with its parent instead of scrolling on its
        // own.
        rv_file.setNestedScrollingEnabled(false);
        // 一行一个附件：名称和删除（借用查看全部的行，不显示头像）
        fileAdapter = new CommonAdapter<FileItem>(mActivity, R.layout.item_look_all_linshi_layout, files) {
            @Override
            protected void convert(ViewHolder holder, FileItem item, int position) {
                holder.getView(R.id.img_all_head).setVisibility(View.GONE);
                holder.setText(R.id.tv_all_name, item.file_name);
                // FileItem does not override equals, so remove drops this exact item even when two
                // files share a name.
                holder.setOnClickListener(R.id.img_all_del, v -> {
                    files.remove(item);
                    notifyDataSetChanged();
                });
            }
        };
        rv_file.setAdapter(fileAdapter);
    }

    /**
     * 只改本表单的点击：发起类型、流程类型、审批方式、添加临时审批人、上传附件
     */
    public void onClick(View view) {
        // Ids not listed fall through with no effect, so a host can pass all its other clicks
        // here.
        switch (view.getId()) {
            case R.id.ll_fqtj_ls:
                setType("1");
                break;
            case R.id.ll_fqtj_qy:
                setType("2");
                break;
            case R.id.ll_fqtj_guding:
                setProcessType("1");
                break;
            case R.id.ll_fqtj_linshi:
                setProcessType("2");
                break;
            case R.id.ll_fqtj_shunxu:
                setMode("1");
                break;
            case R.id.ll_fqtj_tongbu:
                setMode("2");
                break;
            case R.id.img_fqtj_lin_add:
                // 可选的人和职能按发起类型和企业查询
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showToast("请先选择发起类型");
                } else if (requireEnterprise() != null) {
                    sLinshiOwner = mId;
                    mActivity.startActivity(new Intent(mActivity, AddLinshiLiuActivity.class)
                            .putExtra("type_linshi", type).putExtra("enterprise_id", enterpriseId)
                            .putExtra("linshiList", new ArrayList<>(linshiList)));
                }
                break;
            case R.id.tv_commit_upfile:
                // With EXTRA_ALLOW_MULTIPLE the picker may return several items in ClipData or a
                // single one in getData; onActivityResult handles both.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                if (mFragment != null) {
                    mFragment.startActivityForResult(intent, REQUEST_FILE);
                } else {
                    mActivity.startActivityForResult(intent, REQUEST_FILE);
                }
                break;
        }
    }

    /**
     * 选了企业时返回它的 id，否则提示并返回 null
     */
    public String requireEnterprise() {
        if (TextUtils.isEmpty(enterpriseId)) {
            ToastUtils.showToast("请先选择企业");
            return null;
        }
        return enterpriseId;
    }

    public void chooseQiye(QiyeListBean bean) {
        // The dialog is shown first and filled afterwards; the listener runs with the picked item.
        QiyeChooseDialog dialog = new QiyeChooseDialog(mActivity);
        dialog.show();
        dialog.setData(bean.getData().getList());
        dialog.setmOnEventListener(qiye -> {
            // 流程和审批人随企业而定，换企业时清掉
            if (!qiye.getId().equals(enterpriseId)) {
                clearProcess();
            }
            enterpriseId = qiye.getId();
            sup_qiye.setText(qiye.getName());
        });
    }

    public void chooseGuding(GudingLiuchengBean bean) {
        List<GudingLiuchengBean.ResultBean.ListBean> list = bean.getData().getList();
        if (gudingPending) {
            // 流程已不在列表里时 gudingId 清空，提交前要重新选
            gudingPending = false;
            // The id is captured and then cleared, so it comes back only through setGuding on a
            // match. That call also fills the title and the people list.
            String id = gudingId;
            gudingId = null;
            for (GudingLiuchengBean.ResultBean.ListBean item : list) {
                if (item.getId().equals(id)) {
                    setGuding(item);
                }
            }
            return;
        }
        // GudingLiuChooseDialog 的确定不能用在空列表上
        if (list.isEmpty()) {
            ToastUtils.showToast("该企业暂无固定流程");
            return;
        }
        // No pending id: the user picks from the dialog, and setGuding stores the choice.
        GudingLiuChooseDialog dialog = new GudingLiuChooseDialog(mActivity);
        dialog.show();
        dialog.setData(list);
        dialog.setmOnEventListener(this::setGuding);
    }

    /**
     * Replaces rather than merges the approver list. Setting gudingId here is what lets check pass
     * for type 1.
     */
    private void setGuding(GudingLiuchengBean.ResultBean.ListBean item) {
        gudingId = item.getId();
        tv_normal_title.setText(item.getName());
        gudingPeople.clear();
        gudingPeople.addAll(item.getAccess());
        gudingAdapter.notifyDataSetChanged();
    }

    /**
     * 10013：AddLinshiLiuActivity / LookAllLinshiFirstActivity 选好的临时审批人，按顺序
     */
    public void setLinshi(RxbusSelectLiuListBean bean) {
        // Events that answer another form's request are dropped. sLinshiOwner is not reset, so a
        // later event for the same owner replaces the list again.
        if (sLinshiOwner != mId) {
            return;
        }
        // 先复制：发来的可能就是传出去的那个列表
        ArrayList<LinshiLiuchengBean.ResultBean.RowsBean> list = new ArrayList<>(bean.getList());
        linshiList.clear();
        linshiList.addAll(list);
        showLinshi();
    }

    private void showLinshi() {
        linshiAdapter.notifyDataSetChanged();
        // Runs after every change to linshiList, including clearProcess, which shows a count of 0.
        tv_have_peo.setText("已选择" + linshiList.size() + "人");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            // Results beyond the cap are skipped one by one. With 8 images and 3 picked, only the
            // first of the three is kept.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                if (images.size() < MAX_IMAGE) {
                    images.add(media);
                }
            }
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_FILE) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            // Multiple picks arrive in ClipData, while a single pick may only be in getData.
            // getData is therefore read only when there is no clip.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                addFile(uri);
            }
            // Refreshed once after all copies. Files that failed to copy were never added.
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 把选中的文件复制到缓存目录（上传要本地路径），保留原名以便带上扩展名
     */
    private void addFile(Uri uri) {
        // The last path segment is the fallback name when the query gives no cursor, no row or a
        // null display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        // A fresh nanoTime folder per file lets two files with the same display name sit side by
        // side on disk while each keeps its exact name.
        File dir = new File(mActivity.getCacheDir(), "upfile/" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Added only after the whole copy finished. file_url stays null, which marks the item
            // for upload.
            files.add(new FileItem(name, null, file.getAbsolutePath()));
        } catch (IOException e) {
            ToastUtils.showToast("无法读取文件：" + name);
        }
    }

    /**
     * 检查必填项，上传还没上传的图片和附件，全部成功后交给 onSubmit；有一项失败就提示并停下
     */
    public void submit(OnSubmit onSubmit) {
        // Nothing is uploaded while check fails; only the first failing rule's message is shown.
        String msg = check();
        if (msg != null) {
            ToastUtils.showToast(msg);
            return;
        }
        upload(onSubmit);
    }

    /**
     * Rules run in screen order and return the first message. With no type and no title, only the
     * type message appears. Title and content are judged after trim, so whitespace alone fails.
     */
    private String check() {
        if (TextUtils.isEmpty(type)) {
            return "请选择发起类型";
        }
        if (TextUtils.isEmpty(enterpriseId)) {
            return "至少选择一个企业";
        }
        if (TextUtils.isEmpty(processType)) {
            return "请选择固定流程或临时流程";
        }
        // After a refill whose id was not found in the list, gudingId is null and this rule stops
        // the submit.
        if (processType.equals("1") && TextUtils.isEmpty(gudingId)) {
            return "请选择固定流程";
        }
        if (processType.equals("2") && linshiList.isEmpty()) {
            return "请选择至少一位";
        }
        if (TextUtils.isEmpty(modeType)) {
            return "请选择审批方式";
        }
        if (edt_title.getText().toString().trim().isEmpty()) {
            return "请输入标题";
        }
        if (edt_content.getText().toString().trim().isEmpty()) {
            return "请输入内容";
        }
        return null;
    }

    /**
     * Paths starting with http count as already remote. Other paths map through uploaded, and null
     * means the image still has to go up.
     */
    private String url(LocalMedia media) {
        return media.getPath().startsWith("http") ? media.getPath() : uploaded.get(media.getPath());
    }

    /**
     * Each call finds one pending item, images before files, uploads it and calls itself again on
     * success, so items go up strictly one after another. With 2 new images and 1 new file, there
     * are three CosUpload calls and then a fourth pass that submits. A failure stops the chain,
     * but stored URLs remain, so the next submit resumes from the failed item.
     */
    private void upload(final OnSubmit onSubmit) {
        String path = null;
        FileItem file = null;
        for (LocalMedia media : images) {
            if (url(media) == null) {
                path = media.getPath();
                break;
            }
        }
        if (path == null) {
            for (FileItem item : files) {
                if (item.file_url == null) {
                    file = item;
                    path = item.path;
                    break;
                }
            }
        }
        // No pending item is left, so url returns a value for every image below.
        if (path == null) {
            mView.hideWaitDialog();
            List<String> urls = new ArrayList<>();
            for (LocalMedia media : images) {
                urls.add(url(media));
            }
            Gson gson = new Gson();
            // Title and content are sent trimmed, the same way check judged them.
            onSubmit.submit(type, enterpriseId, processType, processType.equals("1") ? gudingId : gson.toJson(linshiList),
                    modeType, edt_title.getText().toString().trim(), edt_content.getText().toString().trim(),
                    TextUtils.join(",", urls), gson.toJson(files));
            return;
        }
        final String local = path;
        // item is non-null for a file and null for an image; both are captured for the callback.
        final FileItem item = file;
        mView.showWaitDialog("上传中...");
        CosUpload.upload(mActivity, local, new CosUpload.Callback() {
            @Override
            public void onSuccess(String url) {
                if (item != null) {
                    item.file_url = url;
                } else {
                    // Image results are keyed by local path, so the same path picked twice is
                    // uploaded once.
                    uploaded.put(local, url);
                }
                // Rescans all lists from the start. The wait dialog stays up until the final pass
                // or a failure hides it.
                upload(onSubmit);
            }

            @Override
            public void onFail(String msg) {
                mView.hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * ChangeHuituiActivity：按当初提交的内容回填。固定流程只回填了 id，调用方接着取固定流程列表
     */
    public void fill(DetailFaqiLogBean.ResultBean data) {
        // Expects an empty form, because approvers, images and files are appended. setType runs
        // first, since it clears process data whenever the type changes; running it later would
        // wipe what is filled below.
        setType(data.getType());
        enterpriseId = data.getEnterprise_id();
        sup_qiye.setText(data.getEnterprise().getName());
        setProcessType(data.getProcess_type());
        if ("1".equals(processType)) {
            // For type 1, process_json holds the chosen id. gudingPending makes the next
            // chooseGuding match that id instead of opening the dialog.
            gudingId = data.getProcess_json();
            gudingPending = true;
        } else if ("2".equals(processType)) {
            // For type 2, process_json is parsed back into the ordered list that upload serialised
            // with Gson.
            linshiList.addAll(new Gson().<List<LinshiLiuchengBean.ResultBean.RowsBean>>fromJson(data.getProcess_json(),
                    new TypeToken<List<LinshiLiuchengBean.ResultBean.RowsBean>>() {
                    }.getType()));
            showLinshi();
        }
        setMode(data.getMode_type());
        edt_title.setText(data.getTitle());
        edt_content.setText(data.getContent());
        for (String url : data.getImages_arr()) {
            // If these URLs start with http, url returns them unchanged, and they are never
            // uploaded again.
            images.add(new LocalMedia(url, 0, PictureMimeType.ofImage(), "image"));
        }
        imageAdapter.notifyDataSetChanged();
        for (DetailFaqiLogBean.ResultBean.FileArrBean file : data.getFiles_arr()) {
            // Refilled files carry file_url and no path, so upload skips them.
            files.add(new FileItem(file.getFile_name(), file.getFile_url(), null));
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * CommitFragment 提交成功后清空，可以接着发起下一个
     */
    public void clear() {
        // setType(null) runs clearProcess whenever a type was set, which drops the process id and
        // the approvers. uploaded is cleared together with images, so the map only covers current
        // picks.
        setType(null);
        enterpriseId = null;
        sup_qiye.setText("");
        setProcessType(null);
        setMode(null);
        edt_title.setText("");
        edt_content.setText("");
        images.clear();
        uploaded.clear();
        imageAdapter.notifyDataSetChanged();
        files.clear();
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 10022：查看记录（LookLogFragment）重新加载
     */
    public static void refreshLog() {
        // Static and independent of any form's state; CommitFragment calls it after a successful
        // commit.
        RxbusChonxinShenpiBean bean = new RxbusChonxinShenpiBean();
        bean.setChongxin("chongxin");
        RxBus.get().send(Constant.RX_BUS_CODE_CHONGXIN_SHENPISUCCESS, bean);
    }

    private void setType(String value) {
        // 临时审批人按发起类型查询，换类型时清掉
        if (!TextUtils.equals(value, type)) {
            clearProcess();
        }
        type = value;
        check(img_ls, "1".equals(value));
        check(img_qy, "2".equals(value));
    }

    /**
     * Switching between 1 and 2 keeps the other type's data and only swaps the visible section;
     * submit reads the one that matches. A null value hides both sections.
     */
    private void setProcessType(String value) {
        processType = value;
        check(img_guding, "1".equals(value));
        check(img_linshi, "2".equals(value));
        ll_choose.setVisibility("1".equals(value) ? View.VISIBLE : View.GONE);
        ll_shezhi.setVisibility("2".equals(value) ? View.VISIBLE : View.GONE);
    }

    private void setMode(String value) {
        modeType = value;
        check(img_shunxu, "1".equals(value));
        check(img_tongbu, "2".equals(value));
    }

    /**
     * processType is left unchanged, so the section stays visible but empty.
     */
    private void clearProcess() {
        gudingId = null;
        tv_normal_title.setText("");
        gudingPeople.clear();
        gudingAdapter.notifyDataSetChanged();
        linshiList.clear();
        showLinshi();
    }

    private static void check(ImageView img, boolean on) {
        // A null or unknown code leaves both icons of a pair unticked.
        img.setImageResource(on ? R.mipmap.ic_dagou_xt : R.mipmap.ic_nor_xt);
    }

    private static void count(EditText edt, final TextView sum, final int max) {
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters in the title show as 12/50.
                sum.setText(s.length() + "/" + max);
            }
        });
    }

    /**
     * 审批人横排（item_linshi_liu_first）：人与人之间有箭头，超过 MAX_SHOW 人时第 MAX_SHOW 格是“查看全部”
     */
    private abstract class Chain<T> extends CommonAdapter<T> {
        /**
         * The same list the base adapter received, so size and positions in convert match what is
         * drawn.
         */
        private final List<T> list;

        Chain(RecyclerView rv, List<T> list) {
            super(mActivity, R.layout.item_linshi_liu_first, list);
            this.list = list;
            // With MAX_SHOW at 4, this passes 5, which fits four people plus the see-all cell that
            // convert draws at position 4.
            setMaxCount(MAX_SHOW + 1);
            FastScrollLinearLayoutManager layoutManager = new FastScrollLinearLayoutManager(mActivity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(this);
        }

        abstract String name(T bean);

        abstract String avatar(T bean);

        abstract void lookAll();

        @Override
        protected void convert(ViewHolder holder, T bean, int position) {
            ImageView img_liu_head = holder.getView(R.id.img_liu_head);
            TextView tv_liu_name = holder.getView(R.id.tv_liu_name);
            // Only position 4 is the see-all cell, and only when there are at least five people.
            // With 7 approvers, positions 0 to 3 show people and position 4 shows see all.
            boolean all = list.size() > MAX_SHOW && position == MAX_SHOW;
            // The arrow is hidden after the last person and on the see-all cell.
            holder.getView(R.id.img_liu_next).setVisibility(all || position == list.size() - 1 ? View.GONE : View.VISIBLE);
            if (all) {
                img_liu_head.setImageResource(R.mipmap.icon_people);
                tv_liu_name.setText("查看全部");
                tv_liu_name.setTextColor(mActivity.getResources().getColor(R.color.base_title_bar));
                holder.itemView.setOnClickListener(v -> lookAll());
            } else {
                GlideUtils.display(mActivity, img_liu_head, avatar(bean));
                tv_liu_name.setText(name(bean));
                tv_liu_name.setTextColor(mActivity.getResources().getColor(R.color.base_text_color_666));
                // The listener is cleared for person cells, because a recycled holder may still
                // carry the see-all listener.
                holder.itemView.setOnClickListener(null);
            }
        }
    }
}
