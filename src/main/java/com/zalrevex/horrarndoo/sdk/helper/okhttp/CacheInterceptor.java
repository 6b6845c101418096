/*
 * Rewrites requests and responses so that, with no network, OkHttp may answer only from its cache,
 * and every response is marked stale at once.
 */
package com.zalrevex.horrarndoo.sdk.helper.okhttp;

import com.zalrevex.horrarndoo.sdk.utils.AppUtils;
import com.zalrevex.horrarndoo.sdk.utils.NetworkConnectionUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器：离线时只读缓存（离线可见），在线时缓存立即过期（在线不可见）
 */
public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkConnectionUtils.isConnected(AppUtils.getContext())) {
            // With FORCE_CACHE, when nothing is cached OkHttp returns a 504 response instead of
            // going to the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request).newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
