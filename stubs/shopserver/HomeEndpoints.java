/*
 * Part of the shop server stand-in (see ShopServer): the home paths.
 */
package shopserver;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
