// Stand-in for Tencent COS core's com.tencent.qcloud.core.common.QCloudClientException: only the members the app calls.
package com.tencent.qcloud.core.common;

/**
 * A failure on the client side, such as credentials that cannot be fetched.
 */
public class QCloudClientException extends Exception {
}
