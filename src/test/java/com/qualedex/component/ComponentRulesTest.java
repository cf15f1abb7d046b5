/*
 * Robolectric tests of how HttpRequestClient builds its requests. Each test starts a JDK
 * HttpServer on a free loopback port and points the client at it through a system property. It
 * then sends one GET or POST whose params hold non-ASCII text, a space and an ampersand. The
 * server records the request's method, target, content type and body and answers a fixed JSON, and
 * the test compares that record with the expected request.
 */
package com.qualedex.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.network.HttpResponseCallback;
import com.qualedex.component.network.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentRulesTest {

    /**
     * The server thread writes here while the test thread reads, hence the synchronized add. JUnit
     * makes a new instance per test, so entry 0 is this test's request.
     */
    private final List<String> seen = new ArrayList<>();

    /** The request reaches k3.server's host with the path and query kept: its method, target, content type and body. */
    private String send(boolean post, RequestParams params) throws Exception {
        // Port 0 lets the system choose a free port; a backlog of 0 takes the default.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (seen) {
                // A GET carries no Content-Type, so getFirst returns null and the record holds the
                // text "null".
                seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + "\n" + ex.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
            }
            // The fixed answer makes onSuccess yield "200{\"code\":0}", which the assertion below
            // expects.
            byte[] out = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        System.setProperty(HttpRequestClient.PROPERTY_SERVER, "http://127.0.0.1:" + http.getAddress().getPort());
        // A one-element array lets the anonymous callback hand its result back to this method.
        String[] answer = new String[1];
        HttpResponseCallback callback = new HttpResponseCallback() {
            public void onSuccess(int code, String response) { answer[0] = code + response; }
            public void onFailure(int code, String error) { answer[0] = "failed " + code + error; }
            public void onStart() { }
            public void onProgress(long current, long total, long speed) { }
            public void onFinish() { }
            public void onCancel() { }
        };
        if (post) {
            HttpRequestClient.post(this, "https://app.example/android/User/Login?from=app", params, null, callback);
        } else {
            HttpRequestClient.get(this, "https://app.example/android/product/ProductList", params, null, callback);
        }
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s, idling the main looper each round so that any callbacks posted to
        // it run.
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.clearProperty(HttpRequestClient.PROPERTY_SERVER);
        http.stop(0);
        assertEquals("200{\"code\":0}", answer[0]);
        return seen.get(0);
    }

    /**
     * The key holds UTF-8 text, a space and '&' to test the encoding: the space becomes '+' and
     * '&' becomes "%26".
     */
    private static RequestParams params() {
        RequestParams params = new RequestParams();
        params.put("key", "连衣裙 a&b");
        params.put("page", 1);
        return params;
    }

    @Test
    public void getSendsTheParamsInTheQueryToTheConfiguredServer() throws Exception {
        // For a GET the params go into the query and the body stays empty.
        assertEquals("GET /android/product/ProductList?key=%E8%BF%9E%E8%A1%A3%E8%A3%99+a%26b&page=1\nnull\n", send(false, params()));
    }

    @Test
    public void postSendsAnUrlencodedForm() throws Exception {
        // For a POST without files the params form a url-encoded body, and the query of the given
        // URL is kept.
        assertEquals("POST /android/User/Login?from=app\napplication/x-www-form-urlencoded; charset=UTF-8\n"
                + "key=%E8%BF%9E%E8%A1%A3%E8%A3%99+a%26b&page=1", send(true, params()));
    }

    @Test
    public void postWithAFileSendsMultipart() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        RequestParams params = params();
        params.put("file", file);
        // Splitting at the first two newlines only keeps any newlines in the multipart body within
        // part 3.
        String[] request = send(true, params).split("\n", 3);
        assertTrue(request[1], request[1].startsWith("multipart/form-data; boundary="));
        // The boundary is read from the header after '=', and each delimiter in the body is it
        // prefixed with "--".
        String boundary = "--" + request[1].substring(request[1].indexOf('=') + 1);
        // Fields keep their order, the file part gets its file name and image/png from the .png
        // name, and a final delimiter ending in "--" closes the body.
        assertEquals(boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n连衣裙 a&b\r\n"
                + boundary + "\r\nContent-Disposition: form-data; name=\"page\"\r\n\r\n1\r\n"
                + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: image/png\r\n\r\nPNGDATA\r\n" + boundary + "--\r\n", request[2]);
    }
}
