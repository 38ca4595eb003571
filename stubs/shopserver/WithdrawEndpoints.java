/*
 * Part of the shop server stand-in (see ShopServer): the withdraw paths.
 */
package shopserver;

final class WithdrawEndpoints {
    private WithdrawEndpoints() {
    }

    static void register(ShopServer server) {
    }
}
