package com.melmera.zmzjzh;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.melmera.zmzjzh.http.MeiYanApi;
import com.melmera.zmzjzh.http.RetrofitApi;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The tests' own local back end, and waiting for background work. */
public final class TestSupport {
    private TestSupport() {
    }

    /** A server on 127.0.0.1 that both base URL settings point at. */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        // Port 0 lets the system choose any free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        RetrofitApi.baseUrl = MeiYanApi.baseUrl = server.url("/").toString();
        return server;
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    public static RecordedRequest request(MockWebServer server) throws InterruptedException {
        return server.takeRequest(10, TimeUnit.SECONDS);
    }

    /** Runs the main looper until cond holds; background threads need real time. */
    public static void idleUntil(BooleanSupplier cond) throws InterruptedException {
        // Gives up after 15 seconds of wall time, checking every 20 ms. The first idle runs before
        // the first check, so work already posted counts.
        long deadline = System.currentTimeMillis() + 15_000;
        shadowOf(getMainLooper()).idle();
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
