// Stand-in for Permissions4M's com.joker.api.wrapper.Wrapper: only the members the app calls.
package com.joker.api.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One permission request from an Activity or a support Fragment. The permissions are asked
 * together under the first request code. The host's answer comes back through
 * Permissions4M.onRequestPermissionsResult.
 */
public class Wrapper {

    /** Requests waiting for Android's answer, by host and request code. */
    private static final Map<List<Object>, Wrapper> PENDING = new HashMap<>();

    private final Object mHost;
    private String[] mPermissions;
    private int mRequestCode;
    private boolean mOnRationale;
    private ListenerWrapper.PermissionRequestListener mRequestListener;
    private ListenerWrapper.PermissionCustomRationaleListener mCustomRationaleListener;
    private ListenerWrapper.PermissionPageListener mPageListener;

    /**
     * @param host an Activity or an android.support.v4.app.Fragment
     */
    public Wrapper(Object host) {
        mHost = host;
    }

    public Wrapper requestPermissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public Wrapper requestCodes(int... requestCodes) {
        // Only the first code is kept, unlike Permissions4M, which pairs each permission with its
        // own code from this list.
        mRequestCode = requestCodes[0];
        return this;
    }

    public Wrapper requestListener(ListenerWrapper.PermissionRequestListener listener) {
        mRequestListener = listener;
        return this;
    }

    public Wrapper requestCustomRationaleListener(ListenerWrapper.PermissionCustomRationaleListener listener) {
        mCustomRationaleListener = listener;
        return this;
    }

    /**
     * 0 Android's settings page, 1 the phone maker's permission manager. Makers' pages differ, so
     * both open the app's page in Android's settings.
     */
    public Wrapper requestPageType(int pageType) {
        return this;
    }

    public Wrapper requestPage(ListenerWrapper.PermissionPageListener listener) {
        mPageListener = listener;
        return this;
    }

    /**
     * Asks Android straight away, without the rationale step: the repeat after the user read the
     * rationale. The answer goes to the listeners of the first request with this host and code.
     */
    public Wrapper requestOnRationale() {
        mOnRationale = true;
        return this;
    }

    /**
     * Granted already: permissionGranted at once. Refused before and may be asked again: the
     * rationale callback. Otherwise Android asks the user.
     */
    public void request() {
        List<Object> key = Arrays.<Object>asList(mHost, mRequestCode);
        if (mRequestListener != null) {
            PENDING.put(key, this);
        }
        if (allGranted()) {
            Wrapper owner = PENDING.remove(key);
            if (owner != null) {
                owner.mRequestListener.permissionGranted(mRequestCode);
            }
            return;
        }
        if (!mOnRationale && mRequestListener != null && shouldShowRationale()) {
            if (mCustomRationaleListener != null) {
                mCustomRationaleListener.permissionCustomRationale(mRequestCode);
            } else {
                mRequestListener.permissionRationale(mRequestCode);
            }
            return;
        }
        if (mHost instanceof Fragment) {
            ((Fragment) mHost).requestPermissions(mPermissions, mRequestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) mHost, mPermissions, mRequestCode);
        }
    }

    /**
     * Android's answer to a request of this host. Refused with "don't ask again" also opens the
     * page callback when one is set.
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, int[] grantResults) {
        Wrapper owner = PENDING.remove(Arrays.<Object>asList(host, requestCode));
        if (owner == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            owner.mRequestListener.permissionGranted(requestCode);
            return;
        }
        owner.mRequestListener.permissionDenied(requestCode);
        if (owner.mPageListener != null && !owner.shouldShowRationale()) {
            Activity activity = owner.activity();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            owner.mPageListener.pageIntent(requestCode, intent);
        }
    }

    private Activity activity() {
        return mHost instanceof Fragment ? ((Fragment) mHost).getActivity() : (Activity) mHost;
    }

    private boolean allGranted() {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean shouldShowRationale() {
        for (String permission : mPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity(), permission)) {
                return true;
            }
        }
        return false;
    }
}
