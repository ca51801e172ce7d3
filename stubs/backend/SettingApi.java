// Part of the backend stand-in (see ApiServer): the settings calls (feedback, real name).
package backend;

class SettingApi {
    static void register(ApiServer s) {
    }
}
