/*
 * Uploads local files to Tencent COS and reports each file's access address back on the main
 * thread. uploadAll handles the photos first and then the named files, one at a time, starting
 * each upload from the previous one's success. This keeps the input order, and the first failure
 * stops the chain. Each single upload builds its own service client, gives the object a random
 * key, runs the blocking put on a new thread and posts the result through a main-looper Handler.
 */
package com.nornelix.lawfirms.cos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 上传本地文件到对象存储（COS），密钥来自 MySessionCredentialProvider。
 * 在后台线程上传，结果在主线程回调：成功给出文件的访问地址，失败给出可显示的提示。
 */
public class CosUpload {

    /**
     * Used as given in every request: the region goes into the service config and the bucket into
     * each PutObjectRequest.
     */
    private static final String BUCKET = "COS_BUCKET";
    private static final String REGION = "COS_REGION";

    public interface Callback {
        void onSuccess(String url);

        void onFail(String msg);
    }

    public interface AllCallback {
        /**
         * images：图片地址以","相连；filesJson：附件 [{file_name, file_url}] 的JSON
         */
        void onSuccess(String images, String filesJson);

        void onFail(String msg);
    }

    /**
     * 依次上传图片和附件（{文件名, 本地路径}），全部成功后回调；有一个上传失败就回调onFail并停止。
     */
    public static void uploadAll(Context context, List<LocalMedia> photos, List<String[]> files, AllCallback callback) {
        // Starts the chain at index 0 with empty result lists that the recursive calls fill in
        // place.
        uploadNext(context, photos, files, 0, new ArrayList<String>(), new ArrayList<Map<String, String>>(), callback);
    }

    private static void uploadNext(final Context context, final List<LocalMedia> photos, final List<String[]> files, final int i,
                                   final List<String> imageUrls, final List<Map<String, String>> fileUrls, final AllCallback callback) {
        // Index i runs over the photos first, then the files; for example, 2 photos and 1 file
        // give i = 0 and 1 for the photos, i = 2 for files.get(0), and i = 3 ends the chain.
        final int photoCount = photos.size();
        // With no photos and no files this is true at once, and onSuccess runs synchronously on
        // the caller's thread with "" and "[]"; otherwise it runs on the main thread from the last
        // upload's callback.
        if (i == photoCount + files.size()) {
            callback.onSuccess(TextUtils.join(",", imageUrls), new Gson().toJson(fileUrls));
            return;
        }
        // Each files entry must hold the display name at index 0 and the local path at index 1.
        String path = i < photoCount ? photos.get(i).getPath() : files.get(i - photoCount)[1];
        upload(context, path, new Callback() {
            @Override
            public void onSuccess(String url) {
                if (i < photoCount) {
                    imageUrls.add(url);
                } else {
                    Map<String, String> file = new HashMap<>();
                    file.put("file_name", files.get(i - photoCount)[0]);
                    file.put("file_url", url);
                    fileUrls.add(file);
                }
                // Recurses only after a success, so uploads never overlap and the results keep the
                // input order.
                uploadNext(context, photos, files, i + 1, imageUrls, fileUrls, callback);
            }

            @Override
            public void onFail(String msg) {
                // The chain stops here: objects already uploaded stay in the bucket, and no
                // further index is tried.
                callback.onFail(msg);
            }
        });
    }

    /**
     * 对象名为 "lawfirms/<随机串><原扩展名>"，扩展名保留以便下载后按类型打开。
     */
    public static void upload(Context context, final String localPath, final Callback callback) {
        final CosXmlSimpleService service = new CosXmlSimpleService(context.getApplicationContext(),
                new CosXmlServiceConfig.Builder().setRegion(REGION).builder(), new MySessionCredentialProvider());
        // The name is the part after the last '/', or the whole path if there is none.
        String name = localPath.substring(localPath.lastIndexOf('/') + 1);
        // A dot at index 0 does not count, so "a.pdf" keeps ".pdf", "x.tar.gz" keeps only ".gz",
        // and ".hidden" or "README" get no extension.
        final String key = "lawfirms/" + UUID.randomUUID().toString().replace("-", "")
                + (name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                String msg = null;
                try {
                    // Blocks until the upload finishes, which is why it runs off the main thread.
                    url = service.putObject(new PutObjectRequest(BUCKET, key, localPath)).accessUrl;
                } catch (CosXmlClientException | CosXmlServiceException e) {
                    msg = e.getMessage();
                }
                final String finalUrl = url;
                final String finalMsg = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null address means the put failed, and onFail then gets the
                        // exception's message.
                        if (finalUrl != null) {
                            callback.onSuccess(finalUrl);
                        } else {
                            callback.onFail(finalMsg);
                        }
                    }
                });
            }
        }).start();
    }
}
