/*
 * Part of the shop server stand-in (see ShopServer): registers the answer of every path the app
 * calls, and the answer shapes they share.
 */
package shopserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Endpoints {
    /** Files the app uploaded, by the name they are served under (files/NAME). */
    static final Map<String, byte[]> STORED = new ConcurrentHashMap<>();

    private Endpoints() {
    }

    static void registerAll(ShopServer server) {
        server.on("img/", request -> new ShopServer.Raw(ShopServer.readAll(
                ShopServer.resource("img/" + request.path.substring("img/".length()))), "image/png"));
        server.on("files/", request -> {
            byte[] file = STORED.get(request.path.substring("files/".length()));
            return file == null ? error(404, "no such file") : new ShopServer.Raw(file, "application/octet-stream");
        });
        AppEndpoints.register(server);
        PageEndpoints.register(server);
        SearchEndpoints.register(server);
        DetailEndpoints.register(server);
        PayEndpoints.register(server);
        UploadEndpoints.register(server);
        VerifyEndpoints.register(server);
        ScanEndpoints.register(server);
        WithdrawEndpoints.register(server);
        HomeEndpoints.register(server);
    }

    /** Stores an uploaded file and gives the URL it is served under. */
    static String store(ShopServer server, String name, byte[] content) {
        String stored = System.nanoTime() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        STORED.put(stored, content);
        return server.baseUrl() + "files/" + stored;
    }

    static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = error(0, "ok");
        answer.put("data", data);
        return answer;
    }

    /** The user named by the request's cookie "user" (set by the shop's login pages), or null. */
    static String user(ShopServer.Request request) {
        for (String cookie : request.headers.getOrDefault("cookie", "").split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && "user".equals(pair[0]) && !pair[1].isEmpty()) {
                return pair[1];
            }
        }
        return null;
    }

    /** A web page of the shop. */
    static ShopServer.Raw html(String html) {
        return new ShopServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** An amount as the shop writes it: 30, 99.9, 1696.67. */
    static String money(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
