/*
 * Runtime-retained method annotation holding one required int value, readable by reflection; it
 * may appear only on methods.
 */
package com.nornelix.lawfirms.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnMPermissionNeverAskAgain {
    int value();
}
