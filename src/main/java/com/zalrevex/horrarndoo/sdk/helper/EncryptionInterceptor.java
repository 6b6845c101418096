/*
 * OkHttp interceptor that replaces each outgoing request body with a signed, RSA-encrypted JSON
 * envelope. It reads the original form body as text, appends a timestamp in seconds, sorts the
 * key=value pairs, and appends an MD5 sign of the sorted string. It then encrypts the whole string
 * with a fixed public key and sends it as {"params": base64} by POST to the same URL.
 */
package com.zalrevex.horrarndoo.sdk.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.zalrevex.horrarndoo.sdk.rsa.Base64Utils;
import com.zalrevex.horrarndoo.sdk.rsa.RSAMultipartUtils;
import com.zalrevex.horrarndoo.sdk.utils.MD5Utils;
import com.zalrevex.horrarndoo.sdk.utils.StringUtils;
import com.zalrevex.horrarndoo.sdk.utils.UnicodeUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 请求加密拦截
 */
public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String scheme = url.scheme();
        String host = url.host();
        String path = url.encodedPath();
        Log.d("参数", "scheme:" + scheme);
        Log.d("参数", "host:" + host);
        Log.d("参数", "path:" + path);
        String newUrl = url.toString();
        Log.d("参数", "newUrl:" + newUrl);

        String params;
        RequestBody body = request.body();
        // %0A is an encoded line break; it is stripped before URL-decoding so that it cannot end
        // up inside the signed text.
        if (requestBodyToString(body).contains("%0A")) {
            params = UnicodeUtils.getURLDecoderString(requestBodyToString(body).replace("%0A", ""));
        } else {
            params = UnicodeUtils.getURLDecoderString(requestBodyToString(body));
        }
        //给body添加时间戳
        String timestampedParams;
        long timestamp = System.currentTimeMillis() / 1000;
        if (StringUtils.isEmpty(params)) {
            timestampedParams = "timestamp=" + timestamp;
        } else {
            timestampedParams = params + "&timestamp=" + timestamp;
        }

        String[] pairs = timestampedParams.split("&");
        // Sorts whole "key=value" strings lexicographically, so the sign does not depend on field
        // order: for example, "b=2&a=1&timestamp=100" becomes a=1, b=2, timestamp=100.
        Arrays.sort(pairs);
        StringBuilder sortedBuilder = new StringBuilder();
        for (int i = 0; i < pairs.length; i++) {
            sortedBuilder.append(pairs[i] + "&");
        }
        String joined = sortedBuilder.toString();
        // Drops the trailing '&'; the list is never empty because the timestamp is always present.
        String sortedParams = joined.substring(0, joined.length() - 1);
        String md5 = MD5Utils.md5(sortedParams);
        String signedParams = sortedParams + "&sign=" + md5;

        // If encryption throws, this stays empty, so the request is still sent with an empty
        // params value.
        byte[] encrypted = new byte[0];
        byte[] plain = signedParams.getBytes();
        try {
            encrypted = RSAMultipartUtils.encryptByPublicKey(plain,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBmK2w1mGfMoOo5xKkUBz2VrjpzybZTXtfMSyQeSf72+8g+81cqKQ2jqs0A8XFaEVziqZS7iV2TKDNa1IaGXQFhhU8dhsLInYBH1AX/oXKXxj0bOxYto4Q6tJA26+0AlpTETOGzbz0Nba2tWr9baogpC9Uoi7xj+Q9zqGIQlGVkwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String encryptedParams = Base64Utils.encode(encrypted);
        Log.d("参数", "npubDE:" + encryptedParams);

        Map<String, Object> map = new HashMap<>();
        map.put("params", encryptedParams);
        Log.e("jiamihou", new Gson().toJson(map));
        RequestBody encryptedBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The method is always replaced with POST, whatever the original request used, and the URL
        // is the unchanged original.
        Request newRequest = request.newBuilder().post(encryptedBody).url(newUrl).build();
        return chain.proceed(newRequest);
    }

    /**
     * Copies the body into an in-memory buffer and reads it back as UTF-8 text.
     */
    public static String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String s = buffer.readUtf8();
        return s;
    }
}
