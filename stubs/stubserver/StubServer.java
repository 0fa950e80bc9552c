/*
 * Stand-in for the app's API server (AppUrls.shopApiUrl, newsApiUrl and cdnBaseUrl), which can't be
 * had here. Written for this project: a small HTTP server on a loopback port (the JDK's HttpServer
 * and Gson) that answers the paths the app's requests name, in the JSON envelope that the app's
 * ApiResponse reads ({"status", "message", "devMessage", "result"}). Each answer is computed from
 * the small data files in stubs/stubserver/data and from what earlier calls stored (Store).
 * Run it by itself with `main` (port as first argument, 0 or none for a free one), or from tests
 * with StubServer.start(0).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One route's work: returns the envelope's result, or throws ApiError for another status. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** An answer with a status other than 200, in the same envelope. */
    public static class ApiError extends Exception {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a handler sees of one request. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final String token;
        public final List<String> groups = new ArrayList<>();
        public final Store store;
        /** The request body as sent, and its Content-Type (for multipart uploads). */
        public byte[] bytes = new byte[0];
        public String contentType;

        Call(String method, String path, Map<String, String> query, JsonObject body, String token, Store store) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
            this.store = store;
        }

        /** A parameter from the query, else from the JSON body; null when absent. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String group(int i) {
            return groups.get(i - 1);
        }

        /** The user that the request's token belongs to; 401 as the app expects otherwise. */
        public Store.User user() throws ApiError {
            Store.User user = store.userByToken(token);
            if (user == null) {
                throw new ApiError(401, "无效的token");
            }
            return user;
        }
    }

    /** An answer sent as it is (file bytes, an upload service's own JSON), not in the envelope. */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] bytes;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", contentType);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Test hook: forget every account and everything done since the start (a new store). */
    public void freshStore() {
        store = new Store(new Data());
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    public volatile Store store;

    private StubServer(int port) throws IOException {
        freshStore();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        AccountApi.register(this);
        SystemApi.register(this);
        MineApi.register(this);
        UpdateApi.register(this);
        QuestionApi.register(this);
        PaperApi.register(this);
        StudyApi.register(this);
        LiveApi.register(this);
        NewsApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to point the app at, ending in a slash as AppUrls' fields do. */
    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Adds a route. method null answers any method (for requests that set none); pattern is a
     * regular expression over the path with repeated slashes folded, its groups handed on.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pattern), handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] bytes = readAll(ex.getRequestBody());
            String raw = new String(bytes, StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (!raw.trim().isEmpty()) {
                if (type != null && type.contains("x-www-form-urlencoded")) {
                    query.putAll(parseQuery(raw));
                } else if (type == null || !type.startsWith("multipart/")) {
                    JsonElement parsed = new JsonParser().parse(raw);
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                }
            }
            Call call = new Call(ex.getRequestMethod(), path, query, body,
                    ex.getRequestHeaders().getFirst("token"), store);
            call.bytes = bytes;
            call.contentType = type;
            Route route = match(call);
            if (route == null) {
                throw new ApiError(404, "no such path: " + path);
            }
            Object result;
            synchronized (call.store) {
                result = route.handler.handle(call);
            }
            if (result instanceof Raw) {
                ((Raw) result).send(ex);
                return;
            }
            envelope.addProperty("status", 200);
            envelope.addProperty("message", "success");
            envelope.addProperty("devMessage", "");
            envelope.add("result", GSON.toJsonTree(result));
        } catch (ApiError e) {
            envelope.addProperty("status", e.status);
            envelope.addProperty("message", e.getMessage());
            envelope.addProperty("devMessage", "");
            envelope.add("result", null);
        } catch (RuntimeException e) {
            envelope.addProperty("status", 500);
            envelope.addProperty("message", String.valueOf(e));
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route match(Call call) {
        for (Route route : routes) {
            if (route.method != null && !route.method.equalsIgnoreCase(call.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(call.path);
            if (m.matches()) {
                for (int i = 1; i <= m.groupCount(); i++) {
                    call.groups.add(decode(m.group(i)));
                }
                return route;
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(decode(pair), "");
            } else {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return s == null ? null : URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
