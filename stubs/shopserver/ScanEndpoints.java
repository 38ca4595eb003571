/*
 * Part of the shop server stand-in (see ShopServer): the scan paths.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

final class ScanEndpoints {
    private ScanEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("scan/check", ScanEndpoints::check);
    }

    /**
     * The shop URL of a scanned code known to the shop (data/scan_codes.json) as the title; an
     * unknown code gets the shop's message as the subtitle.
     */
    private static Map<String, Object> check(ShopServer.Request request) {
        String code = request.param("code");
        if (code == null || code.isEmpty()) {
            throw new IllegalArgumentException("no code");
        }
        JsonObject data = ShopServer.data("scan_codes.json").getAsJsonObject();
        JsonElement url = data.getAsJsonObject("codes").get(code);
        if (url == null) {
            String message = data.get("unknown_message").getAsString();
            Map<String, Object> answer = Endpoints.error(404, message);
            answer.put("subtitle", message);
            return answer;
        }
        Map<String, Object> answer = Endpoints.error(0, "ok");
        answer.put("titleInfo", Collections.singletonMap("text", url.getAsString()));
        return answer;
    }
}
