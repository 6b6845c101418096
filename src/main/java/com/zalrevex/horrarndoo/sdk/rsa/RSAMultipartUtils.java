/*
 * Encrypts data of any length with an RSA public key by splitting it into blocks that PKCS#1
 * padding can hold and concatenating the cipher blocks.
 */
package com.zalrevex.horrarndoo.sdk.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA分段加密
 */
public class RSAMultipartUtils {

    /**
     * 用Base64编码的公钥按块加密（PKCS1填充，每块最多 密钥字节数-11）
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Example: a 2048-bit key gives 256 - 11 = 245 bytes, so 600 input bytes become blocks of
        // 245, 245 and 110, producing three 256-byte blocks, 768 bytes in all. Empty input returns
        // an empty array.
        int block = key.getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
