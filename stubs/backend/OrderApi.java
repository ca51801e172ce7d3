// Part of the backend stand-in (see ApiServer): the order, points and game calls.
package backend;

class OrderApi {
    static void register(ApiServer s) {
    }
}
