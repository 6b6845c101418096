/*
 * Gives each Robolectric test a freshly started StubServer, whose URL is published under the
 * system property lawfirms.server, and helpers that drive the app's screens the way a user would.
 * A static RxJava schedule hook records every task handed to a scheduler in a shared set, so
 * settle() can wait until background work has drained. Every activity built through launch() or
 * next() is recorded so stopServer() can close it. Per test the order is startServer(), then the
 * test's launch/login/next/click calls with waitFor() pumping the main looper, then stopServer().
 */
package com.nornelix.lawfirms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornelix.lawfirms.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against a fresh replacement server, the way the app joins its parts:
 * screens are started from the Intents the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced before each test; subclasses build their request URLs from server.url().
     */
    protected StubServer server;
    /** Every screen a test started; closed after it, as the app's process ends (their RxBus subscriptions go too). */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Tasks scheduled but not yet finished; a concurrent set because scheduler threads add and
     * remove entries while the test thread polls isEmpty().
     */
    private static final Set<Runnable> pending = ConcurrentHashMap.newKeySet();

    static {
        // java.util.logging set up here, on the test thread: set up first by a request thread (OkHttp's log) while the
        // SDKs started by the splash run theirs, it can hold that request for seconds
        java.util.logging.Logger.getLogger("").getHandlers();
        // every task the app hands to RxJava's schedulers (its requests) is pending until it has run: see settle()
        RxJavaPlugins.setScheduleHandler(task -> {
            // The wrapper, not the original task, is the set entry, so run() removes exactly this
            // entry by identity; the same task scheduled twice stays two entries.
            Runnable tracked = new Runnable() {
                @Override
                public void run() {
                    // The finally removes the entry even when the task throws, so a failed request
                    // does not keep settle() waiting for its full 20 s.
                    try {
                        task.run();
                    } finally {
                        pending.remove(this);
                    }
                }
            };
            pending.add(tracked);
            // Returning the wrapper makes the scheduler run it instead of task, which is what
            // keeps the set accurate.
            return tracked;
        });
    }

    /** Waits until the requests the app has sent are answered and their replies have reached the screens. */
    protected static void settle() {
        // Waiting on the set first, then idling the main looper, delivers the results the finished
        // tasks posted to the main thread.
        waitFor("the app's requests", pending::isEmpty);
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void startServer() {
        pending.clear();   // what the last test's screens left when they were closed never runs
        // Port 0 is passed, so the actual address is only known through url().
        server = StubServer.start(0);
        // Set before any activity is launched in the test, so whatever reads this property sees
        // this test's server.
        System.setProperty("lawfirms.server", server.url());
    }

    @After
    public void stopServer() {
        // The list is static and shared by all tests, so it must be emptied here; controllers are
        // closed in start order.
        server.stop();
        while (!started.isEmpty()) {
            ActivityController<?> c = started.remove(0);
            // Activities the app already finished and destroyed are skipped, so close() runs only
            // on those still alive.
            if (!c.get().isDestroyed()) c.close();
        }
    }

    /** Runs the main looper (and its delayed posts) until the condition holds or 20 s pass. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock deadline rather than Robolectric's clock, because the server and scheduler
        // threads run in real time.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Each round runs what is due on the main looper, then the UI tasks including delayed
            // ones, so postDelayed work fires without waiting out its delay.
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // Checked only after pumping, so even a condition that already holds costs one round.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The 20 ms sleep gives background threads time between rounds; the 20 s limit
                // allows roughly a thousand rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws, so a caller never continues past a timeout.
        fail("timed out waiting for " + what);
    }

    /** Starts the activity that the app asked for last, checking its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> cls) {
        // Each poll consumes one recorded intent, so intents ahead of the wanted one, including
        // those with no component such as permission requests, are dropped; the one-element array
        // lets the lambda hand the intent out.
        Intent[] found = new Intent[1];
        // a permission request goes to the system, not to a screen of the app: skipped
        waitFor(cls.getSimpleName(), () -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && found[0].getComponent() != null);
        // Full class names are compared, so the first intent with a component must be the expected
        // screen or the test fails.
        assertEquals(cls.getName(), found[0].getComponent().getClassName());
        // Built from the recorded intent so its extras reach the activity as sent; setup() carries
        // it through create, start and resume.
        return track(Robolectric.buildActivity(cls, found[0]).setup());
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        // Starts a screen with no intent from the app, as the first screen of a flow.
        return track(Robolectric.buildActivity(cls).setup());
    }

    private static <T extends Activity> T track(ActivityController<T> controller) {
        // Every activity a helper creates is recorded here, so stopServer() can close it.
        started.add(controller);
        return controller.get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        // Runs only what the click posted to the main looper, not delayed posts or background
        // work; waitFor or settle covers those.
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void waitForToast(String text) {
        // Polls, since the toast usually follows a reply from the server; only the latest toast is
        // compared, so a later toast hides an earlier one.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every text of a view tree, one string, to assert on what a screen shows. */
    protected static String texts(View view) {
        // Depth-first in child order with one line per non-empty text, so an assertion can match a
        // sequence such as a row's title followed by its state.
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static Dialog latestDialog() {
        // It may already be dismissed, which is why callers also check isShowing().
        return ShadowDialog.getLatestDialog();
    }

    private static void collect(View view, StringBuilder out) {
        // A non-visible view hides its whole subtree, so texts inside a GONE or INVISIBLE
        // container never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, not even a blank line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Pulls the list down from its top and lets go. */
    protected static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // All events share the down time t; the seven moves run from y 40 to 400 in steps of 60,
        // ending 390 px below the press at y 10.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Logs in through LoginActivity and returns the MainActivity it opens. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_login_phone, phone);
        type(login, R.id.edt_login_passw, password);
        click(login, R.id.tv_login);
        // Relies on a successful login making the app start MainActivity; next() fails after 20 s
        // otherwise.
        return next(MainActivity.class);
    }
}
