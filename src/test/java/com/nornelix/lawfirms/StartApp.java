/*
 * Builds the launcher activity, lets the splash delay pass, and follows at most one started
 * activity by building it too. It then prints that screen's text and any dialog that is showing.
 */
package com.nornelix.lawfirms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.nornelix.lawfirms.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the replacement server, then the app as Android starts it — BaseApp, then the
 * manifest's launcher WelcomeActivity — with the splash let run; prints the screen that shows. Not part of the suite.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("replacement server at " + server.url());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Three seconds of main looper time lets the splash timer fire; Robolectric only records
        // the activity it starts, so that screen is built by hand below.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            // The intent's component names the class to build, and the intent itself is passed on
            // so its extras reach the new screen.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        System.out.println("screen: " + activity.getClass().getName() + "\n" + texts(activity));
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName() + "\n" + texts(dialog.getWindow().getDecorView()));
        }
    }
}
