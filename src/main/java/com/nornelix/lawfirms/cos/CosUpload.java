package com.nornelix.lawfirms.cos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.util.UUID;

/**
 * 上传本地文件到对象存储（COS），密钥来自 MySessionCredentialProvider。
 * 在后台线程上传，结果在主线程回调：成功给出文件的访问地址，失败给出可显示的提示。
 */
public class CosUpload {

    private static final String BUCKET = "COS_BUCKET";
    private static final String REGION = "COS_REGION";

    public interface Callback {
        void onSuccess(String url);

        void onFail(String msg);
    }

    /**
     * 对象名为 "lawfirms/<随机串><原扩展名>"，扩展名保留以便下载后按类型打开。
     */
    public static void upload(Context context, final String localPath, final Callback callback) {
        final CosXmlSimpleService service = new CosXmlSimpleService(context.getApplicationContext(),
                new CosXmlServiceConfig.Builder().setRegion(REGION).builder(), new MySessionCredentialProvider());
        String name = localPath.substring(localPath.lastIndexOf('/') + 1);
        final String key = "lawfirms/" + UUID.randomUUID().toString().replace("-", "")
                + (name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : "");
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = null;
                String msg = null;
                try {
                    url = service.putObject(new PutObjectRequest(BUCKET, key, localPath)).accessUrl;
                } catch (CosXmlClientException | CosXmlServiceException e) {
                    msg = e.getMessage();
                }
                final String finalUrl = url;
                final String finalMsg = msg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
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
