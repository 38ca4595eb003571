/*
 * Part of the shop server stand-in (see ShopServer): the upload paths.
 */
package shopserver;

final class UploadEndpoints {
    private UploadEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
