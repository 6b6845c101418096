// Stand-in for Permissions4M (com.joker.api.Permissions4M): only the members the app calls.
package com.joker.api;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.joker.api.wrapper.Wrapper;

/**
 * Asks Android for permissions and calls the listener back granted or denied. The host must pass
 * its onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
public class Permissions4M {

    public static Wrapper get(Activity activity) {
        return new Wrapper(activity);
    }

    public static Wrapper get(Fragment fragment) {
        return new Wrapper(fragment);
    }

    /**
     * @param host the Activity or Fragment the request was made with
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, int[] grantResults) {
        Wrapper.onRequestPermissionsResult(host, requestCode, grantResults);
    }
}
