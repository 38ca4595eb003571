/*
 * Part of the shop server stand-in (see ShopServer): the app paths.
 */
package shopserver;

final class AppEndpoints {
    private AppEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
