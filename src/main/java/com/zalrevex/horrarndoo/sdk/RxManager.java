/*
 * Collects a presenter's Rx subscriptions so they can be cancelled together, and provides an error
 * consumer that maps any request failure to a code and a Chinese message.
 */
package com.zalrevex.horrarndoo.sdk;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

/**
 * 管理presenter的订阅，解绑时统一取消
 */
public class RxManager {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void register(Disposable d) {
        mCompositeDisposable.add(d);
    }

    /**
     * 取消所有已登记的订阅
     */
    public void unSubscribe() {
        // clear disposes every registered subscription but, unlike dispose, leaves the container
        // usable for later register calls.
        mCompositeDisposable.clear();
    }

    /**
     * 请求的错误回调：把任何失败（网络、HTTP错误码、数据解析、onNext中抛出的异常）转换成
     * 错误码和一句可读的提示，msg不会为null。非HTTP错误的code为-1。
     */
    public abstract static class ConsumerError<T extends Throwable> implements Consumer<T> {

        @Override
        public void accept(T e) {
            int code = -1;
            String msg;
            // The checks run from most to least specific: SocketTimeoutException and
            // MalformedJsonException are both IOExceptions, so testing IOException earlier would
            // hide them. Example: a 404 response gives code 404 and a message ending in "(404)".
            if (e instanceof HttpException) {
                code = ((HttpException) e).code();
                msg = "服务器异常(" + code + ")";
            } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
                msg = "数据解析失败";
            } else if (e instanceof SocketTimeoutException) {
                msg = "网络连接超时";
            } else if (e instanceof IOException) {
                msg = "网络连接失败，请检查网络";
            } else {
                // Anything else, such as an exception thrown in onNext, is reported with its
                // simple class name and code -1.
                msg = "请求失败(" + e.getClass().getSimpleName() + ")";
            }
            onError(code, msg);
        }

        public abstract void onError(int code, String msg);
    }
}
