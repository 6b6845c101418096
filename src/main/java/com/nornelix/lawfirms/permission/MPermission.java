/*
 * Requests runtime permissions and dispatches the outcome back to annotated methods of the
 * requesting Activity. A request is built with
 * with(activity).setRequestCode(..).permissions(..).request(). The Activity must then forward its
 * own onRequestPermissionsResult to the static onRequestPermissionsResult here. That method picks
 * one of three annotation types from the grant results and invokes, by reflection, every method
 * whose annotation value equals the request code.
 */
package com.nornelix.lawfirms.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.nornelix.lawfirms.permission.annotation.OnMPermissionDenied;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionGranted;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 运行时权限申请。结果由 Activity 的 onRequestPermissionsResult 转给 onRequestPermissionsResult，
 * 再按请求码调用 Activity 里标注了 @OnMPermissionGranted / @OnMPermissionDenied /
 * @OnMPermissionNeverAskAgain 的方法（私有方法也可以）。
 */
public class MPermission {
    private static final String TAG = "MPermission";
    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    /**
     * Instances come only from with(), so every builder holds an activity.
     */
    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Stores the array as given. It must be set before request() is called.
     */
    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 已授权的权限系统直接返回授权，不再弹框。
     */
    public void request() {
        // The request code passed here is the value that annotated handlers must declare in order
        // to be called.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 全部授权 → Granted；有被拒且不再询问（系统不会再弹框）的 → NeverAskAgain；否则（含申请被中断、结果为空）→ Denied。
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Starts optimistic when there are results. An empty array, for example after an
        // interrupted request, leaves Denied as the outcome.
        Class<? extends Annotation> type = grantResults.length > 0 ? OnMPermissionGranted.class : OnMPermissionDenied.class;
        // A denial that can still be asked again sets Denied but keeps scanning, so a later
        // never-ask-again permission wins. For example, [granted, denied with rationale, denied
        // without rationale] ends as NeverAskAgain.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    type = OnMPermissionNeverAskAgain.class;
                    break;
                }
                type = OnMPermissionDenied.class;
            }
        }
        invoke(activity, type, requestCode);
    }

    private static void invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        // Only methods declared on the activity's own runtime class are searched, not inherited
        // ones. Every match is invoked, so two handlers with the same code both run.
        for (Method method : activity.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            try {
                // Reads value() reflectively, so one path serves all three annotation types. Each
                // type must therefore expose an int value().
                if (annotation != null && (int) type.getMethod("value").invoke(annotation) == requestCode) {
                    // Handlers may be private, and setAccessible makes them callable.
                    method.setAccessible(true);
                    // Handlers are called with no arguments, so they must declare no parameters.
                    method.invoke(activity);
                }
            } catch (Exception e) {
                // Reflection failures and exceptions thrown inside a handler both surface as
                // unchecked exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 打印各权限当前是否已授权；before 为 true 表示申请前。
     */
    public static void printMPermissionResult(boolean before, Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // Only logs the current state and changes nothing.
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, (before ? "申请前 " : "申请后 ") + permission + (granted ? " 已授权" : " 未授权"));
        }
    }
}
