// Part of the backend stand-in (see ApiServer): the profile, follow-list, voucher and message calls.
package backend;

class ProfileApi {
    static void register(ApiServer s) {
    }
}
