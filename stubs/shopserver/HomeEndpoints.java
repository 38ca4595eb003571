/*
 * Part of the shop server stand-in (see ShopServer): the home paths. The home modules come from
 * data/home.json (links, ads, sections, product groups by sku), filled in with the catalogue's
 * goods and banners; the recommendations are the catalogue's goods, best sellers first, page by page.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("home", request -> home(server));
        server.on("home/recommend", request -> recommend(server, request.intParam("page", 1)));
    }

    private static Map<String, Object> home(ShopServer server) {
        JsonObject data = ShopServer.data("home.json").getAsJsonObject();
        Catalog catalog = Catalog.get();
        JsonObject home = new JsonObject();
        home.add("title", data.get("category_link"));
        home.addProperty("subtitle", catalog.bestSellers().get(0).name);
        home.add("summary", data.get("popup_ad"));
        home.add("meta", data.get("message"));
        home.add("extras", data.get("float_ad"));
        home.add("topic", data.get("topic"));
        JsonArray carousels = new JsonArray();
        JsonArray cells = new JsonArray();
        for (Catalog.Category category : catalog.categories) {
            for (Catalog.Banner banner : category.banners) {
                JsonObject item = new JsonObject();
                item.addProperty("img", banner.img);
                item.addProperty("url", banner.url);
                carousels.add(item);
            }
            JsonObject cell = new JsonObject();
            cell.addProperty("title", category.name);
            cell.addProperty("img", catalog.inCategory(category.id).get(0).image);
            cell.addProperty("url", "i/category/" + category.id);
            cells.add(cell);
        }
        JsonObject all = new JsonObject();
        all.addProperty("title", "全部分类");
        all.addProperty("img", "img/goods_green.png");
        all.addProperty("url", "lorrora://goods_cate");
        cells.add(all);
        home.add("carouselData", carousels);
        home.add("groups", cells);
        home.add("sections", data.get("sections"));
        home.add("groupedModules", data.get("groupedModules"));
        return Endpoints.ok(resolve(server, home, null));
    }

    private static Map<String, Object> recommend(ShopServer server, int page) {
        int size = ShopServer.data("home.json").getAsJsonObject().get("recommend_page_size").getAsInt();
        Catalog catalog = Catalog.get();
        List<Catalog.Goods> goods = catalog.bestSellers();
        List<Map<String, Object>> columns = new ArrayList<>();
        int months = Collections.max(catalog.stages);
        for (int i = Math.max(page - 1, 0) * size; i < Math.min(page * size, goods.size()); i++) {
            Catalog.Goods g = goods.get(i);
            Map<String, Object> column = new LinkedHashMap<>();
            column.put("id", String.valueOf(i + 1));
            column.put("productId", g.sku_id);
            column.put("image", Catalog.url(server, g.image));
            column.put("name", g.name);
            column.put("vendorPrice", Endpoints.money(g.original_price));
            column.put("maxFenqiMonth", months);
            column.put("perPay", catalog.monthly(g.price, months));
            column.put("h5Link", "lorrora://goods_detail?sku_id=" + g.sku_id);
            columns.add(column);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("columns", columns);
        return Endpoints.ok(data);
    }

    /**
     * Fills the data file's shorthands in: a sku of a "products" list becomes the product's map,
     * "start_in"/"end_in" (seconds from now) become "startTime"/"endTime", and paths of this
     * server ("img/…", "i/…") become its URLs.
     */
    private static JsonElement resolve(ShopServer server, JsonElement element, String key) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                array.add("products".equals(key) && item.isJsonPrimitive()
                        ? product(server, item.getAsString()) : resolve(server, item, null));
            }
            return array;
        }
        if (element.isJsonObject()) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if ("start_in".equals(entry.getKey()) || "end_in".equals(entry.getKey())) {
                    Date time = new Date(System.currentTimeMillis() + entry.getValue().getAsLong() * 1000);
                    object.addProperty("start_in".equals(entry.getKey()) ? "startTime" : "endTime",
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));
                } else {
                    object.add(entry.getKey(), resolve(server, entry.getValue(), entry.getKey()));
                }
            }
            return object;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            return text.startsWith("img/") || text.startsWith("i/") ? new JsonPrimitive(server.baseUrl() + text) : element;
        }
        return element;
    }

    private static JsonElement product(ShopServer server, String skuId) {
        Catalog catalog = Catalog.get();
        Catalog.Goods g = catalog.goods(skuId);
        int months = Collections.max(catalog.stages);
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("wname", g.name);
        product.put("image", Catalog.url(server, g.image));
        product.put("url", "lorrora://goods_detail?sku_id=" + g.sku_id);
        product.put("promotion_price", Endpoints.money(g.price));
        product.put("vendor_price", Endpoints.money(g.original_price));
        product.put("isVendorPriceShow", g.original_price > g.price ? "1" : "0");
        product.put("per_pay", Endpoints.money(catalog.monthly(g.price, months)));
        product.put("max_fenqi_month", months);
        product.put("stocks", String.valueOf(g.stock));
        List<Map<String, String>> tags = new ArrayList<>();
        if (g.stock > 0 && g.stock < 5) {
            tags.add(tag("#FF5A27", "仅剩" + g.stock + "件"));
        }
        if (g.original_price > g.price) {
            tags.add(tag("#F64335", "直降"));
        }
        product.put("allnum", tags);
        return new Gson().toJsonTree(product);
    }

    private static Map<String, String> tag(String color, String name) {
        Map<String, String> tag = new LinkedHashMap<>();
        tag.put("tag_color", color);
        tag.put("tag_name", name);
        return tag;
    }
}
