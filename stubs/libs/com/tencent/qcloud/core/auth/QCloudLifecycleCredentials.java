// Stand-in for Tencent COS core's com.tencent.qcloud.core.auth.QCloudLifecycleCredentials: only the members the app calls.
package com.tencent.qcloud.core.auth;

/**
 * Credentials that are valid for a limited time.
 */
public interface QCloudLifecycleCredentials {
}
