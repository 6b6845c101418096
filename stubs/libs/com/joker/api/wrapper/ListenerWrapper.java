// Stand-in for Permissions4M's com.joker.api.wrapper.ListenerWrapper: only the members the app calls.
package com.joker.api.wrapper;

import android.content.Intent;

/**
 * The callbacks of a permission request; each gets the request code.
 */
public interface ListenerWrapper {

    interface PermissionRequestListener {

        void permissionGranted(int requestCode);

        void permissionDenied(int requestCode);

        /**
         * Refused before and may be asked again: explain, then ask with requestOnRationale().
         */
        void permissionRationale(int requestCode);
    }

    /**
     * When set, called instead of PermissionRequestListener.permissionRationale.
     */
    interface PermissionCustomRationaleListener {

        void permissionCustomRationale(int requestCode);
    }

    /**
     * Refused with "don't ask again": intent opens the app's permission settings.
     */
    interface PermissionPageListener {

        void pageIntent(int requestCode, Intent intent);
    }
}
