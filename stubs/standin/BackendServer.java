/*
 * Stand-in for the app's backend server, which cannot be had here. A small HTTP server on this
 * machine's loopback: it answers only the endpoints the app calls, from the data it was seeded
 * with (seed.json) and what it is sent, kept in memory. Requests and replies are DES-wrapped the
 * way BaseApplicationInterceptor does it, with the same key (CommonConstants).
 */
package standin;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.utils.DesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    /** One endpoint: answers a call with a JSON reply (a JsonElement or a String). */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** A reply that is not JSON (a picture ...): its bytes, sent with the given content type. */
    public static class Binary {
        final String contentType;
        final byte[] bytes;

        public Binary(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class Route {
        final boolean open;
        final boolean secretReply;
        final Endpoint endpoint;

        Route(boolean open, boolean secretReply, Endpoint endpoint) {
            this.open = open;
            this.secretReply = secretReply;
            this.endpoint = endpoint;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Store store;
    private final HttpServer server;

    public BackendServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** The server for the app's API_ENDPOINT (its port), seeded from seed.json, with every area's endpoints. */
    public static BackendServer forEndpoint(String apiEndpoint) throws IOException {
        BackendServer server = new BackendServer(URI.create(apiEndpoint).getPort(), Store.seeded());
        Endpoints.registerAll(server);
        return server;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** An endpoint that needs a valid access_token. */
    public void route(String method, String path, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(false, false, endpoint));
    }

    /** An endpoint anyone may call (login, captcha, version check ...). */
    public void open(String method, String path, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(true, false, endpoint));
    }

    /** An endpoint whose reply the app expects DES-wrapped. */
    public void secret(String method, String path, boolean open, Endpoint endpoint) {
        routes.put(method + " " + path, new Route(open, true, endpoint));
    }

    /** Every path under a prefix (paths with ids or names in them). */
    public void prefix(String method, String pathPrefix, boolean open, Endpoint endpoint) {
        prefixRoutes.put(method + " " + pathPrefix, new Route(open, false, endpoint));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private Route find(String method, String path) {
        Route route = routes.get(method + " " + path);
        if (route != null) {
            return route;
        }
        for (Map.Entry<String, Route> entry : prefixRoutes.entrySet()) {
            if ((method + " " + path).startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        Binary binary = null;
        try {
            Call call = new Call(exchange, readAll(exchange.getRequestBody()), store);
            Route route = find(call.method(), call.path());
            if (route == null) {
                status = 404;
                reply = Call.failure("404", "no such endpoint: " + call.path()).toString();
            } else if (!route.open && call.userId() == null) {
                reply = Call.failure(String.valueOf(CommonConstants.ERROR_CODE_LOGIN_CONFLICT),
                        "not logged in").toString();
            } else {
                Object answer = route.endpoint.handle(call);
                binary = answer instanceof Binary ? (Binary) answer : null;
                reply = answer instanceof JsonElement ? answer.toString() : String.valueOf(answer);
                if (route.secretReply) {
                    JsonObject sealed = new JsonObject();
                    sealed.addProperty(CommonConstants.ENCRYPT_KEY,
                            DesUtils.encryptDES(reply, CommonConstants.USER_DATA_SECRET_KEY));
                    reply = sealed.toString();
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = Call.failure("500", String.valueOf(e)).toString();
        }
        byte[] bytes = binary != null ? binary.bytes : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                binary != null ? binary.contentType : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
