// Replaces the app's business backend (the Retrofit interfaces in api.* / payee.api.* and the ktor paths
// /api/public/..., /usermanagement/api/..., /acquisition/api/...) and its Keycloak token endpoint, on 127.0.0.1.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Plain JDK HTTP server; start() gives the base URL ("http://127.0.0.1:PORT/"), store() the state to seed. */
public final class BackendServer {
    static final Gson GSON = new Gson();
    private static HttpServer server;
    private static Store store;
    private static String baseUrl;

    public static synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        store = new Store();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        route("/auth/", new AuthHandler(store));
        route("/api/public/", new UserHandler(store));
        route("/usermanagement/api/", new UserHandler(store));
        route("/acquisition/api/", new AccountHandler(store));
        route("/payment/api/", new PaymentHandler(store));
        route("/debug/api/", new DebugHandler(store));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public static synchronized Store store() {
        return store;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        store = null;
    }

    /** Runs the server alone: seeds one user (args: email password) and prints the base URL. */
    public static void main(String[] args) throws IOException {
        String url = start();
        if (args.length >= 2) System.out.println("user " + store.addUser(args[0], args[1]).id);
        System.out.println(url);
    }

    interface Handler {
        Reply handle(Req req);
    }

    private static void route(String prefix, Handler handler) {
        server.createContext(prefix, exchange -> {
            Reply reply;
            try {
                Req req = new Req(exchange);
                synchronized (store) {
                    reply = handler.handle(req);
                }
            } catch (RuntimeException e) {
                reply = Reply.error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
            }
            if (reply == null) reply = Reply.error(404, "NOT_FOUND", exchange.getRequestURI().getPath());
            byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
            exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
            exchange.close();
        });
    }

    /** A request: method, path segments after the context prefix, query / form fields, JSON body, bearer. */
    static final class Req {
        final String method;
        final String[] seg;
        final Map<String, String> params = new HashMap<>();
        final JsonElement body;
        final String bearer;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String prefix = ex.getHttpContext().getPath();
            String rest = ex.getRequestURI().getRawPath().substring(prefix.length());
            seg = Arrays.stream(rest.split("/")).filter(s -> !s.isEmpty()).map(BackendServer::decode).toArray(String[]::new);
            parseForm(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) { parseForm(text); body = null; }
            else body = text.isBlank() ? null : JsonParser.parseString(text);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            bearer = auth == null || auth.isBlank() ? null : auth.replaceFirst("^Bearer ", "");
        }

        private void parseForm(String raw) {
            if (raw == null) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }

        boolean is(String m, String... path) {
            if (!method.equals(m) || path.length != seg.length) return false;
            for (int i = 0; i < path.length; i++) if (!path[i].equals("*") && !path[i].equals(seg[i])) return false;
            return true;
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String str(String key) {
            JsonElement e = obj().get(key);
            return e == null || e.isJsonNull() ? params.get(key) : e.getAsString();
        }
    }

    static final class Reply {
        final int code;
        final String body;
        /** Where a redirect (3xx) sends the client. */
        String location;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body == null ? null : body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        }

        static Reply ok(Object body) { return new Reply(body == null ? 204 : 200, body); }

        static Reply error(int code, String status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", status);
            o.addProperty("message", message);
            return new Reply(code, o);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
