// Part of the backend stand-in (see ApiServer): the partner calls.
package backend;

class PartnerApi {
    static void register(ApiServer s) {
    }
}
