/*
 * Hashes text as UTF-8 bytes with MD5 and returns the digest as lower-case hex, or "" if the
 * algorithm is unavailable.
 */
package com.zalrevex.horrarndoo.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具
 */
public class MD5Utils {

    /**
     * 32位小写MD5
     */
    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Formatter treats a Byte as unsigned for %x, so each of the 16 digest bytes gives
                // two digits (byte -1 gives "ff", byte 10 gives "0a"), for 32 characters in all.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
