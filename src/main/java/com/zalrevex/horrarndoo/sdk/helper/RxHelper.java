/*
 * Supplies a reusable transformer that moves a stream's work onto Rx's io scheduler and its
 * callbacks onto the Android main thread.
 */
package com.zalrevex.horrarndoo.sdk.helper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程切换
 */
public class RxHelper {

    /**
     * 在io线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Applied with compose; subscribeOn sets the thread the request starts on and
                // observeOn switches delivery, and swapping these two calls would not change that.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
