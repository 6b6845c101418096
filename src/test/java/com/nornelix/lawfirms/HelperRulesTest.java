/*
 * Each test calls one helper directly under Robolectric and shares nothing with the others, with
 * no login and no server. The permission test builds a bare activity and feeds it two results
 * under the same request code, then reads back which annotated methods ran. The cache test writes
 * files of known size, checks the formatted total, clears the caches and checks the total again.
 * The adapter test inflates a single row and reads its text.
 */
package com.nornelix.lawfirms;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornelix.lawfirms.permission.MPermission;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionDenied;
import com.nornelix.lawfirms.permission.annotation.OnMPermissionGranted;
import com.nornelix.lawfirms.utlis.CleanDataUtils;
import com.nornelix.lawfirms.utlis.Hyj;
import com.nornelix.lawfirms.view.SuperArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app helpers' rules that screens rest on: MPermission's dispatch, the phone mask, the cache size, SuperArrayAdapter's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    /**
     * Each annotated method only appends a label. The code-2 method is there so a result under
     * code 1 can be shown not to reach it.
     */
    public static class PermissionActivity extends Activity {
        /**
         * Calls are appended in order, and the test compares the whole list, so an extra or
         * reordered call fails.
         */
        final List<String> calls = new ArrayList<>();

        @OnMPermissionGranted(1)
        private void granted() { calls.add("granted 1"); }

        @OnMPermissionDenied(1)
        private void denied() { calls.add("denied 1"); }

        @OnMPermissionGranted(2)
        public void grantedOther() { calls.add("granted 2"); }
    }

    @Test
    public void mPermissionCallsTheMethodOfTheResultAndRequestCodeOnly() {
        // get() returns the activity without running its lifecycle, and that is enough for the
        // result dispatch.
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).get();
        String[] camera = {Manifest.permission.CAMERA};
        // A grant under code 1 must reach granted() and not grantedOther(), which is bound to code
        // 2.
        MPermission.onRequestPermissionsResult(activity, 1, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        // refused but the system would still ask again: denied, not never-ask-again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], true);
        MPermission.onRequestPermissionsResult(activity, 1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        // Exactly two entries, one per result, each routed by request code and outcome.
        assertEquals(Arrays.asList("granted 1", "denied 1"), activity.calls);
    }

    @Test
    public void phoneMaskHidesTheMiddleFourDigits() {
        // Eleven digits: the first three and the last four stay, and the four in between become
        // asterisks.
        assertEquals("138****5678", Hyj.getPhone("13812345678"));
    }

    @Test
    public void cacheSizeCountsBothCacheDirsAndIsZeroAfterClearing() throws Exception {
        // Marks external storage as mounted so that getExternalCacheDir returns a directory for
        // the second file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // The file sits two levels down, so the total must include files in subdirectories.
        File nested = new File(context.getCacheDir(), "a/b");
        nested.mkdirs();
        write(new File(nested, "one"), 1024 * 1024);
        write(new File(context.getExternalCacheDir(), "two"), 512 * 1024);
        // 1024×1024 + 512×1024 = 1572864 bytes, which is 1.5 in 1024-based megabytes and is shown
        // with two decimals.
        assertEquals("1.50MB", CleanDataUtils.getTotalCacheSize(context));
        CleanDataUtils.clearAllCache(context);
        // Clearing has to remove the nested file as well, and an empty total still keeps the unit
        // and two decimals.
        assertEquals("0.00MB", CleanDataUtils.getTotalCacheSize(context));
    }

    @Test
    public void superArrayAdapterShowsEachItemInTheNamedTextViewOfItsRow() {
        Context context = RuntimeEnvironment.getApplication();
        SuperArrayAdapter<String> adapter = new SuperArrayAdapter<>(context, R.layout.item_question, R.id.tv_que_title, Arrays.asList("合同", "用印"));
        // A null convertView forces a new row to be inflated, and the FrameLayout only serves as
        // its parent.
        View row = adapter.getView(1, null, new FrameLayout(context));
        assertEquals("用印", ((TextView) row.findViewById(R.id.tv_que_title)).getText().toString());
    }

    /**
     * The bytes are all zero because only the file length matters to the size count.
     */
    private static void write(File file, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
