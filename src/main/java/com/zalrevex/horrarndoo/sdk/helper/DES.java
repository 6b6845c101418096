/*
 * Symmetric DES encryption of strings, with the ciphertext carried as Base64 text; both directions
 * rebuild the same key and IV from the static fields on every call.
 */
package com.zalrevex.horrarndoo.sdk.helper;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES加解密
 */
public class DES {

    /**
     * Shared by encrypt and decrypt; both must use the same IV or decryption will not recover the
     * original text.
     */
    private static byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0};
    //密钥
    private static final String secretKey = "CHANGEME";

    //加密的方法
    public static String encrypt(String message) throws Exception {
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);//加密
        byte[] encrypted = cipher.doFinal(message.getBytes());
        // NO_PADDING drops the trailing '=' characters, so decrypt must decode with the same flag.
        return Base64.encodeToString(encrypted, Base64.NO_PADDING);
    }

    //解密
    public static String decrypt(String message) throws Exception {
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);//解密
        byte[] decrypted = cipher.doFinal(Base64.decode(message, Base64.NO_PADDING));
        // Uses the platform default charset, matching message.getBytes() in encrypt.
        String result = new String(decrypted);
        return result;
    }
}
