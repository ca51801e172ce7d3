// Part of the backend stand-in (see ApiServer): the partner calls. partnerStatus "0" none, "4" applied (the review is the
// operator's), "1" partner, "2" refused, "3" revoked. A partner publishes groups (publisherId = colonelUserId) and grabs
// catalogue ones without a colonel (GroupApi's grabGroup). A group's commission is RATE of its paid orders (statuses PAID,
// see OrderApi), credited when the group ends; each month's credits are settled on the 1st of the next month.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

class PartnerApi {
    static final BigDecimal RATE = new BigDecimal("0.10");
    static final List<Integer> PAID = Arrays.asList(2, 3, 4, 5);

    static void register(ApiServer s) {
        s.on("openStoreList", c -> {
            String key = c.str("keywords"), type = c.str("storeType");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject st : c.db().stores) {
                if ((key == null || (st.getString("storeName") + st.getString("storeAddress")).contains(key))
                        && (type == null || type.isEmpty() || type.equals(st.getString("storeType")))) {
                    Double d = FeedApi.distance(c.str("dimension"), c.str("longitude"), st.getString("dimension"), st.getString("longitude"));
                    rows.add(new JSONObject().fluentPut("storeNo", st.get("storeNo")).fluentPut("storeName", st.get("storeName"))
                            .fluentPut("image", c.url(st.getString("imageUrl"))).fluentPut("storeType", st.get("storeType"))
                            .fluentPut("star", st.get("star")).fluentPut("distance", d == null ? null : String.valueOf(Math.round(d))));
                }
            }
            rows.sort((a, b) -> Long.compare(a.getLongValue("distance"), b.getLongValue("distance")));
            return new JSONObject().fluentPut("dataList", rows);
        });
        s.on("commonBank", c -> {
            JSONArray rows = new JSONArray();
            for (JSONObject b : c.db().banks) {
                rows.add(((JSONObject) b.clone()).fluentPut("bankImg", c.url(b.getString("bankImg"))));
            }
            return new JSONObject().fluentPut("bankList", rows);
        });
        s.on("partnerApply", c -> {
            JSONObject me = c.user();
            String status = me.getString("partnerStatus");
            if (me.getIntValue("status") != 2 || "1".equals(status) || "4".equals(status)) {
                throw new ApiServer.ApiError(me.getIntValue("status") != 2 ? "请先实名认证！" : "1".equals(status) ? "您已是合伙人！" : "申请审核中，请勿重复提交！");
            }
            c.need("idCardImg", "请上传身份证照片！");
            c.need("bankCardImg", "请上传银行卡照片！");
            if (Db.find(c.db().banks, "id", c.num("bankId")) == null) {
                throw new ApiServer.ApiError("请选择开户银行！");
            }
            me.put("partnerApply", c.body.fluentPut("applyTime", System.currentTimeMillis()));
            me.put("partnerStatus", "4");
            return null;
        });
        s.on("getSetMealByStoreNo", c -> {
            JSONArray rows = new JSONArray();
            for (JSONObject m : c.db().setMeals) {
                if (m.getString("storeNo").equals(c.str("storeNo"))) {
                    rows.add(new JSONObject().fluentPut("id", m.get("id")).fluentPut("name", m.get("name")).fluentPut("totalPrice", m.get("totalPrice")));
                }
            }
            return new JSONObject().fluentPut("setMealList", rows);
        });
        s.on("open", c -> {
            int me = partner(c).getIntValue("id");
            JSONObject meal = Db.find(c.db().setMeals, "id", c.num("setMealId"));
            if (meal == null || !meal.getString("storeNo").equals(c.str("storeNo"))) {
                throw new ApiServer.ApiError("请选择团购商家和套餐！");
            }
            long begin = c.body.getLongValue("beginTime"), end = c.body.getLongValue("endTime");
            if (begin <= System.currentTimeMillis() || end <= begin) {
                throw new ApiServer.ApiError("团购时间不正确！");
            }
            JSONArray images = lines(c.need("images", "请上传图片！"), ","), notes = lines(c.need("groupContext", "团购须知不能为空！"), "\n");
            c.db().groupPurchases.add(new JSONObject().fluentPut("id", c.db().id()).fluentPut("title", c.need("title", "请输入团购名称！"))
                    .fluentPut("image", images.isEmpty() ? null : images.get(0)).fluentPut("albums", images)
                    .fluentPut("storeNo", c.str("storeNo")).fluentPut("setMealId", c.num("setMealId")).fluentPut("beginTime", begin)
                    .fluentPut("endTime", end).fluentPut("manNum", c.num("manNum")).fluentPut("womenNum", c.num("womenNum"))
                    .fluentPut("manPrice", price(c, "manPrice")).fluentPut("womenPrice", price(c, "womenPrice")).fluentPut("groupContext", notes)
                    .fluentPut("colonelUserId", me).fluentPut("publisherId", me).fluentPut("joinUserIds", new JSONArray())
                    .fluentPut("createTime", System.currentTimeMillis()));
            return null;
        });
        s.on("released", c -> {
            int me = partner(c).getIntValue("id");
            String lastId = c.str("lastId");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject g : c.db().groupPurchases) {
                if (g.getIntValue("publisherId") == me && (lastId == null || lastId.isEmpty() || g.getIntValue("id") < Integer.parseInt(lastId))) {
                    mine.add(0, g);
                }
            }
            return new JSONObject().fluentPut("groupList", rows(c, mine.subList(0, Math.min(10, mine.size()))));
        });
        s.on("colonel", c -> {
            JSONObject me = partner(c);
            int id = me.getIntValue("id"), published = 0;
            List<JSONObject> mine = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO.setScale(2), settled = BigDecimal.ZERO;
            for (JSONObject g : c.db().groupPurchases) {
                if (g.getIntValue("colonelUserId") == id) {
                    mine.add(0, g);
                    total = total.add(commission(c.db(), g));
                }
                published += g.getIntValue("publisherId") == id ? 1 : 0;
            }
            for (BigDecimal amount : settlements(c.db(), id).values()) {
                settled = settled.add(amount);
            }
            return new JSONObject().fluentPut("groupList", rows(c, mine)).fluentPut("colonel", new JSONObject()
                    .fluentPut("icon", c.url(me.getString("icon"))).fluentPut("nickname", me.get("nickname")).fluentPut("groupNum", published)
                    .fluentPut("fansNum", ProfileApi.fans(c.db(), id).size()).fluentPut("total", total).fluentPut("noSettTotal", total.subtract(settled)));
        });
        // Groups without a colonel that have not begun, in the city sent; the commission is what the full group would bring.
        s.on("grab", c -> {
            String city = c.str("city");
            JSONArray rows = new JSONArray();
            for (JSONObject g : c.db().groupPurchases) {
                JSONObject st = Db.find(c.db().stores, "storeNo", g.getString("storeNo"));
                if (g.getIntValue("colonelUserId") == 0 && g.getLongValue("beginTime") > System.currentTimeMillis()
                        && (city == null || city.isEmpty() || city.equals(st.getString("city")))) {
                    BigDecimal full = g.getBigDecimal("manPrice").multiply(BigDecimal.valueOf(g.getIntValue("manNum")))
                            .add(g.getBigDecimal("womenPrice").multiply(BigDecimal.valueOf(g.getIntValue("womenNum"))));
                    rows.add(new JSONObject().fluentPut("id", g.get("id")).fluentPut("title", g.get("title"))
                            .fluentPut("commission", full.multiply(RATE).setScale(2, RoundingMode.HALF_UP)).fluentPut("beginTime", g.get("beginTime"))
                            .fluentPut("endTime", g.get("endTime")).fluentPut("storeName", st.get("storeName"))
                            .fluentPut("storeAddress", st.get("storeAddress")).fluentPut("manNum", g.get("manNum")).fluentPut("womenNum", g.get("womenNum")));
                }
            }
            return new JSONObject().fluentPut("groupList", rows);
        });
        // The code of an order (OrderApi's qrCode, spaces ignored) of a full group that the partner leads: it is used (4).
        s.on("qrcode", c -> {
            int me = partner(c).getIntValue("id");
            OrderApi.settle(c.db());
            JSONObject o = Db.find(c.db().orders, "qrCode", c.need("qrcode", "请输入券码！").replaceAll("\\s", ""));
            if (o == null || OrderApi.group(c.db(), o).getIntValue("colonelUserId") != me) {
                throw new ApiServer.ApiError("券码无效！");
            }
            int st = o.getIntValue("status");
            if (st != 3) {
                throw new ApiServer.ApiError(st == 2 ? "该拼团尚未成团！" : st == 4 || st == 5 ? "该券码已使用！" : "该订单已取消或退款！");
            }
            o.put("status", 4);
            JSONObject meal = Db.find(c.db().setMeals, "id", o.get("setMealId"));
            return new JSONObject().fluentPut("orderNo", o.get("orderNo")).fluentPut("setMealName", meal == null ? null : meal.get("name"));
        });
        // The share page's daily task (type 3) done, kept and rewarded as OrderApi's points page keeps its tasks.
        s.on("getActivityCallBack", c -> {
            JSONObject me = c.user(), done = me.getJSONObject("tasksDone");
            if (done == null) {
                me.put("tasksDone", done = new JSONObject());
            }
            if (done.put("d" + c.num("type") + ":" + LocalDate.now(), true) == null) {
                for (Object[] t : OrderApi.DAILY) {
                    if ((Integer) t[0] == c.num("type")) {
                        OrderApi.addPoints(me, (String) t[1], (Integer) t[3]);
                    }
                }
            }
            return null;
        });
        s.on("getInAccList", c -> {
            int me = partner(c).getIntValue("id");
            long from = day(c.str("startTime")), to = day(c.str("endTime")) + OrderApi.DAY;
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            JSONArray rows = new JSONArray();
            for (JSONObject g : credited(c.db(), me)) {
                if (g.getLongValue("endTime") >= from && g.getLongValue("endTime") < to) {
                    BigDecimal commission = commission(c.db(), g);
                    total = total.add(commission);
                    rows.add(new JSONObject().fluentPut("title", g.get("title")).fluentPut("beginTime", g.get("beginTime"))
                            .fluentPut("endTime", g.get("endTime")).fluentPut("commission", commission));
                }
            }
            return new JSONObject().fluentPut("total", total).fluentPut("inAccList", rows);
        });
        s.on("getSettRecordList", c -> {
            String month = c.need("selectTime", "请选择月份");
            BigDecimal total = BigDecimal.ZERO.setScale(2);
            JSONArray rows = new JSONArray();
            for (Map.Entry<Long, BigDecimal> e : settlements(c.db(), partner(c).getIntValue("id")).entrySet()) {
                if (new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(e.getKey()).equals(month)) {
                    total = total.add(e.getValue());
                    rows.add(new JSONObject().fluentPut("id", rows.size() + 1).fluentPut("settTime", e.getKey())
                            .fluentPut("settAmount", e.getValue()).fluentPut("status", 3));
                }
            }
            return new JSONObject().fluentPut("total", total).fluentPut("settList", rows);
        });
    }

    /** The signed-in user, who must be a partner. */
    static JSONObject partner(Call c) {
        JSONObject me = c.user();
        if (!"1".equals(me.getString("partnerStatus"))) {
            throw new ApiServer.ApiError("您还不是合伙人，请先申请成为合伙人！");
        }
        return me;
    }

    private static JSONArray lines(String text, String separator) {
        JSONArray list = new JSONArray();
        for (String line : text.split(separator)) {
            if (!line.trim().isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }

    private static BigDecimal price(Call c, String key) {
        return new BigDecimal(c.need(key, "请输入金额！")).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal commission(Db db, JSONObject g) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JSONObject o : db.orders) {
            if (o.getIntValue("groupPurchaseId") == g.getIntValue("id") && PAID.contains(o.getIntValue("status"))) {
                paid = paid.add(o.getBigDecimal("payment"));
            }
        }
        return paid.multiply(RATE).setScale(2, RoundingMode.HALF_UP);
    }

    /** The colonel's ended groups that brought a commission. */
    private static List<JSONObject> credited(Db db, int colonel) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : db.groupPurchases) {
            if (g.getIntValue("colonelUserId") == colonel && g.getLongValue("endTime") <= System.currentTimeMillis() && commission(db, g).signum() > 0) {
                list.add(g);
            }
        }
        return list;
    }

    /** Settlement time (the 1st after the month of the credits, once past) → amount. */
    private static TreeMap<Long, BigDecimal> settlements(Db db, int colonel) {
        TreeMap<Long, BigDecimal> map = new TreeMap<>();
        for (JSONObject g : credited(db, colonel)) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(g.getLongValue("endTime"));
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, 1, 0, 0, 0);
            cal.set(Calendar.MILLISECOND, 0);
            if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
                map.merge(cal.getTimeInMillis(), commission(db, g), BigDecimal::add);
            }
        }
        return map;
    }

    private static long day(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            throw new ApiServer.ApiError("请选择日期");
        }
    }

    /** Released/UserColonel rows: status 1 filling, 2 full, 3 under way, 4 done, 5 failed; room = joined/places. */
    private static JSONArray rows(Call c, List<JSONObject> groups) {
        JSONArray rows = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject g : groups) {
            JSONObject st = Db.find(c.db().stores, "storeNo", g.getString("storeNo"));
            JSONArray joins = g.getJSONArray("joinUserIds");
            int joined = joins == null ? 0 : joins.size(), places = g.getIntValue("manNum") + g.getIntValue("womenNum");
            int status = now < g.getLongValue("beginTime") ? (joined < places ? 1 : 2) : joined < places ? 5 : now < g.getLongValue("endTime") ? 3 : 4;
            rows.add(new JSONObject().fluentPut("id", g.get("id")).fluentPut("storeNo", g.get("storeNo")).fluentPut("storeName", st.get("storeName"))
                    .fluentPut("title", g.get("title")).fluentPut("imageUrl", c.url(g.getString("image"))).fluentPut("beginTime", g.get("beginTime"))
                    .fluentPut("endTime", g.get("endTime")).fluentPut("commission", commission(c.db(), g)).fluentPut("status", status)
                    .fluentPut("room", joined + "/" + places));
        }
        return rows;
    }
}
