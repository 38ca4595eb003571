/*
 * Part of the shop server stand-in (see ShopServer): the detail paths.
 */
package shopserver;

final class DetailEndpoints {
    private DetailEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
