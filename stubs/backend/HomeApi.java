// Part of the backend stand-in (see ApiServer): the home page's calls. Distances are whole metres from the position
// sent (dimension = latitude, longitude), to the store of each record; absent when the call sends no position.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class HomeApi {
    /** Group purchases shown on the home page: the nearest ones still open. */
    static final int HOME_GROUPS = 4;

    static void register(ApiServer s) {
        s.on("getHomeData", c -> {
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject banner : c.db().banners) {
                JSONObject b = new JSONObject();
                b.put("imgUrl", c.url(banner.getString("imgUrl")));
                b.put("imgDesc", banner.getString("imgDesc"));
                b.put("toUrl", banner.getString("toUrl"));
                banners.add(b);
            }
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject group : c.db().groupPurchases) {
                if (group.getLongValue("endTime") > System.currentTimeMillis()) {
                    JSONObject g = new JSONObject();
                    g.put("id", group.getIntValue("id"));
                    g.put("title", group.getString("title"));
                    g.put("image", c.url(group.getString("image")));
                    g.put("distance", distance(c, Db.find(c.db().stores, "storeNo", group.getString("storeNo"))));
                    groups.add(g);
                }
            }
            JSONObject data = new JSONObject();
            data.put("bannerList", banners);
            data.put("groupPurchList", nearest(groups).subList(0, Math.min(HOME_GROUPS, groups.size())));
            return data;
        });
        // The app sends the province of its fix as "city": the stores of that province or city, nearest first.
        s.on("getStoreRecommendList", c -> {
            String city = c.str("city");
            List<JSONObject> stores = new ArrayList<>();
            for (JSONObject store : c.db().stores) {
                if (city == null || city.isEmpty() || city.equals(store.getString("province"))
                        || city.equals(store.getString("city"))) {
                    JSONObject st = new JSONObject();
                    for (String key : new String[]{"storeNo", "storeName", "storeType", "star"}) {
                        st.put(key, store.get(key));
                    }
                    st.put("imageUrl", c.url(store.getString("imageUrl")));
                    st.put("distance", distance(c, store));
                    stores.add(st);
                }
            }
            JSONObject data = new JSONObject();
            data.put("dataList", nearest(stores));
            return data;
        });
    }

    private static List<JSONObject> nearest(List<JSONObject> list) {
        list.sort(Comparator.comparingLong(r -> r.getString("distance") == null ? Long.MAX_VALUE : Long.parseLong(r.getString("distance"))));
        return list;
    }

    /** Whole metres from the position the call sends to the store's, as a String, or null without both. */
    static String distance(Call c, JSONObject store) {
        Double metres = store == null ? null : FeedApi.distance(c.str("dimension"), c.str("longitude"),
                store.getString("dimension"), store.getString("longitude"));
        return metres == null ? null : String.valueOf(Math.round(metres));
    }
}
