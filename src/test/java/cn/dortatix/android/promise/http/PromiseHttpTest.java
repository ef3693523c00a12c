/*
 * Tests PromiseHttp against a local JDK HttpServer that records each incoming request body and
 * exchange, then answers with the current status and an empty body. Each test sends one request
 * through the helper, which pumps the Robolectric main looper until a callback fires. It then
 * asserts on what the server saw, on which callback ran, or on the HttpLog entries.
 */
package cn.dortatix.android.promise.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.client.HttpResponseException;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PromiseHttpTest {

    private HttpServer server;
    private PromiseHttp http;
    /**
     * Status the server returns; a test may change it before sending.
     */
    private int status = 201;
    /**
     * Volatile because the server thread writes these fields and the test thread reads them.
     */
    private volatile HttpExchange exchange;
    private volatile byte[] received;
    private PromiseResponse response;
    private Throwable failure;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the URL below reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the request body one byte at a time until the stream returns -1.
            for (int b; (b = ex.getRequestBody().read()) != -1; ) {
                body.write(b);
            }
            received = body.toByteArray();
            exchange = ex;
            // A length of -1 sends the headers with no response body.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        http = new PromiseHttp("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Idling the main looper runs the handler callbacks queued to it; the loop waits at most about
     * 1000 × 10 ms, roughly ten seconds, before the test asserts anyway.
     */
    private void send(PromiseRequest request) throws InterruptedException {
        http.send(request, r -> response = r, t -> failure = t);
        for (int i = 0; i < 1000 && response == null && failure == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void formBodyAndMergedHeaders() throws Exception {
        http.getSharedHeaders().put("X-Shared", "s");
        http.getSharedHeaders().put("X-Both", "shared");
        PromiseBodyRequest request = new PromiseBodyRequest("/items?v=2", PromiseRequest.Method.POST);
        request.getHeaders().put("X-Both", "own");
        // Trace: "gone" is cleared, the second "a" replaces the first, and removing "c" and an
        // absent key leaves a=2 and b=3.
        request.withBodyParam("gone", "x");
        request.clearBodyParams();
        request.withBodyParam("a", "1");
        request.withBodyParam("a", "2");
        Map<String, Object> params = new HashMap<>();
        params.put("b", 3);
        params.put("c", 4);
        request.withBodyParams(params);
        send(request.removeBodyParam("c", "missing"));

        assertEquals("/items?v=2", exchange.getRequestURI().toString());
        assertEquals("s", exchange.getRequestHeaders().getFirst("X-Shared"));
        // The request's own header replaces the shared one of the same name, so it is sent once.
        assertEquals(Arrays.asList("own"), exchange.getRequestHeaders().get("X-Both"));
        // Compared as sets because the params come from a HashMap with no fixed order.
        String[] form = new String(received, UTF_8).split("&");
        assertEquals(new HashSet<>(Arrays.asList("a=2", "b=3")), new HashSet<>(Arrays.asList(form)));
    }

    @Test
    public void rawBodyIsSentAsUtf8Text() throws Exception {
        send(new PromiseBodyRequest("/raw", PromiseRequest.Method.PUT).withRawBody("价格 é"));

        assertEquals("PUT", exchange.getRequestMethod());
        assertEquals("价格 é", new String(received, UTF_8));
    }

    @Test
    public void binaryBodyIsSentAsItsBytes() throws Exception {
        byte[] bytes = {0, -1, 1, 127, -128};
        send(new PromiseBodyRequest("/bin", PromiseRequest.Method.POST).withBinaryBody(bytes));

        assertArrayEquals(bytes, received);
    }

    @Test
    public void errorStatusReachesOnFailureOnly() throws Exception {
        status = 500;
        send(new PromiseBodyRequest("/fail", PromiseRequest.Method.POST));

        assertNull(response);
        // A 500 reply arrives as an HttpResponseException carrying the status.
        assertEquals(500, ((HttpResponseException) failure).getStatusCode());
    }

    @Test
    public void httpLogWritesRequestAndResponseLines() throws Exception {
        send(new PromiseBodyRequest("/items?v=2", PromiseRequest.Method.POST));

        assertEquals("POST /items?v=2", ShadowLog.getLogsForTag("HttpLog").get(0).msg);
        assertEquals("201 /items?v=2", ShadowLog.getLogsForTag("HttpLog").get(1).msg);
    }
}
