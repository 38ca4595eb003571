/*
 * Part of the shop server stand-in (see ShopServer): the search paths.
 */
package shopserver;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
