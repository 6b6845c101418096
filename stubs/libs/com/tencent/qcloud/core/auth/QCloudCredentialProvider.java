// Stand-in for Tencent COS core's com.tencent.qcloud.core.auth.QCloudCredentialProvider: only the members the COS stand-in calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Hands the COS client the credentials it signs its requests with.
 */
public interface QCloudCredentialProvider {

    QCloudLifecycleCredentials getCredentials() throws QCloudClientException;
}
