/*
 * Builds one shared OkHttpClient with logging, caching and timeouts, and creates Retrofit service
 * proxies that all use it, with RxJava2 call adapting and Gson conversion. The same
 * CacheInterceptor instance runs at both the application and the network level.
 */
package com.zalrevex.horrarndoo.sdk.helper;

import com.zalrevex.horrarndoo.sdk.helper.okhttp.AddHeaderInterceptor;
import com.zalrevex.horrarndoo.sdk.helper.okhttp.CacheInterceptor;
import com.zalrevex.horrarndoo.sdk.helper.okhttp.HttpCache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit辅助类
 */
public class RetrofitCreateHelper {

    /**
     * 链接超时，单位：秒
     */
    public static final int TIMEOUT_CONNECTION = 10;
    /**
     * 数据读取的超时时间，单位：秒
     */
    public static final int TIMEOUT_READ = 20;
    /**
     * Created once in the static block and added first to the client's application interceptor
     * chain, ahead of the cache interceptor.
     */
    public static final HttpLoggingInterceptor loggingInterceptor;

    static {
        // BASIC logs only the request and response lines, not headers or bodies.
        loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    /**
     * 自定义缓存时间
     */
    public static CacheInterceptor cacheInterceptor = new CacheInterceptor();

    public static AddHeaderInterceptor addHeaderInterceptor = new AddHeaderInterceptor();

    /**
     * OKHttp封装
     */
    public static OkHttpClient okHttpClient =
            new OkHttpClient.Builder()
                    // 请求拦截器
                    .addInterceptor(loggingInterceptor)
                    // 网络请求拦截器（可修改请求头等）
                    .addNetworkInterceptor(cacheInterceptor)
                    // 普通请求拦截器，添加了离线可见缓存和在线不可见缓存
                    .addInterceptor(cacheInterceptor)
                    // 添加缓存机制
                    .cache(HttpCache.getCache())
                    // 连接超时
                    .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                    // 读取超时
                    .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    // 写出超时
                    .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                    // 是否自动重连
                    .retryOnConnectionFailure(true)
                    .build();

    /**
     * 根据传入的Class获取对应的Retrofit对象
     */
    public static <T> T createApi(Class<T> cls, String baseUrl) {
        // The lawfirms.server system property, when set, overrides the passed baseUrl; otherwise
        // baseUrl is used as given. A new Retrofit is built on every call, but all of them share
        // okHttpClient and so its connection pool and cache.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("lawfirms.server", baseUrl))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Returns a generated implementation of the interface cls, whose methods return RxJava2
        // types or Calls with Gson-parsed bodies.
        return retrofit.create(cls);
    }
}
