/*
 * Runs an OkHttp client carrying BearerInterceptor against a loopback server that records each
 * request's Authorization header and replies with a status the test sets. The session store is a
 * dynamic proxy placed in the DI cache, so the interceptor reads the token field through getToken
 * and clears it through logout. The single test walks one sequence: a 200 carrying the token, a
 * 401 and then a 403 that each clear it, and finally a signed-out call.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.data.FilialMapper;
import app.di.scoped.InstanceProvider;
import app.repository.UserSessionStore;
import app.scheduling.AppSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The interceptor sends the stored token, and a 401 or 403 answer logs the session out. */
@RunWith(RobolectricTestRunner.class)
public class BearerInterceptorTest {
    /**
     * One entry per request in arrival order, or null when the header is absent; the test reads
     * entries by index 0 to 3.
     */
    private final List<String> headers = new ArrayList<>();
    private int status;
    private String token = "t1";
    private HttpServer server;
    private OkHttpClient client;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // getFirst gives null when the header is missing, which is what the signed-out check
            // relies on.
            headers.add(exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // The session store the container hands out, with only the two calls the interceptor makes.
        UserSessionStore store = (UserSessionStore) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{UserSessionStore.class},
                (proxy, method, args) -> {
                    // All other methods of the proxy return null.
                    if (method.getName().equals("logout")) token = null;
                    return method.getName().equals("getToken") ? token : null;
                });
        // The provider is replaced in the shared DI root before the client is built and called, so
        // the interceptor's lookups find this store.
        FilialMapper.diManager.secondaryCache.userSessionStoreProvider = (app.di.scoped.Provider) new InstanceProvider<>(store);
        client = new OkHttpClient.Builder().addInterceptor(new BearerInterceptor(new AppSchedulers())).build();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private int call() throws Exception {
        // The handler answers any path the same way; this user path is simply the one requested.
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/mobile_api/v1/user";
        return client.newCall(new Request.Builder().url(url).build()).execute().code();
    }

    @Test
    public void tokenIsSentAndUnauthorizedOrForbiddenClearsTheSession() throws Exception {
        status = 200;
        call();
        assertEquals("Bearer t1", headers.get(0));
        assertEquals("t1", token);
        // The token goes to the server only, never to the crash reporter's log.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().noneMatch(l -> l.msg.contains("t1")));

        status = 401;
        assertEquals(401, call());
        // The 401 made the interceptor call logout, so the proxy's token is now null.
        assertNull(token);

        token = "t2";
        status = 403;
        call();
        // The 403 request still carried the token set just before it; the clearing follows the
        // answer.
        assertEquals("Bearer t2", headers.get(2));
        assertNull(token);

        // Signed out: no header goes out.
        status = 200;
        call();
        assertNull(headers.get(3));
    }
}
