/*
 * Each test starts a local HTTP server on a free port and points the lawfirms.server system
 * property at it, so requests from LoginPresenter, the Retrofit helper and the encrypting OkHttp
 * client all land there. The server records every request as "URI?body" and holds its fixed JSON
 * reply until the release latch opens. It counts down replied once the exchange ends, so a test
 * can choose whether the reply arrives before or after the presenter detaches its view. Tests that
 * wait for view calls also drain Robolectric's main looper so that tasks posted to it run.
 */
package com.zalrevex.horrarndoo.sdk;

import com.nornelix.lawfirms.api.ApiService;
import com.nornelix.lawfirms.bean.LoginBean;
import com.nornelix.lawfirms.constant.LoginContract;
import com.nornelix.lawfirms.presenter.LoginPresenter;
import com.sun.net.httpserver.HttpServer;
import com.zalrevex.horrarndoo.sdk.helper.EncryptionInterceptor;
import com.zalrevex.horrarndoo.sdk.helper.RetrofitCreateHelper;
import com.zalrevex.horrarndoo.sdk.rxbus.RxBus;
import com.zalrevex.horrarndoo.sdk.rxbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The sdk rules the screens rest on: RxBus delivery by code, late replies dropped after detach,
 * ConsumerError's message, and the lawfirms.server redirect.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    /**
     * Created in startServer and stopped in stopServer, so every test gets a fresh server and
     * port.
     */
    private HttpServer server;
    /**
     * Synchronized because the server's handler thread adds entries while the test thread reads
     * them. An entry is the request URI, then "?", then the body. A POST to /api/admin/login with
     * the body username=13812345678&password=pw gives
     * "/api/admin/login?username=13812345678&password=pw".
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The server holds its reply until this opens. */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Has a single count and opens in the handler's finally, so it opens after the first exchange
     * ends, whether the reply was written or the write failed.
     */
    private final CountDownLatch replied = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port. A backlog of 0 makes HttpServer use the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                // read returns -1 at end of stream, and the loop also stops on 0.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
                requests.add(exchange.getRequestURI() + "?" + body.toString("UTF-8"));
                // The timed wait's result is ignored. A test that never opens release still gets
                // its reply, but only after 10 seconds.
                release.await(10, TimeUnit.SECONDS);
                byte[] reply = "{\"code\":\"1\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                // The declared length must equal the bytes written below, so it is taken from the
                // same array.
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
            } catch (Exception ignored) {
                // the client may have hung up after detach
            } finally {
                // Done in finally so that a client that hung up still closes the exchange and
                // still opens replied for aReplyAfterDetachIsDropped.
                exchange.close();
                replied.countDown();
            }
        });
        server.start();
        // The address ends in "/" and uses the random port. The tests expect requests built from
        // the app's base URL to come here while this property is set.
        System.setProperty("lawfirms.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Cleared so that later tests and classes do not read the address of a server that is
        // about to stop.
        System.clearProperty("lawfirms.server");
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** One object per subscriber: records "code:event" for each @Subscribe call. */
    public static class Listener {
        final List<String> got = new ArrayList<>();

        /**
         * The code chooses which methods a send reaches, so send(1, …) must call only one() and
         * never two().
         */
        @Subscribe(code = 1)
        public void one(String event) {
            got.add("1:" + event);
        }

        @Subscribe(code = 2)
        public void two(String event) {
            got.add("2:" + event);
        }
    }

    @Test
    public void rxBusCallsTheMethodsOfTheCodeOnEveryRegisteredObject() {
        // gone is registered and then unregistered, and never is never registered, so both lists
        // must stay empty. a and b must each get exactly "1:x".
        Listener a = new Listener(), b = new Listener(), gone = new Listener(), never = new Listener();
        RxBus.get().register(a);
        RxBus.get().register(b);
        RxBus.get().register(gone);
        RxBus.get().unregister(gone);
        // The finally keeps a and b from staying registered with the RxBus.get() instance if send
        // throws.
        try {
            RxBus.get().send(1, "x");
        } finally {
            RxBus.get().unregister(a);
            RxBus.get().unregister(b);
        }
        assertEquals(Arrays.asList("1:x"), a.got);
        assertEquals(Arrays.asList("1:x"), b.got);
        assertTrue(gone.got.isEmpty());
        assertTrue(never.got.isEmpty());
    }

    /** Records every call the presenter makes on its view. */
    static class RecordingView implements LoginContract.LoginView {
        final List<String> calls = new ArrayList<>();

        /**
         * The server's JSON carries "msg":"ok", so a successful login is recorded as
         * "submitSuccess ok".
         */
        public void submitSuccess(LoginBean bean) { calls.add("submitSuccess " + bean.getMsg()); }
        public void showError(String msg) { calls.add("showError " + msg); }
        public void ErrorLogin() { calls.add("ErrorLogin"); }
        /**
         * The message is dropped. A call here would end the wait loops early and break their exact
         * expectations.
         */
        public void showWaitDialog(String msg) { calls.add("showWaitDialog"); }
        public void hideWaitDialog() { calls.add("hideWaitDialog"); }
    }

    @Test
    public void aModelsRequestGoesToTheServerSettingAndItsReplyToTheView() throws Exception {
        RecordingView view = new RecordingView();
        LoginPresenter presenter = LoginPresenter.newInstance();
        presenter.attachMV(view);
        // Opened before the call so the server answers at once.
        release.countDown();
        presenter.LoginAccountPws("13812345678", "pw");
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 seconds and idles the main looper each time. It stops at
        // the first recorded view call.
        while (view.calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The URI has no query, so the form body follows the added "?" directly. There must be
        // exactly one request.
        assertEquals(Arrays.asList("/api/admin/login?username=13812345678&password=pw"), requests);
        // The view must get only the success call, with no dialog calls around it.
        assertEquals(Arrays.asList("submitSuccess ok"), view.calls);
    }

    @Test
    public void aReplyAfterDetachIsDropped() throws Exception {
        RecordingView view = new RecordingView();
        LoginPresenter presenter = LoginPresenter.newInstance();
        presenter.attachMV(view);
        // release is still closed, so the server records the request and holds the reply.
        presenter.LoginAccountPws("13812345678", "pw");
        long end = System.currentTimeMillis() + 10000;
        // Only the arrival of the request is awaited here, so the looper needs no idling yet.
        while (requests.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse("request never reached the server", requests.isEmpty());
        // The view is detached while the reply is still held, so the reply can only arrive after
        // the detach.
        presenter.detachMV();
        release.countDown();
        // Opens once the handler's finally has run, meaning the reply was written or its write
        // failed.
        assertTrue(replied.await(10, TimeUnit.SECONDS));
        // The half-second lets the client thread handle the reply and post any result before the
        // looper is drained. After that, not even hideWaitDialog may have reached the view.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertTrue(view.calls.toString(), view.calls.isEmpty());
    }

    @Test
    public void consumerErrorGivesAReadableMessageForAnyFailure() throws Exception {
        List<String> msgs = new ArrayList<>();
        // The same consumer serves both subscriptions below and keeps only the message. RxJava 2
        // passes an exception thrown by a success consumer to the error consumer, so the first
        // subscription adds one message synchronously.
        RxManager.ConsumerError<Throwable> error = new RxManager.ConsumerError<Throwable>() {
            @Override
            public void onError(int code, String msg) {
                msgs.add(msg);
            }
        };
        // an exception thrown in the success consumer
        Observable.just(1).subscribe(v -> { throw new IllegalStateException(); }, error);
        // a connect failure: nothing listens on a port just freed
        int port;
        // Binding port 0 takes a free port, and the try block closes the socket, so a connection
        // to that port is normally refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Overrides the @Before address for this test only, and stopServer clears it afterwards.
        System.setProperty("lawfirms.server", "http://127.0.0.1:" + port + "/");
        // The explicit base URL is expected to give way to lawfirms.server. msgs is counted right
        // after subscribe, so this check relies on the refused call failing before subscribe
        // returns.
        RetrofitCreateHelper.createApi(ApiService.class, "https://m.legalwork.example/")
                .LoginAccountPws("1", "2").subscribe(bean -> fail("no reply expected"), error);
        // One message from each failure.
        assertEquals(2, msgs.size());
        for (String msg : msgs) {
            assertNotNull(msg);
            assertFalse(msg.trim().isEmpty());
            // A raw exception text, such as a java.net class name, would count as unreadable here.
            assertFalse(msg, msg.contains("java."));
        }
    }

    @Test
    public void anEncryptedRequestKeepsPortAndQuery_andNoLogHoldsItsParameters() throws Exception {
        // Opened first so that the synchronous execute below gets its reply without waiting.
        release.countDown();
        List<String> logged = Collections.synchronizedList(new ArrayList<>());
        // The java.util.logging logger named after OkHttpClient's class. The handler copies every
        // message into logged.
        Logger okhttpLog = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new Handler() {
            public void publish(LogRecord r) { logged.add(r.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        okhttpLog.addHandler(handler);
        try {
            // addInterceptor appends, so the helper client's own application interceptors see the
            // request before EncryptionInterceptor rewrites it. Any of them that logs the form
            // body fails the check at the end.
            OkHttpClient client = RetrofitCreateHelper.okHttpClient.newBuilder().addInterceptor(new EncryptionInterceptor()).build();
            // The real port and the from=app query must both survive the rewrite.
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/admin/login?from=app";
            client.newCall(new Request.Builder().url(url).post(new FormBody.Builder().add("username", "13812345678").build()).build())
                    .execute().close();
        } finally {
            // Removed in finally so the handler does not collect logs from other tests.
            okhttpLog.removeHandler(handler);
        }
        // Exactly one request must reach the server.
        assertEquals(1, requests.size());
        // The recorded entry keeps the URI with its query, "/api/admin/login?from=app". The added
        // "?" is followed by a body that must start with {"params": instead of the plain form.
        assertTrue(requests.get(0), requests.get(0).startsWith("/api/admin/login?from=app?{\"params\":"));
        // ShadowLog holds android.util.Log output, so both sources of logs are checked together.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        for (String line : logged) {
            // The phone number must not appear in plain form in any logged line.
            assertFalse(line, line.contains("13812345678"));
        }
    }
}
