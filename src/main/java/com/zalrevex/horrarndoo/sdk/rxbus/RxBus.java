/*
 * Keeps one process-wide list of subscriber objects and dispatches events by reflection. send
 * scans every public method of each subscriber for a matching @Subscribe code and a compatible
 * single parameter, and invokes it on the calling thread.
 */
package com.zalrevex.horrarndoo.sdk.rxbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线。send(code, event)在调用线程上同步调用每个已注册对象中code相同、
 * 参数类型能接收该事件的@Subscribe方法；同一个code可以有多个接收者。
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The copy-on-write list lets subscribers register or unregister during send without
     * disturbing the pass in progress.
     */
    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * 没有@Subscribe方法的对象也可以注册；重复注册只记一次
     */
    public void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void send(int code, Object event) {
        for (Object subscriber : mSubscribers) {
            // getMethods lists only public methods, inherited ones included, so non-public
            // receivers are never found.
            for (Method method : subscriber.getClass().getMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                Class<?>[] types = method.getParameterTypes();
                // A null event passes the type check for any one-parameter method with the right
                // code.
                if (subscribe == null || subscribe.code() != code || types.length != 1
                        || (event != null && !types[0].isInstance(event))) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(subscriber, event);
                } catch (Exception e) {
                    // An exception from a receiver stops delivery to the remaining receivers and
                    // reaches the caller of send wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
