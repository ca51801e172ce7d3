/*
 * Static helpers for the partner tests. They copy a server user into the UserInfo singleton,
 * collect views of one type from a view tree, write a picture file into an activity's cache for
 * the photo picker to return, and add groups and orders directly to the backend Db. group and
 * order add the very object they return to the Db lists, so tests can edit it afterwards and the
 * server sees the change.
 */
package com.dralalix.juba.activity.partner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.bean.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backend.Db;

/** Helpers for the partner screens' tests. */
public final class Partners {
    /** Leaves UserInfo as the 我的 tab leaves it after getUserInfo. */
    public static void userInfo(JSONObject me) {
        // Only id, account, name, mobile and partnerStatus are copied; every other bean field
        // stays unset.
        UserInfo.UserInfoBean bean = new UserInfo.UserInfoBean();
        bean.setId(me.getIntValue("id"));
        bean.setUserAccount(me.getString("userAccount"));
        bean.setUserName(me.getString("userName"));
        bean.setMobile(me.getString("mobile"));
        bean.setPartnerStatus(me.getString("partnerStatus"));
        UserInfo info = new UserInfo();
        info.setUserInfo(bean);
        UserInfo.setInstance(info);
    }

    /** The views of the type under root, in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // root is checked before its children, so results come out depth-first with each parent
        // before its descendants.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // The ViewGroup check sits in the loop condition, so a plain View adds no children and the
        // recursion ends there.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** A 1×1 PNG for the stand-in picker to hand over. */
    public static String picture(Activity activity, String name) throws IOException {
        // The file name alone decides the path, so reusing a name overwrites the file; the tests
        // pass a distinct name for each photo.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The decoded bytes become the whole file; try-with-resources closes the stream even
            // if the write throws.
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        return file.getPath();
    }

    /** A group of S1001's first meal (1 man at 100, 1 woman at 50) that the colonel published, as open leaves it. */
    public static JSONObject group(Db db, int colonel, long begin, long end) {
        // Fastjson accepts the unquoted keys and single quotes used here. With one place for men
        // and one for women, two joinUserIds make the group full.
        JSONObject g = JSONObject.parseObject("{storeNo:'S1001',setMealId:1,image:'group_101.png',manNum:1,womenNum:1,manPrice:100,"
                + "womenPrice:50,groupContext:[],joinUserIds:[]}").fluentPut("id", db.id()).fluentPut("beginTime", begin)
                .fluentPut("endTime", end).fluentPut("colonelUserId", colonel).fluentPut("publisherId", colonel);
        // The title is built from the id, so every group's title is unique; for example, id 7
        // gives 团7.
        db.groupPurchases.add(g.fluentPut("title", "团" + g.get("id")));
        return g;
    }

    /** An order of the group, as OrderApi keeps it. */
    public static JSONObject order(Db db, JSONObject group, int status, String payment, String qrCode) {
        // The orderNo is O followed by a fresh db id, the userId is always 1, and the payment
        // string is parsed as a BigDecimal so an amount such as "60" stays exact.
        JSONObject o = new JSONObject().fluentPut("orderNo", "O" + db.id()).fluentPut("userId", 1).fluentPut("groupPurchaseId", group.get("id"))
                .fluentPut("setMealId", 1).fluentPut("status", status).fluentPut("payment", new BigDecimal(payment)).fluentPut("qrCode", qrCode);
        db.orders.add(o);
        return o;
    }
}
