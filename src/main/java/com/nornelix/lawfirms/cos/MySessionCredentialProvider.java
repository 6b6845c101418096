/*
 * Supplies COS credentials to the Tencent Cloud SDK: whenever the lifecycle provider asks for new
 * ones, it returns session credentials built from constant strings with a fixed start and expiry.
 */
package com.nornelix.lawfirms.cos;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException
    {
        String secretId = "COS_SECRETID";
        String secretKey = "COS_SECRETKEY";
        String token = "COS_SESSIONTOKEN";

        // 固定的临时密钥，startTime 与 expiredTime 为秒级时间戳
        return new SessionQCloudCredentials(secretId, secretKey, token,
                1556182000L, 1556183496L);
    }
}
