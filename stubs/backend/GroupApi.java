// Part of the backend stand-in (see ApiServer): the group-buying and store calls. A group purchase's places are split
// by sex: each id in joinUserIds takes one of the men's places when that user's sex is 1, else one of the women's.
// A store's reviews are its evaluated orders (db.orders, see OrderApi): an order that carries "star" (1..5), "context"
// and "commentTime" (ms), as the order evaluation (submitComment) leaves them; a review's id is its orderNo.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupApi {
    static final int PAGE = 10;

    static void register(ApiServer s) {
        s.on("fuzzySearchList", c -> {
            String key = c.str("keywords") == null ? "" : c.str("keywords").trim();
            JSONObject me = c.userOrNull();
            List<Map<String, String>> list = new ArrayList<>();
            if ("1".equals(c.str("searchType"))) {
                for (JSONObject st : c.db().stores) {
                    if (has(st.getString("storeName"), key) || has(st.getString("storeAddress"), key)) {
                        list.add(texts(pick(st, "storeName", "storeType", "storeNo").fluentPut("image", c.url(st.getString("imageUrl")))
                                .fluentPut("distance", HomeApi.distance(c, st))));
                    }
                }
            } else if ("2".equals(c.str("searchType"))) {
                for (JSONObject u : c.db().users) {
                    if (u != me && (has(u.getString("nickname"), key) || key.equals(u.getString("userAccount")))) {
                        list.add(texts(pick(u, "id", "age", "nickname").fluentPut("icon", c.url(u.getString("icon")))
                                .fluentPut("isFocus", me != null && me.getJSONArray("focusIds").contains(u.getInteger("id")) ? 1 : 0)
                                .fluentPut("isFans", me != null && u.getJSONArray("focusIds").contains(me.getInteger("id")) ? 1 : 0)));
                    }
                }
            } else {
                for (JSONObject g : c.db().groupPurchases) {
                    if (open(g) && has(g.getString("title"), key)) {
                        list.add(texts(pick(g, "id", "title", "beginTime", "endTime", "manPrice").fluentPut("image", c.url(g.getString("image")))
                                .fluentPut("womentPrice", g.get("womenPrice"))));
                    }
                }
            }
            return Map.of("list", list);
        });
        // isRecommend "1": the groups with places left for the asker's sex, soonest first; otherwise by sortrule,
        // order "0" reversing it. storeType "" is every kind of store.
        s.on("getGroupList", c -> {
            boolean male = "male".equals(c.str("gender"));
            String storeType = c.str("storeType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : c.db().groupPurchases) {
                JSONObject store = store(c, g.getString("storeNo"));
                int[] joined = {OrderApi.joined(c.db(), g, true), OrderApi.joined(c.db(), g, false)};
                if (!open(g) || storeType != null && !storeType.isEmpty() && !storeType.equals(store.getString("storeType"))
                        || "1".equals(c.str("isRecommend")) && joined[male ? 0 : 1] >= g.getIntValue(male ? "manNum" : "womenNum")) {
                    continue;
                }
                rows.add(pick(g, "id", "title", "setMealId", "manNum", "womenNum", "manPrice").fluentPut("image", c.url(g.getString("image")))
                        .fluentPut("womentPrice", g.get("womenPrice")).fluentPut("beginTime", g.getString("beginTime"))
                        .fluentPut("endTime", g.getString("endTime")).fluentPut("dimension", store.getString("dimension"))
                        .fluentPut("longitude", store.getString("longitude")).fluentPut("distance", HomeApi.distance(c, store))
                        .fluentPut("manJoin", joined[0]).fluentPut("womenJoin", joined[1]).fluentPut("joinNum", joined[0] + joined[1]));
            }
            rows.sort(Comparator.comparingDouble(r -> switch (String.valueOf(c.str("sortrule"))) {
                case "distance" -> r.getString("distance") == null ? Double.MAX_VALUE : r.getDoubleValue("distance");
                case "createtime" -> -r.getIntValue("id");
                case "join_num" -> -r.getIntValue("joinNum");
                case "price" -> r.getDoubleValue(male ? "manPrice" : "womentPrice");
                default -> r.getLongValue("beginTime");
            }));
            if ("0".equals(c.str("order"))) {
                Collections.reverse(rows);
            }
            int size = Math.max(1, c.num("pageSize")), from = Math.max(0, c.num("pageNumber") - 1) * size;
            return new JSONObject().fluentPut("groupPurchases", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        });
        s.on("getGroupPurchaseInfo", c -> {
            JSONObject g = group(c, c.num("id")), store = store(c, g.getString("storeNo")), meal = Db.find(c.db().setMeals, "id", g.get("setMealId"));
            JSONObject me = c.userOrNull(), colonel = c.db().user(g.getIntValue("colonelUserId"));
            JSONObject p = pick(g, "id", "title", "storeNo", "setMealId", "manNum", "womenNum", "beginTime", "endTime", "manPrice", "womenPrice")
                    .fluentPut("star", star(c, store).toPlainString()).fluentPut("mobile", store.getString("storeMobile"))
                    .fluentPut("setMealName", meal.getString("name")).fluentPut("marketPrice", meal.getBigDecimal("marketPrice"))
                    .fluentPut("groupRefund", "拼团开始前可申请退款").fluentPut("groupContexts", g.getJSONArray("groupContext"));
            p.putAll(pick(store, "storeName", "storeAddress", "storeType"));
            if (colonel != null) {
                p.fluentPut("sex", colonel.getString("sex")).fluentPut("icon", c.url(colonel.getString("icon")))
                        .fluentPut("nickname", colonel.getString("nickname")).fluentPut("fansNum", fans(c, colonel));
            }
            JSONArray members = new JSONArray();
            for (Object id : OrderApi.list(g, "joinUserIds")) {
                JSONObject u = c.db().user((Integer) id);
                members.add(new JSONObject().fluentPut("id", id).fluentPut("sex", u.getString("sex")).fluentPut("icon", c.url(u.getString("icon"))));
            }
            boolean join = me != null && OrderApi.list(g, "joinUserIds").contains(me.getInteger("id"));
            OrderApi.settle(c.db());
            JSONObject order = me == null ? null : c.db().orders.stream().filter(o -> o.getIntValue("status") == 1
                    && o.getIntValue("userId") == me.getIntValue("id") && o.getIntValue("groupPurchaseId") == g.getIntValue("id")).findFirst().orElse(null);
            boolean male = me != null && me.getIntValue("sex") == 1;
            String remark = order != null ? null : join ? "您已参团" : g.getLongValue("beginTime") <= System.currentTimeMillis() ? "拼团已开始"
                    : OrderApi.joined(c.db(), g, male) >= g.getIntValue(male ? "manNum" : "womenNum") ? (male ? "男生" : "女生") + "名额已满" : null;
            return new JSONObject().fluentPut("groupPurchase", p).fluentPut("groupAlbums", albums(c, g.getString("image"), store))
                    .fluentPut("joyUserInfos", members).fluentPut("distance", HomeApi.distance(c, store))
                    .fluentPut("havaColonel", colonel != null).fluentPut("join", join).fluentPut("permissionsOrder", remark == null)
                    .fluentPut("remark", remark).fluentPut("confirmOlder", order == null ? null : pick(order, "orderNo", "payment", "createTime"));
        });
        // A partner grabs a group purchase that has no colonel yet, and becomes its colonel.
        s.on("grabGroup", c -> {
            JSONObject me = c.user();
            if (!"1".equals(me.getString("partnerStatus"))) {
                throw new ApiServer.ApiError("您还不是部落合伙人");
            }
            JSONObject g = group(c, c.num("id"));
            boolean free = g.getIntValue("colonelUserId") == 0 && g.getLongValue("beginTime") > System.currentTimeMillis();
            if (free) {
                g.put("colonelUserId", me.getIntValue("id"));
            }
            return Map.of("grabSuccess", free, "desc", free ? "请在开团前到店带团" : "该团已有团长或已开始");
        });
        s.on("getSetMealDetailInfo", c -> {
            JSONObject meal = Db.find(c.db().setMeals, "id", c.num("setMealId"));
            if (meal == null) {
                throw new ApiServer.ApiError("套餐不存在");
            }
            return new JSONObject().fluentPut("setMealDetails", meal.getJSONArray("setMealDetails"));
        });
        s.on("getStoreInfo", c -> {
            JSONObject store = store(c, c.str("storeNo"));
            JSONArray groups = new JSONArray();
            for (JSONObject g : c.db().groupPurchases) {
                if (open(g) && store.getString("storeNo").equals(g.getString("storeNo"))) {
                    groups.add(pick(g, "id", "title", "beginTime", "endTime", "manNum", "womenNum").fluentPut("imageUrl", c.url(g.getString("image"))));
                }
            }
            return new JSONObject().fluentPut("groupPurchases", groups).fluentPut("storeAlbums", albums(c, store.getString("imageUrl"), store))
                    .fluentPut("joyPartStore", pick(store, "storeName", "storeAddress", "storeMobile").fluentPut("start", star(c, store).toPlainString()));
        });
        // lastId "" is the first page; otherwise the page after the review with that id.
        s.on("getStoreComment", c -> {
            JSONObject store = store(c, c.str("storeNo"));
            List<JSONObject> all = reviews(c, store.getString("storeNo"));
            int from = 0;
            while (c.str("lastId") != null && !c.str("lastId").isEmpty() && from < all.size()
                    && !all.get(from++).getString("orderNo").equals(c.str("lastId"))) {
            }
            JSONArray rows = new JSONArray();
            for (JSONObject e : all.subList(from, Math.min(from + PAGE, all.size()))) {
                JSONObject u = c.db().user(e.getIntValue("userId"));
                rows.add(new JSONObject().fluentPut("id", e.getString("orderNo")).fluentPut("icon", c.url(u.getString("icon")))
                        .fluentPut("nickname", u.getString("nickname")).fluentPut("context", e.getString("context"))
                        .fluentPut("createTime", e.getLongValue("commentTime")).fluentPut("star", e.getDoubleValue("star")));
            }
            return new JSONObject().fluentPut("star", star(c, store)).fluentPut("count", all.size()).fluentPut("comments", rows);
        });
        // The colonels of the group purchases in the stores of a city (every city when none is sent), by the number of
        // groups they lead, then good reviews (4 stars and up) of those groups, then fans.
        s.on("getColonelRanking", c -> {
            String city = c.str("city");
            Map<Integer, int[]> counts = new HashMap<>();
            for (JSONObject g : c.db().groupPurchases) {
                int colonel = g.getIntValue("colonelUserId");
                if (colonel != 0 && (city == null || city.isEmpty() || city.equals(store(c, g.getString("storeNo")).getString("city")))) {
                    int[] n = counts.computeIfAbsent(colonel, k -> new int[2]);
                    n[0]++;
                    for (JSONObject o : c.db().orders) {
                        n[1] += o.getIntValue("groupPurchaseId") == g.getIntValue("id") && o.getDoubleValue("star") >= 4 ? 1 : 0;
                    }
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : counts.entrySet()) {
                JSONObject u = c.db().user(e.getKey());
                rows.add(new JSONObject().fluentPut("icon", c.url(u.getString("icon"))).fluentPut("nickname", u.getString("nickname"))
                        .fluentPut("age", u.getString("age")).fluentPut("content", u.getString("signContent"))
                        .fluentPut("sex", u.getIntValue("sex")).fluentPut("groupNum", e.getValue()[0])
                        .fluentPut("goodNum", e.getValue()[1]).fluentPut("fansNum", fans(c, u)));
            }
            rows.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("groupNum"))
                    .thenComparingInt(r -> -r.getIntValue("goodNum")).thenComparingInt(r -> -r.getIntValue("fansNum")));
            return new JSONObject().fluentPut("colonels", rows);
        });
    }

    static boolean open(JSONObject g) {
        return g.getLongValue("endTime") > System.currentTimeMillis();
    }

    private static JSONObject group(Call c, int id) {
        JSONObject g = Db.find(c.db().groupPurchases, "id", id);
        if (g == null) {
            throw new ApiServer.ApiError("团购不存在");
        }
        return g;
    }

    private static JSONObject store(Call c, String storeNo) {
        JSONObject store = Db.find(c.db().stores, "storeNo", storeNo);
        if (store == null) {
            throw new ApiServer.ApiError("商家不存在");
        }
        return store;
    }

    /** The store's reviews, newest first. */
    private static List<JSONObject> reviews(Call c, String storeNo) {
        List<JSONObject> list = new ArrayList<>(c.db().orders);
        list.removeIf(o -> !storeNo.equals(o.getString("storeNo")) || !o.containsKey("star"));
        list.sort(Comparator.comparingLong((JSONObject o) -> -o.getLongValue("commentTime")));
        return list;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject to = new JSONObject();
        for (String k : keys) {
            to.put(k, from.get(k));
        }
        return to;
    }

    /** The banner: the first image, then the store's albums. */
    private static JSONArray albums(Call c, String first, JSONObject store) {
        JSONArray albums = new JSONArray();
        albums.add(new JSONObject().fluentPut("imageUrl", c.url(first)));
        for (Object a : store.getJSONArray("albums")) {
            albums.add(new JSONObject().fluentPut("imageUrl", c.url((String) a)));
        }
        return albums;
    }

    private static int fans(Call c, JSONObject u) {
        return (int) c.db().users.stream().filter(f -> f.getJSONArray("focusIds").contains(u.getInteger("id"))).count();
    }

    /** The store's mean review star to one decimal, or its catalogue star while it has no reviews. */
    private static BigDecimal star(Call c, JSONObject store) {
        List<JSONObject> all = reviews(c, store.getString("storeNo"));
        double sum = 0;
        for (JSONObject e : all) {
            sum += e.getDoubleValue("star");
        }
        return BigDecimal.valueOf(all.isEmpty() ? store.getDoubleValue("star") : sum / all.size()).setScale(1, RoundingMode.HALF_UP);
    }

    private static boolean has(String text, String key) {
        return text != null && !key.isEmpty() && text.contains(key);
    }

    /** The row with each value as text (the app casts each to String); nulls left out. */
    private static Map<String, String> texts(JSONObject row) {
        Map<String, String> texts = new HashMap<>();
        row.forEach((k, v) -> {
            if (v != null) {
                texts.put(k, String.valueOf(v));
            }
        });
        return texts;
    }
}
