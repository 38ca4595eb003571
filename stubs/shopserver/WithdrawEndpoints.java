/*
 * Part of the shop server stand-in (see ShopServer): the withdraw (白条 取现) paths, from
 * data/withdraw.json. The user is the one named by the request's cookie "user" (set by the shop's
 * login pages in the web view); without a known one the caller is a guest. The plans of an amount
 * are computed from the periods, the handling fee rate and the monthly service rate.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WithdrawEndpoints {
    private static final java.util.concurrent.atomic.AtomicInteger ORDERS = new java.util.concurrent.atomic.AtomicInteger();

    private WithdrawEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("withdraw/info", request -> info(server, user(request)));
        server.on("withdraw/plans", request -> plans(request));
        server.on("withdraw/order", request -> order(server, request));
    }

    private static JsonObject data() {
        return ShopServer.data("withdraw.json").getAsJsonObject();
    }

    /** The logged-in user's record, or null for a guest. */
    private static JsonObject user(ShopServer.Request request) {
        String name = Endpoints.user(request);
        JsonObject users = data().getAsJsonObject("users");
        return name != null && users.has(name) ? users.getAsJsonObject(name) : null;
    }

    private static Map<String, Object> info(ShopServer server, JsonObject user) {
        JsonObject data = data();
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("maxAmount", String.valueOf(user == null ? data.get("guest_limit").getAsDouble()
                : user.get("limit").getAsDouble()));
        account.put("suggestions", data.get("suggestions"));
        account.put("bindAccountUrl", server.baseUrl() + data.get("bind_account_url").getAsString());
        account.put("certifyUrl", server.baseUrl() + data.get("certify_url").getAsString());
        account.put("accountHelpUrl", server.baseUrl() + data.get("account_help_url").getAsString());
        account.put("loggedIn", user != null);
        account.put("loginUrl", server.baseUrl() + data.get("login_url").getAsString());
        if (user != null && user.has("account_no")) {
            account.put("accountNo", user.get("account_no").getAsString());
            account.put("accountName", user.get("account_name").getAsString());
        }
        return Endpoints.ok(account);
    }

    private static boolean knownSku(String skuId) {
        for (JsonElement suggestion : data().getAsJsonArray("suggestions")) {
            if (suggestion.getAsJsonObject().get("name").getAsString().equals(skuId)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> plans(ShopServer.Request request) {
        if (!knownSku(request.param("sku_id"))) {
            return Endpoints.error(404, "no such sku");
        }
        JsonObject data = data();
        double amount = Double.parseDouble(request.param("price"));
        JsonObject activity = data.getAsJsonObject("activity");
        boolean inActivity = amount >= activity.get("min_amount").getAsDouble();
        double feeRate = data.get("fee_rate").getAsDouble()
                * (inActivity ? activity.get("fee_discount").getAsDouble() : 1);
        double monthlyRate = data.get("monthly_rate").getAsDouble();
        List<Map<String, Object>> goods = new ArrayList<>();
        int preselected = 0;
        for (JsonElement element : amount > 0 ? data.getAsJsonArray("periods") : new com.google.gson.JsonArray()) {
            int periods = element.getAsInt();
            if (periods == data.get("preselected_periods").getAsInt()) {
                preselected = goods.size();
            }
            double serviceFee = round(amount * monthlyRate);
            double payment = round(amount / periods + serviceFee);
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("title", periods + "期");
            plan.put("monthlyPrice", Endpoints.money(payment));
            plan.put("fenqi", String.valueOf(periods));
            plan.put("fee", round(amount * feeRate));
            plan.put("amount", payment);
            plan.put("serviceFee", Endpoints.money(serviceFee));
            goods.add(plan);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("title", inActivity ? activity.get("name").getAsString() : "");
        page.put("count", preselected);
        page.put("goods", goods);
        Map<String, Object> answer = Endpoints.error(0, "ok");
        answer.put("page", page);
        return answer;
    }

    private static Map<String, Object> order(ShopServer server, ShopServer.Request request) {
        JsonObject user = user(request);
        if (user == null) {
            throw new IllegalArgumentException("not logged in");
        }
        double amount = Double.parseDouble(request.param("price"));
        double limit = Math.floor(user.get("limit").getAsDouble() / 100) * 100;
        boolean knownPeriods = false;
        for (JsonElement periods : data().getAsJsonArray("periods")) {
            knownPeriods |= periods.getAsString().equals(request.param("fenqi"));
        }
        if (!knownSku(request.param("sku_id")) || !knownPeriods || amount < 100 || amount > limit || amount % 100 != 0) {
            throw new IllegalArgumentException("no such withdrawal");
        }
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("content", server.baseUrl() + data().get("order_url").getAsString() + "?order=W" + ORDERS.incrementAndGet()
                + "&amount=" + (int) amount + "&fenqi=" + request.param("fenqi"));
        return Endpoints.ok(payload);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
