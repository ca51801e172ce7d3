// Part of the backend stand-in (see ApiServer): the profile, follow-list, voucher and message calls.
// Follows live only in users[].focusIds: fans of X are the users whose focusIds hold X; a row is mutual when both
// follow each other. page.focusStatus: 0 own page, 1 followed, 2 followed both ways, 3 not followed. A remark the
// viewer set (remarks) is shown in place of the nickname. A voucher is spent once an order holds its id (voucherId);
// spent or expired ones are not listed. Messages (db.messages): {id, userId (who receives it), category (1 comment,
// 2 like, 3 system), createTime (ms); 1/2: fromUserId, talkId, comments (the comment text, or the like notice);
// 3: title, content, imageUrl}; answers derive nickname/icon from the sender, imageUrl/content from the talk.
// Lists paged by lastId give the 10 records after that id, newest first.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ProfileApi {
    static void register(ApiServer s) {
        s.on("page", c -> {
            JSONObject me = c.user();
            JSONObject u = target(c, "queryUserId");
            int id = u.getIntValue("id");
            JSONObject page = new JSONObject();
            page.put("icon", c.url(u.getString("icon")));
            page.put("nickname", name(me, u));
            page.put("signContent", u.getString("signContent"));
            page.put("userAccount", u.getString("userAccount"));
            page.put("age", u.getString("age"));
            page.put("sex", u.getIntValue("sex"));
            page.put("fansNum", fans(c.db(), id).size());
            page.put("focusStatus", me == u ? 0 : !follows(me, id) ? 3 : follows(u, me.getIntValue("id")) ? 2 : 1);
            page.put("bindQQ", u.getString("qqOpenId") != null);
            page.put("bindWeixin", u.getString("wechatOpenId") != null);
            JSONArray albums = new JSONArray();
            for (Object url : u.getJSONArray("backgroundImages")) {
                albums.add(new JSONObject().fluentPut("imageUrl", c.url((String) url)));
            }
            page.put("userInfoAlbums", albums);
            return page;
        });
        s.on("relation", c -> {
            JSONObject me = c.user();
            int myId = me.getIntValue("id");
            List<JSONObject> users = new ArrayList<>();
            if ("fans".equals(c.str("relation"))) {
                users = fans(c.db(), myId);
            } else {
                for (Object id : me.getJSONArray("focusIds")) {
                    users.add(0, c.db().user((Integer) id));
                }
            }
            int size = Math.max(c.num("pageSize"), 1), from = (Math.max(c.num("pageNumber"), 1) - 1) * size;
            JSONArray rows = new JSONArray();
            for (JSONObject u : users.subList(Math.min(from, users.size()), Math.min(from + size, users.size()))) {
                int id = u.getIntValue("id");
                rows.add(new JSONObject().fluentPut("userId", id).fluentPut("icon", c.url(u.getString("icon")))
                        .fluentPut("nickname", name(me, u)).fluentPut("age", u.getString("age"))
                        .fluentPut("sex", u.getIntValue("sex")).fluentPut("mutual", follows(me, id) && follows(u, myId)));
            }
            return new JSONObject().fluentPut("relationList", rows);
        });
        s.on("remarkName", c -> {
            JSONObject u = target(c, "remarkUserId");
            c.user().getJSONObject("remarks").put(u.getString("id"), c.need("remarkName", "请输入备注名"));
            return null;
        });
        s.on("sign", c -> {
            c.user().put("signContent", c.need("personSign", "签名不能为空"));
            return null;
        });
        s.on("backgroundImage", c -> {
            JSONArray urls = new JSONArray();
            for (String url : c.need("backgroundImages", "您还没有添加图片").split(",")) {
                if (!url.isEmpty()) {
                    urls.add(url);
                }
            }
            c.user().put("backgroundImages", urls);
            return null;
        });
        s.on("getActivity", c -> {
            int userId = c.num("userId");
            List<JSONObject> joined = new ArrayList<>();
            for (JSONObject g : c.db().groupPurchases) {
                JSONArray joins = g.getJSONArray("joinUserIds");
                if (g.getIntValue("colonelUserId") == userId || joins != null && joins.contains(userId)) {
                    joined.add(g);
                }
            }
            JSONArray rows = new JSONArray();
            for (JSONObject g : page(joined, c.str("lastId"))) {
                JSONObject store = Db.find(c.db().stores, "storeNo", g.getString("storeNo"));
                rows.add(new JSONObject().fluentPut("id", g.getIntValue("id")).fluentPut("imageUrl", c.url(g.getString("image")))
                        .fluentPut("title", g.getString("title")).fluentPut("beginTime", g.getLongValue("beginTime"))
                        .fluentPut("endTime", g.getLongValue("endTime")).fluentPut("distance", HomeApi.distance(c, store)));
            }
            return new JSONObject().fluentPut("activityList", rows);
        });
        s.on("getUserVoucher", c -> vouchers(c, null));
        s.on("getAvailableVoucher", c -> {
            JSONObject g = Db.find(c.db().groupPurchases, "id", c.num("groupPurchaseId"));
            if (g == null) {
                throw new ApiServer.ApiError("团购不存在");
            }
            return vouchers(c, g);
        });
        s.on("getCategoryList", c -> {
            JSONObject me = c.user();
            JSONArray rows = new JSONArray();
            for (JSONObject m : messages(c, c.num("category"))) {
                JSONObject from = c.db().user(m.getIntValue("fromUserId"));
                JSONObject talk = Db.find(c.db().talks, "id", m.get("talkId"));
                JSONArray albums = talk == null ? null : talk.getJSONArray("albums");
                rows.add(new JSONObject().fluentPut("id", m.getIntValue("id")).fluentPut("createTime", m.getLongValue("createTime"))
                        .fluentPut("icon", from == null ? null : c.url(from.getString("icon")))
                        .fluentPut("nickname", from == null ? null : name(me, from)).fluentPut("comments", m.getString("comments"))
                        .fluentPut("content", talk == null ? null : talk.getString("content"))
                        .fluentPut("imageUrl", albums == null || albums.isEmpty() ? null : c.url(albums.getString(0))));
            }
            return new JSONObject().fluentPut("list", rows);
        });
        s.on("getSystemCategoryList", c -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : messages(c, 3)) {
                rows.add(new JSONObject().fluentPut("id", m.getIntValue("id")).fluentPut("title", m.getString("title"))
                        .fluentPut("content", m.getString("content")).fluentPut("imageUrl", c.url(m.getString("imageUrl")))
                        .fluentPut("createTime", m.getLongValue("createTime")));
            }
            return new JSONObject().fluentPut("list", rows);
        });
    }

    private static JSONObject target(Call c, String key) {
        JSONObject u = c.db().user(c.num(key));
        if (u == null) {
            throw new ApiServer.ApiError("用户不存在");
        }
        return u;
    }

    static boolean follows(JSONObject user, int id) {
        return user.getJSONArray("focusIds").contains(id);
    }

    static List<JSONObject> fans(Db db, int id) {
        List<JSONObject> fans = new ArrayList<>();
        for (JSONObject u : db.users) {
            if (follows(u, id)) {
                fans.add(u);
            }
        }
        return fans;
    }

    /** The name the viewer sees: the remark the viewer gave, else the nickname. */
    static String name(JSONObject viewer, JSONObject u) {
        String remark = viewer == null ? null : viewer.getJSONObject("remarks").getString(u.getString("id"));
        return remark != null ? remark : u.getString("nickname");
    }

    /** The records after lastId (all when it is empty), newest (highest id) first, 10 at most. */
    private static List<JSONObject> page(List<JSONObject> records, String lastId) {
        List<JSONObject> sorted = new ArrayList<>(records);
        sorted.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("id")).reversed());
        int last = lastId == null || lastId.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(lastId);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : sorted) {
            if (r.getIntValue("id") < last && out.size() < 10) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<JSONObject> messages(Call c, int category) {
        int me = c.user().getIntValue("id");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject m : c.db().messages) {
            if (m.getIntValue("userId") == me && m.getIntValue("category") == category) {
                mine.add(m);
            }
        }
        return page(mine, c.str("lastId"));
    }

    /** The user's unspent, unexpired vouchers; for a group purchase only those its store and price allow. */
    private static JSONObject vouchers(Call c, JSONObject group) {
        JSONObject me = c.user();
        JSONObject store = group == null ? null : Db.find(c.db().stores, "storeNo", group.getString("storeNo"));
        JSONArray rows = new JSONArray();
        for (JSONObject v : c.db().vouchers) {
            int scene = v.getIntValue("sceneType");
            if (v.getIntValue("userId") != me.getIntValue("id") || v.getLongValue("expiryDate") < System.currentTimeMillis()
                    || Db.find(c.db().orders, "voucherId", v.getIntValue("id")) != null) {
                continue;
            }
            if (group != null && (scene == 1 && store.getIntValue("storeType") != 2 || scene == 2 && store.getIntValue("storeType") != 1
                    || scene > 2 && !group.getString("storeNo").equals(v.getString("storeNo"))
                    || group.getBigDecimal(me.getIntValue("sex") == 1 ? "manPrice" : "womenPrice").compareTo(v.getBigDecimal("thresholdPrice")) < 0)) {
                continue;
            }
            JSONObject row = (JSONObject) v.clone();
            JSONObject own = Db.find(c.db().stores, "storeNo", v.getString("storeNo"));
            row.put("storeName", own == null ? null : own.getString("storeName"));
            rows.add(row);
        }
        return new JSONObject().fluentPut("vouchers", rows);
    }
}
