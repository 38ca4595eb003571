/*
 * Part of the shop server stand-in (see ShopServer): the pay paths.
 */
package shopserver;

final class PayEndpoints {
    private PayEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
