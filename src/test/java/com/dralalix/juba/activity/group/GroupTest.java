package com.dralalix.juba.activity.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;


import backend.Db;

/** The group and store screens' tests: a signed-in user whose profile (sex, real-name status) the app has loaded. */
public abstract class GroupTest extends ServerTest {

    /** Signs in a user of this sex (1 man, 2 woman) and real-name status, placed at store S1001 in 成都市. */
    protected JSONObject me(String mobile, int sex, int status) {
        JSONObject me = signIn(mobile, "abc123");
        me.put("sex", sex);
        me.put("status", status);
        User.getInstance().setSex(String.valueOf(sex));
        UserInfo.UserInfoBean bean = new UserInfo.UserInfoBean();
        bean.setId(me.getIntValue("id"));
        bean.setSex(sex);
        bean.setStatus(status);
        UserInfo info = new UserInfo();
        info.setUserInfo(bean);
        UserInfo.setInstance(info);
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0700");
        Location.getInstance().setCity("成都市");
        return me;
    }

    protected JSONObject user(String mobile, int sex, String nickname) {
        JSONObject u = server.db.newUser(mobile, "x");
        u.put("sex", sex);
        u.put("nickname", nickname);
        return u;
    }

    /** Lays the list out (on a tall page), so that the rows it shows exist. */
    protected static RecyclerView rows(RecyclerView rv) {
        return rows(rv, 1920);
    }

    protected static RecyclerView rows(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** These users have joined the group purchase, as their paid orders leave it. */
    protected void joined(int group, JSONObject... users) {
        JSONArray ids = new JSONArray();
        for (JSONObject u : users) {
            ids.add(u.getIntValue("id"));
        }
        Db.find(server.db.groupPurchases, "id", group).put("joinUserIds", ids);
    }

    /** Clicks a view (one butterknife click a frame) and answers the screen the click started, if any. */
    protected static Intent click(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
