/*
 * Collects an enterprise, a reminder date and time, a title, content, images and files, and
 * publishes them through ManageSetPresenter. Picked files are first copied to the cache so they
 * have a local path. On commit, CosUpload.uploadAll takes both lists and returns an image string
 * and files JSON, which go to setTimeCommit. The enterprise list comes from a presenter callback
 * that opens a choice dialog.
 */
package com.nornelix.lawfirms.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.baseadapter.CommonAdapter;
import com.zalrevex.horrarndoo.sdk.baseadapter.base.ViewHolder;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.adapter.GridImageAdapter;
import com.nornelix.lawfirms.api.Constant;
import com.nornelix.lawfirms.base.fragment.BaseMVPCompatFragment;
import com.nornelix.lawfirms.bean.BaseDataBean;
import com.nornelix.lawfirms.bean.QiyeListBean;
import com.nornelix.lawfirms.bean.RxbusRefreshBean;
import com.nornelix.lawfirms.constant.ManageSetContract;
import com.nornelix.lawfirms.cos.CosUpload;
import com.nornelix.lawfirms.presenter.ManageSetPresenter;
import com.nornelix.lawfirms.view.FastScrollLinearLayoutManager;
import com.nornelix.lawfirms.view.FullyGridLayoutManager;
import com.nornelix.lawfirms.view.dialog.QiyeChooseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Description:事务管理-设置：选企业、提醒日期和时间，填标题、内容，加图片、附件后发布通知。
 * 发布成功后清空表单并发10018（ManageActivity切到查看记录，ManageLogFragment刷新）。
 */
public class ManageSettingFragment extends BaseMVPCompatFragment<ManageSetContract.ManageSetPresenter, ManageSetContract.ManageSetMode>
        implements ManageSetContract.InfoView {
    /**
     * Both pickers are started from this fragment, so their results return to its own
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_FILE = 2;

    /**
     * Assigned by ManageSettingFragment_ViewBinding.
     */
    EditText edt_set_title;
    EditText edt_fqtj_content;
    TextView tv_set_title_sum;
    TextView tv_fqtj_content_sum;
    TextView tv_commit_upfile;
    TextView tv_set_timey;   //提醒日期 yyyy-MM-dd
    TextView tv_set_timem;   //提醒时间 HH:mm
    TextView tv_comit;
    TextView sup_fqtj_qiye;
    RecyclerView rl_fqtj_add_photo;
    RecyclerView rv_fqtj_file;

    private GridImageAdapter photoAdapter;
    private CommonAdapter<String[]> fileAdapter;
    private List<LocalMedia> mPhotoList = new ArrayList<>();
    private ArrayList<String[]> mFileList = new ArrayList<>();  //{文件名, 本地路径}

    /**
     * An empty string means no enterprise. commit tests it with isEmpty, and commitSuccess resets
     * it to empty.
     */
    private String enterpriseId = "";

    public static ManageSettingFragment newInstance() {
        Bundle args = new Bundle();

        ManageSettingFragment fragment = new ManageSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        return ManageSetPresenter.newInstance();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        countText(edt_set_title, tv_set_title_sum, 50);
        countText(edt_fqtj_content, tv_fqtj_content_sum, 500);

        rl_fqtj_add_photo.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        // The picker allows the remaining room; for example, with 4 photos it allows 5.
        photoAdapter = new GridImageAdapter(mContext, () -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).maxSelectNum(9 - mPhotoList.size()).forResult(REQUEST_IMAGE));
        photoAdapter.setList(mPhotoList);
        rl_fqtj_add_photo.setAdapter(photoAdapter);

        rv_fqtj_file.setLayoutManager(new FastScrollLinearLayoutManager(mContext));
        fileAdapter = new CommonAdapter<String[]>(mContext, R.layout.item_look_all_linshi_layout, mFileList) {
            @Override
            protected void convert(ViewHolder holder, String[] item, int i) {
                holder.getView(R.id.img_all_head).setVisibility(View.GONE);
                holder.setText(R.id.tv_all_name, item[0]);
                holder.setOnClickListener(R.id.img_all_del, v -> {
                    // String[] has identity equality, so remove drops exactly this entry even when
                    // two files share a name.
                    mFileList.remove(item);
                    notifyDataSetChanged();
                });
            }
        };
        rv_fqtj_file.setAdapter(fileAdapter);
    }

    /**
     * 输入框下的字数 “n/max”
     */
    private void countText(EditText editText, TextView sum, int max) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sum.setText(s.length() + "/" + max);
            }
        });
    }

    public void onViewClicked(View view) {
        // Created on each click, so the pickers open at the current date and time.
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.ll_cho_qy:
                // 一次取全部企业，在对话框里筛选
                mPresenter.getQiyeList(Constant.getTokenChar(mContext), 1, 1000, "", "");
                break;
            case R.id.tv_set_timey:
                new DatePickerDialog(mActivity, (picker, year, month, day) ->
                        tv_set_timey.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_set_timem:
                new TimePickerDialog(mActivity, (picker, hour, minute) ->
                        tv_set_timem.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute)),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            case R.id.tv_commit_upfile:
                // Single selection only; onActivityResult reads getData alone.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), REQUEST_FILE);
                break;
            case R.id.tv_comit:
                commit();
                break;
        }
    }

    /**
     * Content is optional here. Only the enterprise, both time parts and the trimmed title are
     * required.
     */
    private void commit() {
        if (TextUtils.isEmpty(enterpriseId)) {
            showToast("请选择企业");
            return;
        }
        if (TextUtils.isEmpty(tv_set_timey.getText()) || TextUtils.isEmpty(tv_set_timem.getText())) {
            showToast("请选择提醒时间");
            return;
        }
        if (TextUtils.isEmpty(edt_set_title.getText().toString().trim())) {
            showToast("请输入标题");
            return;
        }
        // With nothing attached, uploadAll is still called but no dialog is shown.
        if (mPhotoList.size() + mFileList.size() > 0) {
            showWaitDialog("上传中...");
        }
        CosUpload.uploadAll(mContext, mPhotoList, mFileList, new CosUpload.AllCallback() {
            @Override
            public void onSuccess(String images, String filesJson) {
                hideWaitDialog();
                // The reminder is sent as date and time joined by one space, in the formats the
                // pickers wrote. Title and content are sent untrimmed.
                mPresenter.setTimeCommit(Constant.getTokenChar(mContext), enterpriseId,
                        tv_set_timey.getText() + " " + tv_set_timem.getText(), edt_set_title.getText().toString(),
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            // Every returned photo is appended to the list the adapter shows.
            mPhotoList.addAll(PictureSelector.obtainMultipleResult(data));
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_FILE && data.getData() != null) {
            addFile(data.getData());
        }
    }

    /**
     * 把选中的文件复制到缓存目录（上传要本地路径），保留原文件名。
     */
    private void addFile(Uri uri) {
        // The last path segment is the fallback name when the query returns no cursor or no row.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // The time prefix keeps copies of same-named files apart on disk, while item[0] keeps the
        // plain name for display.
        File file = new File(mActivity.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            showToast("文件读取失败");
            return;
        }
        // Added only after the copy finished, with the plain name first and the cache path second.
        mFileList.add(new String[]{name, file.getAbsolutePath()});
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void qiyeListSuccess(QiyeListBean qiyeListBean) {
        // setData要在show之后（wheelView在show时才找到）
        QiyeChooseDialog dialog = new QiyeChooseDialog(mActivity);
        dialog.show();
        dialog.setData(qiyeListBean.getData().getList());
        // Nothing else on this screen depends on the enterprise, so changing it clears nothing.
        dialog.setmOnEventListener(bean -> {
            sup_fqtj_qiye.setText(bean.getName());
            enterpriseId = bean.getId();
        });
    }

    @Override
    public void commitSuccess(BaseDataBean baseDataBean) {
        showToast(baseDataBean.getMsg());
        // Every field is reset before the refresh event is sent, so the next notice starts from an
        // empty form.
        enterpriseId = "";
        sup_fqtj_qiye.setText("");
        tv_set_timey.setText("");
        tv_set_timem.setText("");
        edt_set_title.setText("");
        edt_fqtj_content.setText("");
        mPhotoList.clear();
        photoAdapter.notifyDataSetChanged();
        mFileList.clear();
        fileAdapter.notifyDataSetChanged();
        // 查看记录刷新并切过去
        RxbusRefreshBean refreshBean = new RxbusRefreshBean();
        refreshBean.setNeedRefresh(true);
        // The bean only carries the refresh flag; receivers act on code RX_BUS_CODE_MANAGESET.
        RxBus.get().send(Constant.RX_BUS_CODE_MANAGESET, refreshBean);
    }
}
