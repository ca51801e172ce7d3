// Part of the backend stand-in (see ApiServer): the order, points and game calls.
// Orders (db.orders): {orderNo, userId, groupPurchaseId, setMealId, storeNo, status, price, dicountCount, payment,
// voucherId, createTime, expiryDate, payTime, qrCode, prepayId}. order.status, as other areas read it:
//   1 unpaid (olderPay); cancelled once expiryDate (createTime + 15 min) passes unpaid
//   2 paid, the group not full: only a pay provider's notice (payNotify, sent by the pay stand-ins) pays an order
//   3 the group is full: the last place paid moves all paid orders of the group to 3
//   4 used, to be evaluated: the group's endTime has passed (or the store took the code)
//   5 evaluated   6 cancelled   7 refunding (orderRefund, from 2 or 3 before the group begins)
//   8 refunded, a day after the refund was asked for
// A paid order puts its user in the group's joinUserIds; a refund takes the user out. A voucher is spent while an
// order holds its id (voucherId); cancelling frees it. Refunds (db.refunds): {refundNo, orderNo, refundAmount, desc,
// refundTime}. Points on the user: integral, checkIns (days "yyyy-MM-dd"), integralDetails [{ruleName, createTime,
// changeIntegral}], tasksDone ("d<type>:<day>" for a daily task, "g<type>" for a growth task → true).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.utils.Utils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class OrderApi {
    static final long DAY = 86400000L;
    static final String[] CAUSES = {"计划有变，去不了了", "拼团时间不合适", "买错了/买多了", "其他原因"};
    static final String[] MARKS = {"环境好", "服务热情", "性价比高", "音效棒", "酒水好", "位置好找", "价格偏贵", "服务一般"};
    /** {type, title, desc, points}: daily tasks (done today) and growth tasks (done once). */
    static final Object[][] DAILY = {{1, "加入圈子", "参加一个拼团", 10}, {2, "点赞帖子", "给别人的图说点个赞", 5},
            {3, "分享一个帖子", "分享给好友", 5}, {4, "发布图说", "发布一条带图片的图说", 10}, {5, "发布一条说说", "发布一条说说", 5}};
    static final Object[][] GROWTH = {{1, "实名认证", "完成实名认证", 50}, {2, "完成昵称修改", "设置你的昵称", 10},
            {3, "设置密码", "设置登录密码", 10}, {4, "完成手机绑定", "绑定手机号", 10}};

    static void register(ApiServer s) {
        s.on("olderPay", c -> {
            Db db = c.db();
            JSONObject user = c.user();
            int uid = user.getIntValue("id");
            long now = System.currentTimeMillis();
            settle(db);
            JSONObject group = Db.find(db.groupPurchases, "id", c.num("groupPurchaseId"));
            if (group == null || group.getLongValue("beginTime") <= now) {
                throw no("该拼团已结束");
            }
            for (JSONObject o : mine(c)) {
                if (o.getIntValue("groupPurchaseId") == group.getIntValue("id") && o.getIntValue("status") < 6) {
                    throw no(o.getIntValue("status") == 1 ? "您有该拼团的待付款订单" : "您已参加该拼团");
                }
            }
            boolean man = user.getIntValue("sex") == 1;
            if (joined(db, group, man) >= group.getIntValue(man ? "manNum" : "womenNum")) {
                throw no("该拼团名额已满");
            }
            BigDecimal price = group.getBigDecimal(man ? "manPrice" : "womenPrice"), payment = price;
            JSONObject v = c.body.containsKey("voucherId") ? Db.find(db.vouchers, "id", c.num("voucherId")) : null;
            if (c.body.containsKey("voucherId")) {
                if (v == null || v.getIntValue("userId") != uid || Db.find(db.orders, "voucherId", v.get("id")) != null
                        || v.getLongValue("expiryDate") < now || price.compareTo(v.getBigDecimal("thresholdPrice")) < 0) {
                    throw no("该优惠券不可用");
                }
                payment = v.getIntValue("voucherType") == 0 ? null : price.subtract(v.getBigDecimal("dicountCount"));
                payment = payment == null || payment.signum() < 0 ? new BigDecimal("0.01") : payment; // a free order pays 0.01
            }
            String orderNo = now / 1000 + "" + db.id();
            db.orders.add(new JSONObject().fluentPut("orderNo", orderNo).fluentPut("userId", uid).fluentPut("status", 1)
                    .fluentPut("groupPurchaseId", group.get("id")).fluentPut("setMealId", group.get("setMealId"))
                    .fluentPut("storeNo", group.get("storeNo")).fluentPut("price", price).fluentPut("payment", payment)
                    .fluentPut("dicountCount", price.subtract(payment)).fluentPut("voucherId", v == null ? null : v.get("id"))
                    .fluentPut("createTime", now).fluentPut("expiryDate", now + 900000L).fluentPut("payTime", 0L)
                    .fluentPut("qrCode", String.valueOf(100000000000L + (long) (Math.random() * 9e11))));
            return Map.of("orderNo", orderNo, "createTime", now, "payment", payment);
        });
        s.on("confirmPayment", c -> {
            JSONObject order = order(c, 1, "订单已失效");
            String no = order.getString("orderNo"), notify = s.baseUrl() + "payNotify";
            // Real Alipay app payment order strings are built and signed by the merchant, with a
            // sign and a sign type. This stub returns a flat, unsigned string instead: a fixed
            // app_id and the order number standing in as both trade number and subject.
            if ("ALIPAY".equals(c.str("type"))) {
                return Map.of("alipay", "app_id=stand-in&out_trade_no=" + no + "&total_amount="
                        + order.getBigDecimal("payment").toPlainString() + "&subject=" + no + "&notify_url=" + notify);
            }
            // WeChat's unified order: the prepay id, with the URL of WeChat's notice (see the WeChat stand-in)
            String prepayId = "wx" + c.db().id(), nonce = Integer.toHexString((int) (Math.random() * Integer.MAX_VALUE));
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // With real WeChat Pay, the prepay id comes back from WeChat's unified order call.
            // This stub makes one up locally from the database counter and records its notice URL
            // in the stubbed WXAPIFactory instead.
            order.put("prepayId", prepayId);
            WXAPIFactory.notifyUrls.put(prepayId, notify);
            // WeChat Pay's app parameters carry the merchant's real app id and partner id, and a
            // sign over the sorted appid, partnerid, prepayid, package, noncestr and timestamp
            // fields keyed with the merchant key. This stub returns fixed ids and passes only
            // prepay id, nonce and time to Utils.md5 with a fixed second argument.
            return Map.of("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", prepayId, "packageStr", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", time, "sign", Utils.md5(prepayId + nonce + time, "stand-in"));
        });
        // The pay providers' notice that an order is paid (Alipay: out_trade_no; WeChat: prepay_id).
        s.on("payNotify", c -> {
            settle(c.db());
            // Real Alipay and WeChat Pay notices carry a signature that the receiver verifies, and
            // WeChat's names the order by out_trade_no rather than prepay id. This stub verifies
            // no signature: it matches the order by prepay_id when present, else by out_trade_no.
            JSONObject order = c.str("prepay_id") != null ? Db.find(c.db().orders, "prepayId", c.str("prepay_id"))
                    : Db.find(c.db().orders, "orderNo", c.str("out_trade_no"));
            if (order == null || order.getIntValue("status") != 1) {
                throw no("订单已失效");
            }
            order.fluentPut("status", 2).put("payTime", System.currentTimeMillis());
            JSONObject group = group(c.db(), order);
            JSONArray joins = list(group, "joinUserIds");
            joins.add(order.getIntValue("userId"));
            for (JSONObject o : c.db().orders) {
                if (joins.size() >= group.getIntValue("manNum") + group.getIntValue("womenNum")
                        && o.get("groupPurchaseId").equals(group.get("id")) && o.getIntValue("status") == 2) {
                    o.put("status", 3);
                }
            }
            return null;
        });
        s.on("getOrder", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine(c)) {
                int st = o.getIntValue("status");
                if ("0".equals(c.str("orderStatus")) ? st < 7 : String.valueOf(st).equals(c.str("orderStatus"))) {
                    rows.add(row(c, o, st));
                }
            }
            return Map.of("orderInfos", page(rows, c));
        });
        s.on("refundOrder", c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine(c)) {
                if (o.getIntValue("status") >= 7) {
                    rows.add(row(c, o, o.getIntValue("status") - 6)); // 1 refunding, 2 refunded
                }
            }
            return Map.of("orderInfos", page(rows, c));
        });
        s.on("cancleOrder", c -> {
            cancel(order(c, 1, "该订单不能取消"));
            return null;
        });
        s.on("deleteOrder", c -> {
            JSONObject order = order(c, 0, null);
            if (order.getIntValue("status") != 5 && order.getIntValue("status") != 6) {
                throw no("该订单不能删除");
            }
            c.db().orders.remove(order);
            return null;
        });
        s.on("getOrderDetail", c -> detail(c, order(c, 0, null)));
        s.on("refundCause", c -> {
            List<Map<String, String>> causes = new ArrayList<>();
            for (String cause : CAUSES) {
                causes.add(Map.of("context", cause));
            }
            return Map.of("refundCasues", causes);
        });
        s.on("orderRefund", c -> {
            JSONObject order = order(c, 0, null);
            if (!refundable(c.db(), order)) {
                throw no("该订单不能退款");
            }
            order.put("status", 7);
            list(group(c.db(), order), "joinUserIds").remove(order.getInteger("userId"));
            c.db().refunds.add(new JSONObject().fluentPut("refundNo", "R" + order.getString("orderNo"))
                    .fluentPut("orderNo", order.getString("orderNo")).fluentPut("refundAmount", order.get("payment"))
                    .fluentPut("desc", c.str("desc")).fluentPut("refundTime", System.currentTimeMillis()));
            return null;
        });
        s.on("getOrderRefund", c -> {
            JSONObject order = order(c, 0, null), refund = Db.find(c.db().refunds, "orderNo", order.getString("orderNo"));
            if (refund == null) {
                throw no("该订单没有退款");
            }
            return Map.of("refundNo", refund.getString("refundNo"), "refundAmount", refund.get("refundAmount"),
                    "refundTime", refund.getString("refundTime"), "refundStatus", order.getIntValue("status") == 8 ? "2" : "1");
        });
        s.on("olderComment", c -> {
            JSONObject store = Db.find(c.db().stores, "storeNo", order(c, 4, "该订单不能评价").getString("storeNo"));
            List<JSONObject> marks = new ArrayList<>();
            for (int i = 0; i < MARKS.length; i++) { // the last two are complaints (grey)
                marks.add(new JSONObject().fluentPut("id", i + 1).fluentPut("commentMark", MARKS[i]).fluentPut("bright", i < 6 ? 1 : 0));
            }
            return new JSONObject().fluentPut("icon", c.url(c.user().getString("icon"))).fluentPut("storeMarks", marks)
                    .fluentPut("imageUrl", c.url(store.getString("imageUrl"))).fluentPut("storeName", store.get("storeName"))
                    .fluentPut("storeNo", store.get("storeNo"));
        });
        s.on("again", c -> {
            JSONObject group = Db.find(c.db().groupPurchases, "id", c.num("id"));
            if (group == null || group.getIntValue("colonelUserId") != c.user().getIntValue("id")) {
                throw no("该拼团不存在");
            }
            JSONObject meal = Db.find(c.db().setMeals, "id", group.get("setMealId")), again = new JSONObject();
            for (String key : new String[]{"title", "manNum", "womenNum", "manPrice", "womenPrice", "storeNo"}) {
                again.put(key, group.get(key));
            }
            List<String> images = new ArrayList<>();
            for (Object image : group.containsKey("albums") ? group.getJSONArray("albums") : List.of(group.getString("image"))) {
                images.add(c.url(String.valueOf(image)));
            }
            return again.fluentPut("storeName", Db.find(c.db().stores, "storeNo", group.get("storeNo")).get("storeName"))
                    .fluentPut("setMealId", meal.get("id")).fluentPut("setMealName", meal.get("name")).fluentPut("images", images)
                    .fluentPut("marketPrice", meal.get("totalPrice")).fluentPut("allow", true)
                    .fluentPut("groupContext", String.join("\n", list(group, "groupContext").toJavaList(String.class)));
        });
        s.on("integralView", c -> integral(c.db(), c.user()));
        s.on("checkIn", c -> {
            JSONArray days = list(c.user(), "checkIns");
            LocalDate today = LocalDate.now();
            if (days.contains(today.toString())) {
                throw no("今天已经签到过了");
            }
            int points = 5 * Math.min(streak(days, today.minusDays(1)) + 1, 7); // 5 more each day on, up to 35
            days.add(today.toString());
            addPoints(c.user(), "每日签到", points);
            return Map.of("integral", points);
        });
        s.on("getIntegralDetail", c -> {
            List<JSONObject> rows = new ArrayList<>(list(c.user(), "integralDetails").toJavaList(JSONObject.class));
            java.util.Collections.reverse(rows);
            return Map.of("details", page(rows, c));
        });
        s.on("getGame", c -> {
            List<JSONObject> games = new ArrayList<>();
            for (JSONObject game : c.db().games) {
                games.add(((JSONObject) game.clone()).fluentPut("imgUrl", c.url(game.getString("imgUrl")))
                        .fluentPut("background", c.url(game.getString("background"))));
            }
            return Map.of("gameList", games);
        });
    }

    static ApiServer.ApiError no(String msg) {
        return new ApiServer.ApiError(msg);
    }

    /** Moves the orders whose time has come: unpaid past expiry, used after the party, refunded a day on. */
    static void settle(Db db) {
        long now = System.currentTimeMillis();
        for (JSONObject o : db.orders) {
            int st = o.getIntValue("status");
            if (st == 1 && o.getLongValue("expiryDate") <= now) {
                cancel(o);
            } else if (st == 3 && group(db, o).getLongValue("endTime") <= now) {
                o.put("status", 4);
            } else if (st == 7 && Db.find(db.refunds, "orderNo", o.getString("orderNo")).getLongValue("refundTime") + DAY <= now) {
                o.put("status", 8);
            }
        }
    }

    static void cancel(JSONObject order) {
        order.put("status", 6);
        order.remove("voucherId");
    }

    /** The signed-in user's order that the call names; with a status > 0 it must be in it, else msg. */
    static JSONObject order(Call c, int status, String msg) {
        settle(c.db());
        JSONObject order = Db.find(c.db().orders, "orderNo", c.str("orderNo"));
        if (order == null || order.getIntValue("userId") != c.user().getIntValue("id")) {
            throw no("订单不存在");
        }
        if (status > 0 && order.getIntValue("status") != status) {
            throw no(msg);
        }
        return order;
    }

    /** The signed-in user's orders, newest first. */
    static List<JSONObject> mine(Call c) {
        settle(c.db());
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject o : c.db().orders) {
            if (o.getIntValue("userId") == c.user().getIntValue("id")) {
                orders.add(0, o);
            }
        }
        return orders;
    }

    static JSONObject group(Db db, JSONObject order) {
        return Db.find(db.groupPurchases, "id", order.get("groupPurchaseId"));
    }

    /** How many men (or women) have joined the group. */
    static int joined(Db db, JSONObject group, boolean men) {
        int n = 0;
        for (Object id : list(group, "joinUserIds")) {
            n += (db.user((Integer) id).getIntValue("sex") == 1) == men ? 1 : 0;
        }
        return n;
    }

    static boolean refundable(Db db, JSONObject order) {
        int st = order.getIntValue("status");
        return (st == 2 || st == 3) && group(db, order).getLongValue("beginTime") > System.currentTimeMillis();
    }

    static JSONObject row(Call c, JSONObject o, int status) {
        JSONObject g = group(c.db(), o), row = new JSONObject();
        for (String key : new String[]{"orderNo", "storeNo", "price", "payment", "expiryDate"}) {
            row.put(key, o.get(key));
        }
        return row.fluentPut("orderStatus", status).fluentPut("groupPurchaseId", g.getString("id"))
                .fluentPut("storeName", Db.find(c.db().stores, "storeNo", o.get("storeNo")).get("storeName"))
                .fluentPut("groupPurchaseTitle", g.get("title")).fluentPut("groupPurchaseImageUrl", c.url(g.getString("image")))
                .fluentPut("beginTime", g.get("beginTime")).fluentPut("endTime", g.get("endTime"));
    }

    static JSONObject detail(Call c, JSONObject o) {
        Db db = c.db();
        JSONObject g = group(db, o), info = row(c, o, o.getIntValue("status")), colonel = db.user(g.getIntValue("colonelUserId"));
        for (String key : new String[]{"createTime", "payTime", "dicountCount", "qrCode", "room"}) {
            info.put(key, o.get(key));
        }
        info.fluentPut("refundFlag", refundable(db, o)).fluentPut("groupRefund", "拼团开始前可申请退款，退款原路退回")
                .fluentPut("manNum", g.get("manNum")).fluentPut("womenNum", g.get("womenNum"));
        if (colonel != null) {
            int fans = 0;
            for (JSONObject u : db.users) {
                fans += u.getJSONArray("focusIds").contains(colonel.getInteger("id")) ? 1 : 0;
            }
            info.fluentPut("colonelUsersex", colonel.get("sex")).fluentPut("colonelUserIcon", c.url(colonel.getString("icon")))
                    .fluentPut("colonelUserName", colonel.get("nickname")).fluentPut("colonelUserMobile", colonel.get("mobile"))
                    .fluentPut("fansNum", fans);
        }
        List<JSONObject> members = new ArrayList<>();
        for (Object id : list(g, "joinUserIds")) {
            JSONObject u = db.user((Integer) id);
            members.add(new JSONObject().fluentPut("id", id).fluentPut("sex", u.get("sex")).fluentPut("icon", c.url(u.getString("icon"))));
        }
        return new JSONObject().fluentPut("orderInfo", info).fluentPut("havaColonel", colonel != null).fluentPut("joyUserInfos", members)
                .fluentPut("setMealDetails", Db.find(db.setMeals, "id", o.get("setMealId")).get("setMealDetails"));
    }

    static List<JSONObject> page(List<JSONObject> rows, Call c) {
        int size = c.num("pageSize"), from = Math.min(rows.size(), (Math.max(c.num("pageNum"), 1) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    static JSONArray list(JSONObject record, String key) {
        if (record.getJSONArray(key) == null) {
            record.put(key, new JSONArray());
        }
        return record.getJSONArray(key);
    }

    /** Consecutive check-in days ending on the given day. */
    static int streak(JSONArray days, LocalDate last) {
        int n = 0;
        while (days.contains(last.minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    static void addPoints(JSONObject user, String rule, int points) {
        user.put("integral", user.getIntValue("integral") + points);
        list(user, "integralDetails").add(new JSONObject().fluentPut("ruleName", rule)
                .fluentPut("createTime", System.currentTimeMillis()).fluentPut("changeIntegral", points));
    }

    /** Whether the user has done the task: daily ones since the start of today (a share is reported: getActivityCallBack). */
    static boolean done(Db db, JSONObject user, boolean daily, int type, long today) {
        if (!daily) {
            String value = user.getString(new String[]{"status", "nickname", "password", "mobile"}[type - 1]);
            return type == 1 ? "2".equals(value) : value != null && !value.isEmpty();
        }
        for (JSONObject r : type == 1 ? db.orders : type == 2 ? db.messages : type == 3 ? List.<JSONObject>of() : db.talks) {
            boolean kind = type == 1 || type == 5 || (type == 2 ? r.getIntValue("category") == 2 : !list(r, "albums").isEmpty());
            if (r.getIntValue(type == 2 ? "fromUserId" : "userId") == user.getIntValue("id") && kind
                    && r.getLongValue(type == 1 ? "payTime" : "createTime") >= today) {
                return true;
            }
        }
        return false;
    }

    /** The points page: total, the check-in strip of today and the six days on, and the tasks (awarding new ones). */
    static JSONObject integral(Db db, JSONObject user) {
        LocalDate today = LocalDate.now();
        long start = today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        if (user.getJSONObject("tasksDone") == null) {
            user.put("tasksDone", new JSONObject());
        }
        JSONObject doneKeys = user.getJSONObject("tasksDone"), answer = new JSONObject();
        for (boolean daily : new boolean[]{true, false}) {
            List<JSONObject> tasks = new ArrayList<>();
            for (Object[] t : daily ? DAILY : GROWTH) {
                int type = (Integer) t[0], points = (Integer) t[3];
                String key = daily ? "d" + type + ":" + today : "g" + type;
                if (!doneKeys.containsKey(key) && done(db, user, daily, type, start)) {
                    doneKeys.put(key, true);
                    addPoints(user, (String) t[1], points);
                }
                tasks.add(new JSONObject().fluentPut("id", (daily ? 10 : 20) + type).fluentPut("type", type).fluentPut("title", t[1])
                        .fluentPut("desc", t[2] + "，积分+" + points).fluentPut("selfIntegral", points)
                        .fluentPut("taskType", daily ? 1 : 2).fluentPut("status", doneKeys.containsKey(key) ? 1 : 0));
            }
            answer.put(daily ? "everyDayTask" : "groupUpTask", tasks);
        }
        JSONArray days = list(user, "checkIns");
        boolean checked = days.contains(today.toString());
        int before = streak(days, today.minusDays(1));
        List<JSONObject> strip = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            strip.add(new JSONObject().fluentPut("monthDay", today.plusDays(i).format(DateTimeFormatter.ofPattern("MM.dd")))
                    .fluentPut("integral", 5 * Math.min(before + 1 + i, 7)));
        }
        answer.put("checkIns", new JSONObject().fluentPut("checkIn", checked).fluentPut("contDays", before + (checked ? 1 : 0))
                .fluentPut("checkInList", strip));
        return answer.fluentPut("integral", user.getIntValue("integral"));
    }
}
