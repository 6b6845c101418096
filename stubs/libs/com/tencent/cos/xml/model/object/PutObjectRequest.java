// Stand-in for Tencent COS's com.tencent.cos.xml.model.object.PutObjectRequest: only the members the app calls.
package com.tencent.cos.xml.model.object;

/**
 * Upload of the local file srcPath as the object cosPath (the key, without a leading "/") of bucket.
 */
public class PutObjectRequest {

    public final String bucket;
    public final String cosPath;
    public final String srcPath;

    public PutObjectRequest(String bucket, String cosPath, String srcPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }
}
