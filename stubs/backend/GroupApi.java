// Part of the backend stand-in (see ApiServer): the group-buying and store calls.
package backend;

class GroupApi {
    static void register(ApiServer s) {
    }
}
