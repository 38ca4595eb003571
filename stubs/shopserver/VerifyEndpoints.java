/*
 * Part of the shop server stand-in (see ShopServer): the verify paths.
 */
package shopserver;

final class VerifyEndpoints {
    private VerifyEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
