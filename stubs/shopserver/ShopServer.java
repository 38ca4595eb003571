/*
 * Stand-in for the shop's server, which can't be had here: a small HTTP server (the JDK's
 * HttpServer) that answers the app's API paths by computing each answer from its data files
 * (stubs/shopserver/data/*.json, placeholder images in stubs/shopserver/img/) and the request.
 * Tests and the start command run it in-process on a free loopback port and point
 * init.AppConstants.apiBaseUrl at baseUrl().
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShopServer {

    /** Computes the answer of one path: a model that goes out as JSON, or a {@link Raw}. */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** An answer that is not JSON: an image, a stored file, a web page. */
    public static final class Raw {
        final byte[] body;
        final String type;
        /** Headers sent with it, e.g. Set-Cookie of a login page. */
        public final Map<String, String> headers = new HashMap<>();

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    public static final class Request {
        public final String path;
        /** Query and form parameters, and the text parts of a multipart body. */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The file parts of a multipart body, by part name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    private static final Gson GSON = new Gson();
    private static volatile ShopServer running;

    /** While set, answers wait for it (a test holds them while an activity starts, as a device delivers them after). */
    public volatile java.util.concurrent.CountDownLatch hold;

    /** Requests being answered now: a test waits for none before it ends. */
    public final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new java.util.concurrent.ConcurrentHashMap<>();
    /** Everything a request has asked, newest last: tests read what the app sent. */
    public final java.util.List<Request> log = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            answering.incrementAndGet();
            try {
                handle(exchange);
            } finally {
                answering.decrementAndGet();
            }
        });
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        Endpoints.registerAll(this);
    }

    /** Starts a server on a free loopback port, or returns the one already running. */
    public static synchronized ShopServer start() {
        if (running == null) {
            try {
                ShopServer server = new ShopServer();
                server.http.start();
                running = server;
            } catch (IOException e) {
                throw new IllegalStateException("shop server did not start", e);
            }
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Registers an answer for a path relative to baseUrl(); a path ending in "/" takes all below it.
     * Gives the answer it replaces (e.g. for a test that makes a path fail for a while), or null.
     */
    public Endpoint on(String path, Endpoint endpoint) {
        return endpoints.put(path, endpoint);
    }

    /** Reads a data file of stubs/shopserver/data as JSON. */
    public static JsonElement data(String name) {
        return new JsonParser().parse(new InputStreamReader(resource("data/" + name), StandardCharsets.UTF_8));
    }

    public static InputStream resource(String name) {
        InputStream in = ShopServer.class.getResourceAsStream("/shopserver/" + name);
        if (in == null) {
            throw new IllegalArgumentException("no data file " + name);
        }
        return in;
    }

    private Endpoint find(String path) {
        Endpoint endpoint = endpoints.get(path);
        String prefix = path;
        while (endpoint == null && prefix.contains("/")) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            endpoint = endpoints.get(prefix + "/");
        }
        return endpoint;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Request request = new Request(path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String contentType = request.headers.getOrDefault("content-type", "");
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (contentType.startsWith("multipart/")) {
            Multipart.parse(request, contentType);
        }
        log.add(request);
        java.util.concurrent.CountDownLatch gate = hold;
        if (gate != null) {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        Endpoint endpoint = find(path);
        try {
            Object answer = endpoint == null ? null : endpoint.answer(request);
            if (endpoint == null) {
                status = 404;
                body = "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof Raw) {
                body = ((Raw) answer).body;
                type = ((Raw) answer).type;
                ((Raw) answer).headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(Endpoints.error(500, String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(key, value);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
