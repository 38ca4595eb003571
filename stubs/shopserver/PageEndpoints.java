/*
 * Part of the shop server stand-in (see ShopServer): the web pages the app shows (the tabs' pages,
 * the login page and the pages other answers link to), plain HTML with a <title> and links, many
 * of them lorrora:// routes of the app. The pages and their links are in data/pages.json; the home
 * page adds the best-selling goods of the catalogue and the city of its city_id, the account page
 * the logged-in user; i/goods/SKU, i/category/ID and i/activity/NAME are made from the catalogue.
 * Logging in sets the cookie "user" (the users are those of withdraw.json). An unknown page, city,
 * goods or category gets the page "页面不存在".
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PageEndpoints {
    private PageEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("i/", request -> page(server, request));
        server.on("download/", request -> new ShopServer.Raw(new byte[0], "application/vnd.android.package-archive"));
    }

    private static ShopServer.Raw page(ShopServer server, ShopServer.Request request) {
        JsonObject data = ShopServer.data("pages.json").getAsJsonObject();
        JsonObject page = data.getAsJsonObject("pages").getAsJsonObject(request.path);
        String user = Endpoints.user(request);
        StringBuilder body = new StringBuilder();
        List<String[]> links = new ArrayList<>();
        String title = page == null ? null : page.get("title").getAsString();
        String cookie = null;
        if (page != null) {
            for (JsonElement link : page.getAsJsonArray("links")) {
                JsonArray pair = link.getAsJsonArray();
                links.add(new String[]{pair.get(0).getAsString(), pair.get(1).getAsString()});
            }
        }
        if ("i/qushop/index".equals(request.path)) {
            String cityId = request.param("city_id");
            JsonElement city = cityId == null ? null : data.getAsJsonObject("cities").get(cityId);
            if (cityId != null && city == null) {
                return notFound("没有这个城市: " + cityId);
            }
            body.append("<p>城市: ").append(city == null ? "全国" : city.getAsString()).append("</p>");
            addBestSellers(links, data.get("home_goods").getAsInt());
        } else if ("i/my/index".equals(request.path) && user != null) {
            body.append("<p>用户: ").append(user).append("</p>");
            links.remove(0);
        } else if ("i/login".equals(request.path)) {
            for (Map.Entry<String, JsonElement> known : ShopServer.data("withdraw.json").getAsJsonObject()
                    .getAsJsonObject("users").entrySet()) {
                links.add(new String[]{"以 " + known.getKey() + " 登录", "i/login/submit?user=" + known.getKey()});
            }
        } else if ("i/login/submit".equals(request.path)) {
            if (!ShopServer.data("withdraw.json").getAsJsonObject().getAsJsonObject("users").has(request.param("user"))) {
                return notFound("没有这个用户: " + request.param("user"));
            }
            title = "登录成功";
            cookie = "user=" + request.param("user") + "; Path=/";
            links.add(new String[]{"返回我的", "lorrora://mainpage?pagetab=my_lorrora"});
        } else if ("i/logout".equals(request.path)) {
            cookie = "user=; Path=/; Max-Age=0";
        } else if (request.path.startsWith("i/category/")) {
            Catalog.Category category = Catalog.get().category(parse(request.path.substring("i/category/".length())));
            if (category == null) {
                return notFound("没有这个分类");
            }
            title = category.name;
            for (Catalog.Goods goods : Catalog.get().inCategory(category.id)) {
                links.add(new String[]{goods.name, "lorrora://goods_detail?sku_id=" + goods.sku_id});
            }
        } else if (request.path.startsWith("i/goods/")) {
            // The goods' page that the goods list links: its price, and its detail screen in the app.
            Catalog.Goods goods = Catalog.get().goods(request.path.substring("i/goods/".length()));
            if (goods == null || Catalog.get().removed_skus.contains(goods.sku_id)) {
                return notFound("没有这个商品");
            }
            title = goods.name;
            body.append("<p>￥").append(goods.price).append("</p>");
            links.add(new String[]{"分期购买", "lorrora://goods_detail?sku_id=" + goods.sku_id});
        } else if (request.path.startsWith("i/activity/")) {
            title = "活动专场";
            addBestSellers(links, data.get("home_goods").getAsInt());
        }
        if (title == null) {
            return notFound(request.path);
        }
        ShopServer.Raw raw = html(server, title, body.toString(), links);
        if (cookie != null) {
            raw.headers.put("Set-Cookie", cookie);
        }
        return raw;
    }

    private static void addBestSellers(List<String[]> links, int count) {
        List<Catalog.Goods> goods = Catalog.get().bestSellers();
        for (Catalog.Goods g : goods.subList(0, Math.min(count, goods.size()))) {
            links.add(new String[]{g.name + " ￥" + g.price, "lorrora://goods_detail?sku_id=" + g.sku_id});
        }
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static ShopServer.Raw notFound(String what) {
        return html(null, "页面不存在", "<p>" + what + "</p>", new ArrayList<>());
    }

    private static ShopServer.Raw html(ShopServer server, String title, String body, List<String[]> links) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(title).append("</title></head><body><h1>").append(title).append("</h1>").append(body).append("<ul>");
        for (String[] link : links) {
            // Paths of this server become absolute links; other schemes stay as they are.
            String href = link[1].matches("^[a-z]+:.*") ? link[1] : server.baseUrl() + link[1];
            html.append("<li><a href=\"").append(href.replace("&", "&amp;")).append("\">").append(link[0]).append("</a></li>");
        }
        html.append("</ul></body></html>");
        return Endpoints.html(html.toString());
    }
}
