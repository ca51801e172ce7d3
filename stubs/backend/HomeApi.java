// Part of the backend stand-in (see ApiServer): the home page's calls.
package backend;

class HomeApi {
    static void register(ApiServer s) {
    }
}
