// Part of the backend stand-in (see ApiServer): the account calls (sign-in, codes, passwords, the user).
package backend;

class AccountApi {
    static void register(ApiServer s) {
    }
}
