/*
 * Part of the shop server stand-in (see ShopServer): the app paths, the app config (data/config.json)
 * and the version check (data/version.json). Two server settings, read at each request, switch
 * them: system property shop.tabs=on|off overrides the config's tabsEnabled (native tabs), and
 * shop.version=X overrides the newest version offered.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("config", request -> {
            JsonObject config = ShopServer.data("config.json").getAsJsonObject();
            String tabs = System.getProperty("shop.tabs");
            if (tabs != null) {
                config.addProperty("tabsEnabled", "on".equals(tabs) || "true".equals(tabs));
            }
            JsonArray tabList = config.getAsJsonArray("tabs");
            for (JsonElement tab : tabList) {
                for (String icon : new String[]{"icon", "selectedIcon"}) {
                    JsonObject item = tab.getAsJsonObject();
                    item.addProperty(icon, server.baseUrl() + item.get(icon).getAsString());
                }
            }
            return Endpoints.ok(config);
        });
        server.on("i/app/check_version", request -> {
            JsonObject newest = ShopServer.data("version.json").getAsJsonObject();
            String version = System.getProperty("shop.version", newest.get("version").getAsString());
            String installed = request.param("version");
            if (installed == null || installed.isEmpty()) {
                return Endpoints.error(400, "version is missing");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", version);
            data.put("url", server.baseUrl() + String.format(newest.get("download").getAsString(), version));
            data.put("forceFlag", compare(installed, newest.get("minVersion").getAsString()) < 0 ? 1 : 0);
            return Endpoints.ok(data);
        });
    }

    /** Compares dotted version numbers part by part ("1.10" is after "1.9"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
