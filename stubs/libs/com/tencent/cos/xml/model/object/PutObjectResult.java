// Stand-in for Tencent COS's com.tencent.cos.xml.model.object.PutObjectResult: only the members the app calls.
package com.tencent.cos.xml.model.object;

/**
 * The uploaded object; accessUrl is the URL it is read back from.
 */
public class PutObjectResult {

    public String accessUrl;
}
