/*
 * Part of the shop server stand-in (see ShopServer): the page paths.
 */
package shopserver;

final class PageEndpoints {
    private PageEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
