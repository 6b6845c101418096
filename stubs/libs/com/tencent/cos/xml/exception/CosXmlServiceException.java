// Stand-in for Tencent COS's com.tencent.cos.xml.exception.CosXmlServiceException: only the members the app calls.
package com.tencent.cos.xml.exception;

/**
 * A request the storage refused.
 */
public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
