/*
 * Decodes URL-encoded text as UTF-8, so "a%20b" and "a+b" both become "a b". If the charset is
 * unsupported, the input comes back unchanged.
 */
package com.zalrevex.horrarndoo.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 编码工具
 */
public class UnicodeUtils {

    /**
     * URL解码（UTF-8）
     */
    public static String getURLDecoderString(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
