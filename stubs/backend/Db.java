// Part of the backend stand-in (see ApiServer): its in-memory state, records kept as JSON objects with the keys the
// app reads, and the starting catalogue (stores, set meals, group purchases, banners, games, banks) from catalogue.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Db {
    public final List<JSONObject> users = new ArrayList<>();
    /** token → user */
    public final Map<String, JSONObject> tokens = new HashMap<>();
    /** mobile + ":" + msgType → the last code "sent by SMS" */
    public final Map<String, String> codes = new HashMap<>();
    /** stored uploads, by file name */
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<JSONObject> stores, setMeals, groupPurchases, banners, games, banks;
    public final List<JSONObject> talks = new ArrayList<>(), comments = new ArrayList<>(), messages = new ArrayList<>();
    public final List<JSONObject> orders = new ArrayList<>(), refunds = new ArrayList<>(), vouchers = new ArrayList<>();
    public final List<JSONObject> reports = new ArrayList<>(), feedbacks = new ArrayList<>();
    private int lastId = 1000;

    Db() {
        try (InputStream in = Db.class.getResourceAsStream("catalogue.json")) {
            JSONObject catalogue = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            stores = list(catalogue, "stores");
            setMeals = list(catalogue, "setMeals");
            groupPurchases = list(catalogue, "groupPurchases");
            banners = list(catalogue, "banners");
            games = list(catalogue, "games");
            banks = list(catalogue, "banks");
            long now = System.currentTimeMillis();
            for (JSONObject group : groupPurchases) {
                group.put("beginTime", now + group.getLongValue("beginOffsetHours") * 3600000L);
                group.put("endTime", now + group.getLongValue("endOffsetHours") * 3600000L);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<JSONObject> list(JSONObject catalogue, String key) {
        JSONArray array = catalogue.getJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** A new id, unique across all records. */
    public synchronized int id() {
        return ++lastId;
    }

    /**
     * A new user record: the keys that the app's User/UserInfo/PageBean beans read, plus focusIds (the ids this user
     * follows), remarks (user id → remark name), shielded (hidden talk ids) and password (as the app hashes it).
     * Each new user gets the newcomer voucher.
     */
    public JSONObject newUser(String mobile, String password) {
        JSONObject user = new JSONObject();
        int id = id();
        user.put("id", id);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("userAccount", String.valueOf(id));
        user.put("sex", 1);
        user.put("age", "18");
        user.put("integral", 0);
        user.put("status", 0);
        user.put("partnerStatus", "0");
        user.put("focusIds", new JSONArray());
        user.put("remarks", new JSONObject());
        user.put("shielded", new JSONArray());
        user.put("backgroundImages", new JSONArray());
        users.add(user);
        JSONObject voucher = new JSONObject();
        voucher.put("id", id());
        voucher.put("userId", id);
        voucher.put("name", "新人专享券");
        voucher.put("sceneType", 0);
        voucher.put("dicountCount", new java.math.BigDecimal("10.00"));
        voucher.put("thresholdPrice", new java.math.BigDecimal("0.00"));
        voucher.put("voucherType", 1);
        voucher.put("expiryDate", System.currentTimeMillis() + 30 * OrderApi.DAY);
        vouchers.add(voucher);
        return user;
    }

    /** Signs the user in: a new token that names it. */
    public String signIn(JSONObject user) {
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, user);
        user.put("token", token);
        return token;
    }

    /** The first record whose key holds the value (compared as text), or null. */
    public static JSONObject find(List<JSONObject> list, String key, Object value) {
        for (JSONObject record : list) {
            if (String.valueOf(record.get(key)).equals(String.valueOf(value))) {
                return record;
            }
        }
        return null;
    }

    public JSONObject user(int id) {
        return find(users, "id", id);
    }
}
