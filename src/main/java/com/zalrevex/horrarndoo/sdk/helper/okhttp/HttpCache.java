/*
 * Builds an OkHttp disk cache of at most 50 MiB (52,428,800 bytes) in the HttpCache folder under
 * the app's cache directory; each call creates a new Cache object.
 */
package com.zalrevex.horrarndoo.sdk.helper.okhttp;

import com.zalrevex.horrarndoo.sdk.utils.AppUtils;

import java.io.File;

import okhttp3.Cache;

/**
 * OkHttp磁盘缓存，位于应用缓存目录
 */
public class HttpCache {

    private static final long HTTP_CACHE_SIZE = 50 * 1024 * 1024;

    public static Cache getCache() {
        return new Cache(new File(AppUtils.getContext().getCacheDir(), "HttpCache"), HTTP_CACHE_SIZE);
    }
}
