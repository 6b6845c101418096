/*
 * Marks a public one-argument method as a receiver for RxBus events with the given code; runtime
 * retention is what lets RxBus read it through getAnnotation.
 */
package com.zalrevex.horrarndoo.sdk.rxbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记RxBus事件的接收方法（public，一个参数）；code为事件码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int code();
}
