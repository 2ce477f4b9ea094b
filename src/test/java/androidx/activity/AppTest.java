/*
 * Base for the activity tests. Each test gets an HTTP server on a free loopback port and the app's
 * main host and cloud-domain URL are pointed at it; the server is stopped afterwards. Tests
 * register replies with answer, and read the app's traffic back through count. They drive the main
 * looper with until or run so the app's callbacks fire while the server thread answers. toast,
 * open and started read back what the app showed or launched.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.BaseApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a test server that answers the paths a test gives it and records each
 * request as "path body".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Concurrent because the server's handler thread reads it while the test thread writes. Keys
     * are paths without the leading slash.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Appended on the server thread and polled from the test thread through count, hence a
     * copy-on-write list.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    HttpServer server;
    String url;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Drops the leading slash, so /cloud/app_init is looked up as "cloud/app_init";
            // getPath carries no query string.
            String path = exchange.getRequestURI().getPath().substring(1);
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.get(path);
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body: an unknown path gets 404 with no body, and a
            // registered empty string gets 200 with no body.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        BaseApp.getInstance().setMainHost(url);
        // Served by the "cloud_domain" entry, which LaunchActivityTest fills with a raw host URL.
        BaseApp.getInstance().cloudDomainUrl = url + "cloud_domain";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Wraps result in the success envelope, e.g. answer("switch", "[]") serves
     * {"code":200,"msg":"ok","result":[]}; raw bodies go into answers directly.
     */
    void answer(String path, String result) {
        answers.put(path, "{\"code\":200,\"msg\":\"ok\",\"result\":" + result + "}");
    }

    /**
     * Matches on the whole "path body" string, so a prefix can pin the path and the start of the
     * JSON body at once.
     */
    long count(String prefix) {
        return requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    /**
     * Runs the main looper (its clock moving 10 ms a round) until the condition holds.
     */
    void until(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds, 5 s of looper clock; the real sleep gives the server and background
        // threads time to respond.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Lets the app run for this long on its clock, with the requests it makes answered meanwhile.
     */
    void run(long ms) throws InterruptedException {
        // Steps of 10 ms rounded up: run(8100) makes 810 rounds, run(15) makes 2.
        for (long t = 0; t < ms; t += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    /**
     * The text of the latest toast (ToastUtils shows it in a view of its own).
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() creates, starts, resumes and makes the activity visible before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Intent started() {
        // Each call removes the intent it returns, so a second call after a single launch gives
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
