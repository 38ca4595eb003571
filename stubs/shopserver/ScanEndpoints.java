/*
 * Part of the shop server stand-in (see ShopServer): the scan paths.
 */
package shopserver;

final class ScanEndpoints {
    private ScanEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
