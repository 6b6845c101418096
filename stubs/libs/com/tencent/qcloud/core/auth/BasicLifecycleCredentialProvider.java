// Stand-in for Tencent COS core's com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider: only the members the app calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * A provider whose subclass fetches a new set of temporary credentials.
 */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    /**
     * Fetches the credentials anew on every call.
     */
    @Override
    public QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        // The SDK's provider keeps the credentials and fetches again only when they are no longer
        // valid.
        return fetchNewCredentials();
    }
}
