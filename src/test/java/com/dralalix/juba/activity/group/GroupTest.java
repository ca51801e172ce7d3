/*
 * Base for the group and store screen tests. me signs a user in on the server, copies sex and
 * status into the User and UserInfo singletons, and fixes Location at the store, so screens see a
 * loaded profile. user adds other accounts, and joined overwrites a group's list of joiners.
 */
package com.dralalix.juba.activity.group;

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
        // User keeps sex as a string and UserInfo keeps it as an int; setting both keeps the two
        // reads in agreement.
        User.getInstance().setSex(String.valueOf(sex));
        UserInfo.UserInfoBean bean = new UserInfo.UserInfoBean();
        bean.setId(me.getIntValue("id"));
        bean.setSex(sex);
        bean.setStatus(status);
        UserInfo info = new UserInfo();
        info.setUserInfo(bean);
        // This replaces any earlier instance, so calling me again within one test switches the
        // app's user, as GroupBuyingActivityTest does.
        UserInfo.setInstance(info);
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0700");
        Location.getInstance().setCity("成都市");
        return me;
    }

    protected JSONObject user(String mobile, int sex, String nickname) {
        // Accounts made here are never signed in, so their password is only filler.
        JSONObject u = server.db.newUser(mobile, "x");
        u.put("sex", sex);
        u.put("nickname", nickname);
        return u;
    }

    /** These users have joined the group purchase, as their paid orders leave it. */
    protected void joined(int group, JSONObject... users) {
        JSONArray ids = new JSONArray();
        for (JSONObject u : users) {
            ids.add(u.getIntValue("id"));
        }
        // The list is replaced, not appended to, so only these users count as joined.
        Db.find(server.db.groupPurchases, "id", group).put("joinUserIds", ids);
    }
}
