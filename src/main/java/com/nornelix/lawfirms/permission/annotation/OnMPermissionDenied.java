/*
 * Method annotation carrying one int value, kept at runtime so reflection can read it.
 */
package com.nornelix.lawfirms.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)

public @interface OnMPermissionDenied {
    int value();
}
