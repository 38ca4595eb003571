/*
 * Part of the shop server stand-in (see ShopServer): the detail paths. The detail of a SKU (the
 * other SKUs of its group to choose from, the installment stages), its flash sale, the order
 * confirmation that answers the URL of an order page, and the two pages (detail, order).
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DetailEndpoints {
    /** The code the app reads as "the goods do not exist or were removed". */
    static final int UNAVAILABLE = -9999;

    private DetailEndpoints() {
    }

    static void register(ShopServer server) {
        Catalog catalog = Catalog.get();
        server.on("goods/detail", request -> {
            Catalog.Goods goods = available(catalog, request.param("sku_id"));
            if (goods == null) {
                return Endpoints.error(UNAVAILABLE, "商品不存在或已下架");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", goods.name);
            data.put("stockStatus", goods.stock > 0 ? "1" : "0");
            if (goods.original_price > goods.price) {
                data.put("exclusiveText", "分期专享");
                data.put("cheapText", "立省￥" + text(goods.original_price - goods.price));
            }
            List<String> images = new ArrayList<>();
            for (String image : goods.images) {
                images.add(Catalog.url(server, image));
            }
            data.put("images", images);
            data.put("price", text(goods.price));
            int longest = catalog.stages.get(catalog.stages.size() - 1);
            data.put("instruction", "月供低至￥" + text(catalog.monthly(goods.price, longest)) + " x" + longest + "期");
            data.put("stages", stages(catalog, goods.price));
            data.put("defaultStageIndex", catalog.stages.size() - 1);
            data.put("detailUrl", server.baseUrl() + "goods/page?sku_id=" + goods.sku_id);
            List<String> texts = new ArrayList<>();
            goods.attrs.forEach((key, value) -> texts.add(key + "：" + value));
            data.put("texts", texts);
            data.put("titleGroups", titleGroups(catalog, goods));
            return Endpoints.ok(data);
        });
        server.on("goods/flash_sale", request -> {
            Catalog.FlashSale sale = sale(catalog, request.param("sku_id"), request.param("config_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("remainingSeconds", sale.remaining_seconds);
            data.put("price", "￥" + text(sale.price));
            data.put("leftCount", sale.left);
            data.put("stages", stages(catalog, sale.price));
            data.put("defaultStageIndex", catalog.stages.size() - 1);
            return Endpoints.ok(data);
        });
        server.on("goods/confirm", request -> {
            Catalog.Goods goods = available(catalog, request.param("sku_id"));
            int periods = request.intParam("fenqi", 0);
            String configId = request.param("config_id");
            if (goods == null || goods.stock == 0 || !catalog.stages.contains(periods)) {
                throw new IllegalArgumentException("cannot order sku " + request.param("sku_id") + " over " + periods);
            }
            if (configId != null && !configId.isEmpty()) {
                sale(catalog, goods.sku_id, configId);
            }
            // The order's page, as ConfirmResponse reads it: the url at the top level.
            Map<String, Object> answer = Endpoints.error(0, "ok");
            answer.put("url", server.baseUrl() + "goods/order?sku_id=" + goods.sku_id + "&fenqi=" + periods
                    + "&user_info_id=" + request.intParam("user_info_id", 0)
                    + (configId == null || configId.isEmpty() ? "" : "&config_id=" + configId));
            return answer;
        });
        server.on("goods/page", request -> {
            Catalog.Goods goods = available(catalog, request.param("sku_id"));
            StringBuilder html = new StringBuilder("<html><head><title>商品详情</title></head><body>");
            if (goods == null) {
                html.append("<p>商品不存在或已下架</p>");
            } else {
                html.append("<h3>").append(goods.name).append("</h3><ul>");
                goods.attrs.forEach((key, value) -> html.append("<li>").append(key).append("：").append(value).append("</li>"));
                html.append("</ul>");
                for (String image : goods.images) {
                    html.append("<img src=\"").append(Catalog.url(server, image)).append("\"/>");
                }
            }
            return page(html);
        });
        server.on("goods/order", request -> {
            Catalog.Goods goods = available(catalog, request.param("sku_id"));
            int periods = request.intParam("fenqi", 0);
            if (goods == null || !catalog.stages.contains(periods)) {
                return page(new StringBuilder("<html><head><title>确认订单</title></head><body><p>订单无效</p>"));
            }
            String configId = request.param("config_id");
            double price = configId == null ? goods.price : sale(catalog, goods.sku_id, configId).price;
            return page(new StringBuilder("<html><head><title>确认订单</title></head><body><p>").append(goods.name)
                    .append("</p><p>￥").append(text(price)).append("</p><p>月供￥")
                    .append(text(catalog.monthly(price, periods))).append(" x").append(periods).append("期</p>"));
        });
    }

    /** The goods of a SKU, or null when it is unknown or was removed. */
    private static Catalog.Goods available(Catalog catalog, String skuId) {
        return skuId == null || catalog.removed_skus.contains(skuId) ? null : catalog.goods(skuId);
    }

    /** The flash sale of a SKU; an unknown one fails the request (the app shows "removed"). */
    private static Catalog.FlashSale sale(Catalog catalog, String skuId, String configId) {
        Catalog.FlashSale sale = configId == null ? null : catalog.flashSale(configId);
        if (sale == null || !sale.sku_id.equals(skuId) || available(catalog, skuId) == null) {
            throw new IllegalArgumentException("no flash sale " + configId + " of sku " + skuId);
        }
        return sale;
    }

    /** One PriceInfo a stage: the monthly payment and the count shown after "x", e.g. "12期". */
    private static List<Map<String, Object>> stages(Catalog catalog, double price) {
        List<Map<String, Object>> stages = new ArrayList<>();
        for (int periods : catalog.stages) {
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("price", catalog.monthly(price, periods));
            stage.put("count", periods + "期");
            stages.add(stage);
        }
        return stages;
    }

    /**
     * The SKUs of the goods' group to choose from: one TitleGroup for each attribute in which they
     * differ, one item a SKU, labelled with its value of that attribute.
     */
    private static List<Map<String, Object>> titleGroups(Catalog catalog, Catalog.Goods goods) {
        List<Catalog.Goods> skus = new ArrayList<>();
        for (Catalog.Goods other : catalog.goods) {
            if (goods.group != null && goods.group.equals(other.group) && available(catalog, other.sku_id) != null) {
                skus.add(other);
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (String key : goods.attrs.keySet()) {
            List<Map<String, Object>> items = new ArrayList<>();
            boolean differ = false;
            for (Catalog.Goods sku : skus) {
                differ |= !goods.attrs.get(key).equals(sku.attrs.get(key));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("skuId", sku.sku_id);
                item.put("name", sku.attrs.get(key));
                item.put("selected", sku == goods);
                item.put("available", sku.stock > 0);
                items.add(item);
            }
            if (differ) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", key);
                group.put("items", items);
                groups.add(group);
            }
        }
        return groups;
    }

    /** A price as the shop writes it: 1999, 2398.8. */
    private static String text(double amount) {
        return Endpoints.money(Math.round(amount * 100) / 100.0);
    }

    private static ShopServer.Raw page(StringBuilder html) {
        return Endpoints.html(html.append("</body></html>").toString());
    }
}
