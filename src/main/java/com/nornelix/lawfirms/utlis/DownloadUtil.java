/*
 * Downloads a URL into a directory with one shared OkHttp client. The call runs asynchronously:
 * the response body is streamed to disk on OkHttp's worker thread. Every listener callback is
 * posted to the main thread through a Handler, so listeners may touch views directly. Exactly one
 * of success or failure is reported per call.
 */
package com.nornelix.lawfirms.utlis;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 把文件下载到指定目录，文件名取 url 的最后一段。回调都在主线程。
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, which is why callbacks arrive on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadUtil getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * 成功时先回调 onDownloadSuccess(路径)，再回调 onDownloadFilePath(文件)。
     */
    public void download(String url, final String saveDir, final OnDownloadListener listener) {
        final Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<String> segments = request.url().pathSegments();
                File dir = new File(saveDir);
                final File file = new File(dir, segments.get(segments.size() - 1));
                // Closes the body on every path, including the thrown exceptions below.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status and a directory that cannot be created both take the same
                    // failure path as a stream error.
                    if (!response.isSuccessful() || (!dir.exists() && !dir.mkdirs())) {
                        throw new IOException("download failed: " + response.code());
                    }
                    // Is -1 when the server sends no length. Progress then stays 0 until success.
                    long total = body.contentLength();
                    long sum = 0;
                    int last = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // For example, a total of 200000 bytes after one 8192-byte read gives
                            // 819200 / 200000 = 4.
                            final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                            // Posts only when the whole percent changes, so at most about 101
                            // progress callbacks reach the main thread.
                            if (progress != last) {
                                last = progress;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete when the
                    // listener sees it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getAbsolutePath());
                            listener.onDownloadFilePath(file);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial file so a failed download leaves nothing behind.
                    file.delete();
                    failed(listener);
                }
            }
        });
    }

    private void failed(final OnDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * @param path 保存的文件路径
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed();

        /**
         * 下载完成的文件（分享时用）
         */
        void onDownloadFilePath(File file);
    }
}
