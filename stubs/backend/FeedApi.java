// Part of the backend stand-in (see ApiServer): the picture-post calls (feed, likes, follows, comments, uploads).
package backend;

class FeedApi {
    static void register(ApiServer s) {
    }
}
