/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.nornelix.lawfirms;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.nornelix.lawfirms.permission.JPUSH_MESSAGE";

    }
}
