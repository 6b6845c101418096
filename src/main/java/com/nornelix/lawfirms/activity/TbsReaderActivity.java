/*
 * Opens a document named by the "URL" extra in a TbsReaderView placed inside fl_tbs_reader. Values
 * that don't start with "http", null included, go straight to openFile as a local path. HTTP
 * addresses are first downloaded into the cache "tbs" directory, with a wait dialog shown until
 * the download succeeds or fails. openFile checks the file, builds the reader, and opens the file
 * only if preOpen accepts its extension. onDestroy stops the reader before the base cleanup.
 */
package com.nornelix.lawfirms.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zalrevex.horrarndoo.sdk.base.BasePresenter;
import com.zalrevex.horrarndoo.sdk.screenAdaptation.ScreenAdapterTools;
import com.nornelix.lawfirms.R;
import com.nornelix.lawfirms.base.activity.BaseMVPCompatActivity;
import com.nornelix.lawfirms.utlis.DownloadUtil;

import java.io.File;

/**
 * 用 TBS 文件阅读器查看 extra "URL" 指向的文档；网络地址先下载到缓存目录再打开。
 */
public class TbsReaderActivity extends BaseMVPCompatActivity {
    FrameLayout fl_tbs_reader;
    private TbsReaderView mTbsReaderView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleBarColor() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_reader;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        fl_tbs_reader = findViewById(R.id.fl_tbs_reader);
        findViewById(R.id.rl_left).setOnClickListener(this::onViewClicked);
        String url = getIntent().getStringExtra("URL");
        // "https…" also starts with "http", so both schemes are downloaded. A null extra falls
        // through to openFile, which reports the missing file.
        if (url == null || !url.startsWith("http")) {
            openFile(url);
            return;
        }
        showWaitDialog("下载中...");
        DownloadUtil.getInstance().download(url, getCacheDir() + File.separator + "tbs", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                hideWaitDialog();
                openFile(path);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                hideWaitDialog();
                showToast("文件下载失败");
            }

            @Override
            public void onDownloadFilePath(File file) {
            }
        });
    }

    /**
     * 按扩展名交给阅读器；阅读器不支持的类型只提示。
     */
    private void openFile(String path) {
        // The download callback can arrive after the user has left; no reader is built for a
        // finishing activity.
        if (isFinishing()) {
            return;
        }
        if (path == null || !new File(path).isFile()) {
            showToast("文件不存在");
            return;
        }
        try {
            mTbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {
                }
            });
        } catch (IllegalAccessError e) {
            // 所用的 TBS 版本（44286）不再提供文件阅读器，构造时就抛出
            showToast("暂不支持打开此类文件");
            return;
        }
        fl_tbs_reader.addView(mTbsReaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Scratch directory passed to the reader through KEY_TEMP_PATH. mkdirs does nothing when
        // the directory already exists.
        File temp = new File(getCacheDir(), "TbsReaderTemp");
        temp.mkdirs();
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, path);
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getAbsolutePath());
        // The extension is the text after the last dot: "a/b/report.docx" gives "docx". With no
        // dot, lastIndexOf returns -1 and the whole path is passed.
        if (mTbsReaderView.preOpen(path.substring(path.lastIndexOf('.') + 1), false)) {
            mTbsReaderView.openFile(bundle);
        } else {
            showToast("暂不支持打开此类文件");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mTbsReaderView != null) {
            // The reader is stopped while the activity is still intact, before super.onDestroy
            // runs.
            mTbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
