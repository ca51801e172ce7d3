/*
 * Drives PersonalCenterActivity under Robolectric against server.db, looking at another user's
 * page. A test seeds users, posts and group purchases, opens the page with her id as the "userId"
 * extra, and waits for the profile to arrive. It then checks the header, following her, the menu,
 * the paged posts tab, the activities tab and EventBus updates. withInfo puts the signed-in
 * record's id into the UserInfo singleton, and UserVoucherActivityTest also uses it. list finds a
 * tab's RecyclerView by the class of its fragment.
 */
package com.dralalix.juba.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.account.adapter.MyMultipleItem;
import com.dralalix.juba.activity.account.fragment.PersonalActivityFragment;
import com.dralalix.juba.activity.account.fragment.PersonalGraphFragment;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.UserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class PersonalCenterActivityTest extends ServerTest {
    /** The record, with UserInfo loaded for it as the account tab leaves it. */
    static JSONObject withInfo(JSONObject record) {
        // Only the id is set on the bean and every other profile field keeps its default, so a
        // test that needs sex or status sets it afterwards, as UserVoucherActivityTest does with
        // setSex.
        UserInfo info = new UserInfo();
        info.setUserInfo(new UserInfo.UserInfoBean());
        info.getUserInfo().setId(record.getIntValue("id"));
        // This replaces the process-wide instance, so whatever an earlier call installed is gone.
        UserInfo.setInstance(info);
        // The same record comes back, so a call can wrap signIn inline.
        return record;
    }

    static PersonalCenterActivity open(JSONObject user) {
        // setup() runs create, start and resume before returning, but the profile arrives later,
        // so callers wait on its fields.
        return Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("userId", user.getIntValue("id"))).setup().get();
    }

    private static RecyclerView list(PersonalCenterActivity a, Class<? extends Fragment> tab) {
        // Only fragments the manager holds at this moment are searched, so a tab whose fragment is
        // not attached yet is not found.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // The error carries the class, so a failure names the tab that had no fragment.
        throw new AssertionError(tab);
    }

    private void addTalk(int userId, int month, boolean album) {
        Calendar time = Calendar.getInstance();
        // Year and day are fixed, so posts differ only by month; Calendar months start at zero,
        // hence month - 1.
        time.set(2024, month - 1, 10);
        // Each post takes a fresh db id and an empty likes list, and it has one album picture only
        // when album is true; the rows later show type 3 for a post with a picture and 2 for one
        // without.
        server.db.talks.add(new JSONObject().fluentPut("id", server.db.id()).fluentPut("userId", userId)
                .fluentPut("content", "第" + month + "月").fluentPut("createTime", time.getTimeInMillis())
                .fluentPut("likeUserIds", new JSONArray()).fluentPut("albums", album ? new JSONArray().fluentAdd("p.png") : new JSONArray()));
    }

    @Test
    public void anotherUsersPageFollowsOpensMoreAndListsPostsAndActivities() {
        JSONObject me = withInfo(signIn("13800000001", "abc123"));
        JSONObject her = server.db.newUser("13800000002", "x");
        int herId = her.getIntValue("id");
        her.put("nickname", "阿花");
        her.put("signContent", "你好");
        her.put("sex", 2);
        // A third account follows her, which gives the single fan on her header.
        server.db.newUser("13800000003", "x").getJSONArray("focusIds").add(herId);
        addTalk(herId, 1, false);
        addTalk(herId, 1, true);
        // Ten posts in month 3 get pictures on even turns, so their rows alternate 3, 2, starting
        // with 3 at i = 0.
        for (int i = 0; i < 10; i++) {
            addTalk(herId, 3, i % 2 == 0);
        }
        JSONObject group = server.db.groupPurchases.get(0);
        // Only she has joined the first group purchase, which makes it her one activity.
        group.put("joinUserIds", new JSONArray().fluentAdd(herId));
        // From this device location, her joined group shows 957米.
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0800");

        PersonalCenterActivity a = open(her);
        // textView10 fills only once the profile has loaded, so the header assertions run on
        // loaded data.
        waitFor(() -> !text(a, R.id.textView10).isEmpty());
        assertEquals("阿花 阿花 你好 ID:" + her.getString("userAccount") + " 1 粉丝 ♀ 18", String.join(" ", text(a, R.id.tv_nickname),
                text(a, R.id.title), text(a, R.id.tv_autograph), text(a, R.id.textView10), text(a, R.id.textView11),
                text(a, R.id.tv_sex), text(a, R.id.tv_age)));
        View follow = a.findViewById(R.id.rl_focus);
        click(follow);
        // The follow button hides once the follow succeeds, and at that point me's focusIds must
        // hold her id.
        waitFor(() -> follow.getVisibility() == View.GONE);
        assertTrue(me.getJSONArray("focusIds").contains(herId));
        click(a.findViewById(R.id.iv_menu));
        // isFocus is true because the follow has just gone through.
        Intent more = started(a, MoreActivity.class);
        assertEquals(herId + " true 阿花", more.getIntExtra("userId", 0) + " " + more.getBooleanExtra("isFocus", false)
                + " " + more.getStringExtra("name"));

        // posts under month headers, the next page once scrolled to the end; a tap opens the post
        RecyclerView posts = list(a, PersonalGraphFragment.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) posts.getAdapter();
        // The 11 items are one month header (type 1) and the first page of ten month-3 posts.
        // Scrolling to the last item fetches the next page, which adds the month-1 header and its
        // two posts, for 14.
        waitFor(() -> adapter.getData().size() == 11);
        posts.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 14);
        StringBuilder rows = new StringBuilder();
        for (Object item : adapter.getData()) {
            MyMultipleItem post = (MyMultipleItem) item;
            rows.append(post.getItemType()).append(post.getItemType() == 1 ? "" : post.getData().getContent()).append(' ');
        }
        // Headers print only their type. Month 3 comes before month 1, and within a month the
        // posts keep the order in which they were added.
        assertEquals("1 3第3月 2第3月 3第3月 2第3月 3第3月 2第3月 3第3月 2第3月 3第3月 2第3月 1 2第1月 3第1月 ", rows.toString());
        // Position 1 is the first post, just after the month-3 header.
        row(posts, 1).performClick();
        assertEquals(herId, started(a, GraphTheoryDetails.class).getIntExtra("userId", 0));

        // activities: the joined group purchase with its distance; a tap opens it
        RecyclerView activities = list(a, PersonalActivityFragment.class);
        waitFor(() -> activities.getAdapter().getItemCount() > 0);
        View activity = row(activities, 0);
        assertEquals(group.getString("title") + " 957米", text(activity, R.id.tv_content) + " " + text(activity, R.id.tv_distance));
        activity.performClick();
        assertEquals(group.getIntValue("id"), started(a, GroupBuyingActivity.class).getIntExtra("id", 0));

        // live updates from the screens opened here
        EventBus.getDefault().post(new MessageEvent("remark_name", "花花"));
        assertEquals("花花", text(a, R.id.tv_nickname));
        EventBus.getDefault().post(new MessageEvent("foucsstatus", "0"));
        assertEquals(View.VISIBLE, follow.getVisibility());
    }

    @Test
    public void theMenuWaitsForTheProfileAndEachActivityShowsItsOwnDistance() {
        withInfo(signIn("13800000001", "abc123"));
        JSONObject her = server.db.newUser("13800000002", "x");
        for (JSONObject group : server.db.groupPurchases) {
            group.put("joinUserIds", new JSONArray().fluentAdd(her.getIntValue("id")));
        }
        server.db.groupPurchases.get(3).put("storeNo", "无此店"); // the newest, listed first, has no distance
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0800");
        // The next "page" request fails with this message, so the profile never loads and the menu
        // tap must start nothing.
        server.failNext("page", "网络错误");
        PersonalCenterActivity a = open(her);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        click(a.findViewById(R.id.iv_menu));
        assertNull(next(a));

        // one row on screen at a time and none cached, so the first row's view comes back for the third
        RecyclerView activities = list(a, PersonalActivityFragment.class);
        // With a cache size of zero, a row scrolled off goes straight to the recycled pool, so its
        // view is bound again for a later position.
        activities.setItemViewCacheSize(0);
        waitFor(() -> activities.getAdapter().getItemCount() >= 4);
        for (int i = 0; i < 3; i++) {
            activities.scrollToPosition(i);
            // Row 0 is the newest group, whose store has no distance, so the field is INVISIBLE
            // there. Rows 1 and 2 reuse that view and must show VISIBLE again, which proves that
            // binding resets the field.
            View distance = layout(activities, 1).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_distance);
            assertEquals("row " + i, i == 0 ? View.INVISIBLE : View.VISIBLE, distance.getVisibility());
        }
    }
}
