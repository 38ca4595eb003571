/*
 * Part of the shop server stand-in (see ShopServer): the shop's catalogue, read from
 * data/catalog.json: categories with their brands and banners, goods with prices, stock, sales,
 * attributes and images, the installment periods and the flash sales.
 */
package shopserver;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalog {
    static final class Category {
        int id;
        String name;
        List<Brand> brands;
        List<Banner> banners;
    }

    static final class Brand {
        int id;
        String name;
    }

    static final class Banner {
        String img;
        String url;
    }

    static final class Goods {
        String sku_id;
        String name;
        int category_id;
        int brand_id;
        double price;
        double original_price;
        int stock;
        int sales;
        String image;
        List<String> images;
        Map<String, String> attrs;
        /** Goods of one group are SKUs of one product. */
        String group;
    }

    static final class FlashSale {
        String config_id;
        String sku_id;
        double price;
        int left;
        int remaining_seconds;
    }

    List<Category> categories;
    List<Goods> goods;
    List<Integer> stages;
    double monthly_rate;
    List<String> removed_skus;
    List<FlashSale> flash_sales;

    private static Catalog instance;

    static synchronized Catalog get() {
        if (instance == null) {
            instance = new Gson().fromJson(ShopServer.data("catalog.json"), Catalog.class);
        }
        return instance;
    }

    Goods goods(String skuId) {
        for (Goods g : goods) {
            if (g.sku_id.equals(skuId)) {
                return g;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    List<Goods> inCategory(int categoryId) {
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods) {
            if (g.category_id == categoryId) {
                found.add(g);
            }
        }
        return found;
    }

    /** The goods on sale (not removed), best sellers first. */
    List<Goods> bestSellers() {
        List<Goods> found = new ArrayList<>(goods);
        found.removeIf(g -> removed_skus.contains(g.sku_id));
        found.sort((a, b) -> b.sales != a.sales ? Integer.compare(b.sales, a.sales) : a.sku_id.compareTo(b.sku_id));
        return found;
    }

    FlashSale flashSale(String configId) {
        for (FlashSale sale : flash_sales) {
            if (sale.config_id.equals(configId)) {
                return sale;
            }
        }
        return null;
    }

    /** Monthly payment of an amount over the given periods, at the shop's monthly rate. */
    double monthly(double amount, int periods) {
        return Math.round((amount / periods + amount * monthly_rate) * 100) / 100.0;
    }

    /** An image path of the catalogue as a URL of the running server. */
    static String url(ShopServer server, String path) {
        return path == null || path.startsWith("http") ? path : server.baseUrl() + path;
    }
}
