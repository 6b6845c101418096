// Stand-in for Tencent COS's com.tencent.cos.xml.CosXmlSimpleService: only the members the app calls.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * COS client. An object is stored at "<lawfirms.server>cos/<key>" (the replacement server's object store)
 * when the system property lawfirms.server is set, otherwise at "https://<bucket>.cos.<region>.myqcloud.com/<key>".
 * Like the real service, it refuses a request whose credentials are outside their start/expiry time.
 */
public class CosXmlSimpleService {

    private final CosXmlServiceConfig mConfig;
    private final QCloudCredentialProvider mCredentialProvider;
    private final OkHttpClient mClient = new OkHttpClient();

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        mConfig = config;
        mCredentialProvider = credentialProvider;
    }

    /**
     * Uploads the file; blocks, so it must not run on the main thread.
     */
    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        SessionQCloudCredentials credentials;
        try {
            credentials = (SessionQCloudCredentials) mCredentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException("获取上传密钥失败");
        }
        long now = System.currentTimeMillis() / 1000;
        if (now < credentials.startTime || now > credentials.expiredTime) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            throw new CosXmlClientException("上传密钥不在有效期内（" + format.format(new Date(credentials.startTime * 1000))
                    + " 至 " + format.format(new Date(credentials.expiredTime * 1000)) + "）");
        }
        String server = System.getProperty("lawfirms.server");
        String url = (server == null || server.isEmpty()
                ? "https://" + request.bucket + ".cos." + mConfig.region + ".myqcloud.com/" : server + "cos/") + request.cosPath;
        File file = new File(request.srcPath);
        if (!file.isFile()) {
            throw new CosXmlClientException("文件不存在：" + request.srcPath);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // No Authorization header or session token goes with this PUT, whereas the COS SDK signs
        // each request with the secret key and sends the token.
        Request put = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file))
                .build();
        try (Response response = mClient.newCall(put).execute()) {
            if (!response.isSuccessful()) {
                throw new CosXmlServiceException("上传失败（" + response.code() + "）");
            }
        } catch (IOException e) {
            throw new CosXmlClientException("上传失败，请检查网络");
        }
        PutObjectResult result = new PutObjectResult();
        result.accessUrl = url;
        return result;
    }
}
