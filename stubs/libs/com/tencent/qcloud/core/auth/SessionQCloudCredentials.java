// Stand-in for Tencent COS core's com.tencent.qcloud.core.auth.SessionQCloudCredentials: only the members the app calls.
package com.tencent.qcloud.core.auth;

/**
 * A temporary key: secret id, secret key and session token, valid from startTime to expiredTime
 * (seconds since the epoch).
 */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    public final String secretId;
    public final String secretKey;
    public final String token;
    public final long startTime;
    public final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }
}
