/*
 * Part of the shop server stand-in (see ShopServer): the search paths.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(ShopServer server) {
        server.on("category/list", request -> Endpoints.ok(categoryList(server)));
        server.on("category/tree", request -> categoryTree());
        server.on("search/hot", request -> hotKeywords());
        server.on("search", request -> search(server, request));
        server.on("cate/attr", SearchEndpoints::attributes);
    }

    /** The category screen's list: each category with its first banner and its brands. */
    private static List<Map<String, Object>> categoryList(ShopServer server) {
        Catalog catalog = Catalog.get();
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Catalog.Category category : catalog.categories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(category.id));
            item.put("name", category.name);
            if (!category.banners.isEmpty()) {
                item.put("banner", Catalog.url(server, category.banners.get(0).img));
                item.put("bannerUrl", category.banners.get(0).url);
            }
            List<Map<String, Object>> brands = new ArrayList<>();
            for (Catalog.Brand brand : category.brands) {
                Map<String, Object> child = new LinkedHashMap<>();
                // A brand of the grid lists the goods of its category and brand.
                child.put("id", String.valueOf(category.id));
                child.put("name", brand.name);
                child.put("brand", brand.name);
                for (Catalog.Goods goods : catalog.inCategory(category.id)) {
                    if (goods.brand_id == brand.id) {
                        child.put("img", Catalog.url(server, goods.image));
                        break;
                    }
                }
                brands.add(child);
            }
            item.put("children", brands);
            categories.add(item);
        }
        return categories;
    }

    /** The expandable category list: a group a category, an option a brand. */
    private static Map<String, Object> categoryTree() {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Catalog.Category category : Catalog.get().categories) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (Catalog.Brand brand : category.brands) {
                Map<String, Object> option = new LinkedHashMap<>();
                option.put("id", String.valueOf(brand.id));
                option.put("label", brand.name);
                option.put("value", brand.name);
                options.add(option);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", String.valueOf(category.id));
            group.put("title", category.name);
            group.put("code", String.valueOf(category.id));
            group.put("options", options);
            groups.add(group);
        }
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("groups", groups);
        return tree;
    }

    /** Goods a page of the goods list; a shorter page is the last. */
    private static final int PAGE_SIZE = 30;
    /** The parameters of a search that are not goods attributes. */
    private static final List<String> SEARCH_PARAMS = Arrays.asList("keywords", "cate_id", "brand", "min_price",
            "max_price", "order", "page", "platform");

    /** The hot keywords of data/hot_search.json, as the module group the search screen reads. */
    private static Map<String, Object> hotKeywords() {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("type", 0);
        group.put("items", ShopServer.data("hot_search.json"));
        return group;
    }

    /**
     * A page of the goods list: by keywords (every word in the goods' name) or by
     * category (a category id, or a brand id as its sub-category), with the brand, price range and
     * attributes (attribute name = value) asked, in the order asked.
     */
    private static Map<String, Object> search(ShopServer server, ShopServer.Request request) {
        String keywords = request.param("keywords");
        List<Catalog.Goods> found = keywords == null ? inCategory(request.param("cate_id")) : saleable(Catalog.get().goods);
        if (found == null) {
            return Endpoints.error(404, "no such category");
        }
        int page = request.intParam("page", 1);
        String order = request.params.getOrDefault("order", "normal");
        if (page < 1 || !Arrays.asList("normal", "sale_desc", "price_asc", "price_desc").contains(order)) {
            return Endpoints.error(400, "bad page or order");
        }
        String brand = request.param("brand");
        int min = request.intParam("min_price", 0);
        int max = request.intParam("max_price", 0);
        List<Catalog.Goods> goods = new ArrayList<>();
        for (Catalog.Goods g : found) {
            boolean matches = brand == null || brand.isEmpty() || brand.equals(brand(g.brand_id).name)
                    || brand.equals(String.valueOf(g.brand_id));
            for (String word : keywords == null ? new String[0] : keywords.trim().toLowerCase().split("\\s+")) {
                matches &= g.name.toLowerCase().contains(word);
            }
            matches &= (min <= 0 || g.price >= min) && (max <= 0 || g.price <= max);
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                matches &= SEARCH_PARAMS.contains(param.getKey()) || param.getValue().equals(g.attrs.get(param.getKey()));
            }
            if (matches) {
                goods.add(g);
            }
        }
        if (order.equals("sale_desc")) {
            goods.sort((a, b) -> Integer.compare(b.sales, a.sales));
        } else if (order.startsWith("price_")) {
            goods.sort((a, b) -> order.equals("price_asc") ? Double.compare(a.price, b.price) : Double.compare(b.price, a.price));
        }
        int periods = Collections.max(Catalog.get().stages);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Catalog.Goods g : goods.subList(Math.min(goods.size(), (page - 1) * PAGE_SIZE), Math.min(goods.size(), page * PAGE_SIZE))) {
            double monthly = Catalog.get().monthly(g.price, periods);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", g.name);
            row.put("amount", Endpoints.money(monthly));
            row.put("unit", String.valueOf(periods));
            row.put("perDay", Endpoints.money(Math.round(monthly / 30 * 100) / 100.0));
            row.put("imageUrl", Catalog.url(server, g.image));
            row.put("brandLogoUrl", "");
            // The link the list opens: the goods' web page.
            row.put("image", server.baseUrl() + "i/goods/" + g.sku_id);
            rows.add(row);
        }
        // The list reads its goods beside the code, not under data.
        Map<String, Object> answer = Endpoints.ok(null);
        answer.put("goods", rows);
        return answer;
    }

    /**
     * The filters of a category list: its goods' attributes with their values, and the brands of
     * the category as its sub-categories.
     */
    private static Map<String, Object> attributes(ShopServer.Request request) {
        List<Catalog.Goods> goods = inCategory(request.param("cate_id"));
        if (goods == null) {
            return Endpoints.error(404, "no such category");
        }
        Map<String, List<Map<String, Object>>> values = new LinkedHashMap<>();
        for (Catalog.Goods g : goods) {
            for (Map.Entry<String, String> attr : g.attrs.entrySet()) {
                List<Map<String, Object>> items = values.computeIfAbsent(attr.getKey(), k -> new ArrayList<>());
                if (items.stream().noneMatch(item -> item.get("id").equals(attr.getValue()))) {
                    items.add(idName(attr.getValue(), attr.getValue()));
                }
            }
        }
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> attr : values.entrySet()) {
            Map<String, Object> category = idName(attr.getKey(), attr.getKey());
            category.put("filters", attr.getValue());
            categories.add(category);
        }
        List<Map<String, Object>> subCategories = new ArrayList<>();
        for (Catalog.Brand brand : category(request.param("cate_id")).brands) {
            subCategories.add(idName(String.valueOf(brand.id), brand.name));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("categories", categories);
        data.put("filters", subCategories);
        return Endpoints.ok(data);
    }

    /** The goods on sale of a category id or of a brand id (a sub-category), or null if neither. */
    private static List<Catalog.Goods> inCategory(String id) {
        Catalog.Category category = category(id);
        if (category == null) {
            return null;
        }
        List<Catalog.Goods> goods = saleable(Catalog.get().inCategory(category.id));
        goods.removeIf(g -> !id.equals(String.valueOf(category.id)) && !id.equals(String.valueOf(g.brand_id)));
        return goods;
    }

    /** The category of a category id or of one of its brands' ids. */
    private static Catalog.Category category(String id) {
        for (Catalog.Category category : Catalog.get().categories) {
            if (String.valueOf(category.id).equals(id)
                    || category.brands.stream().anyMatch(brand -> String.valueOf(brand.id).equals(id))) {
                return category;
            }
        }
        return null;
    }

    private static List<Catalog.Goods> saleable(List<Catalog.Goods> goods) {
        List<Catalog.Goods> found = new ArrayList<>(goods);
        found.removeIf(g -> Catalog.get().removed_skus.contains(g.sku_id));
        return found;
    }

    private static Catalog.Brand brand(int id) {
        for (Catalog.Category category : Catalog.get().categories) {
            for (Catalog.Brand brand : category.brands) {
                if (brand.id == id) {
                    return brand;
                }
            }
        }
        throw new IllegalStateException("no brand " + id);
    }

    private static Map<String, Object> idName(String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }
}
