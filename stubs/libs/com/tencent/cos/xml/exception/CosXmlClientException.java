// Stand-in for Tencent COS's com.tencent.cos.xml.exception.CosXmlClientException: only the members the app calls.
package com.tencent.cos.xml.exception;

/**
 * A request that failed before the storage answered: no valid credentials, an unreadable file, no network.
 */
public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message) {
        super(message);
    }
}
