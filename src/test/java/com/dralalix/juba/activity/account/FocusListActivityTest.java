/*
 * Covers FocusListActivity's fans and follows tabs against the server. open(n) seeds n fans who
 * follow the signed-in user, makes that user follow fan 0 and one more user, opens the screen with
 * type 1, and finds each fragment's list. The tests cover paging at 15, follow-back and confirmed
 * unfollow buttons, a retry footer after a failed page, and how events from a profile opened from
 * one tab change only that tab's row. rows() and names() read the adapter data directly.
 */
package com.dralalix.juba.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.account.fragment.FansFragment;
import com.dralalix.juba.activity.account.fragment.FocusFragment;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.base.RelationList;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class FocusListActivityTest extends ServerTest {
    /**
     * Kept so tests can pause, stop and restart the list around a profile opened on top of it.
     */
    private ActivityController<FocusListActivity> controller;
    private RecyclerView fans, follows;
    /**
     * The signed-in user's server record; its focusIds array is the follow list, which changes as
     * buttons are pressed.
     */
    private JSONObject me;

    /** Fans 粉丝0.., of whom I follow 粉丝0 back; I also follow 偶像. */
    private List<Integer> open(int fanCount) {
        me = PersonalCenterActivityTest.withInfo(signIn("13800000001", "abc123"));
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < fanCount; i++) {
            JSONObject fan = server.db.newUser("1390000000" + i, "x");
            fan.put("nickname", "粉丝" + i);
            // Each fan's own focusIds gets the signed-in id, which is what puts them on the fans
            // list.
            fan.getJSONArray("focusIds").add(me.getIntValue("id"));
            ids.add(fan.getIntValue("id"));
        }
        JSONObject idol = server.db.newUser("13811111111", "x");
        idol.put("nickname", "偶像");
        // Order matters for later checks: focusIds starts as [fan0, idol]; following fan 1 appends
        // it, unfollowing fan 0 leaves [idol, fan1], and unfollowing the idol leaves [fan1].
        me.getJSONArray("focusIds").add(ids.get(0));
        me.getJSONArray("focusIds").add(idol.getIntValue("id"));
        // Type 1 opens on the fans page (pager item 1); the retry test uses type 0.
        controller = Robolectric.buildActivity(FocusListActivity.class, new Intent(app, FocusListActivity.class).putExtra("type", 1));
        FocusListActivity a = controller.setup().get();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansFragment) fans = f.getView().findViewById(R.id.recyclerview);
            if (f instanceof FocusFragment) follows = f.getView().findViewById(R.id.recyclerview);
        }
        // An empty list prints as "[]", two characters, so a length above 2 means at least one
        // name has loaded on each tab.
        waitFor(() -> names(fans).length() > 2 && names(follows).length() > 2);
        return ids;
    }

    /**
     * The adapter's data is typed with a wildcard, so reading it as relation beans needs an
     * unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static List<RelationList.RelationListBean> rows(RecyclerView list) {
        return (List<RelationList.RelationListBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (RelationList.RelationListBean row : rows(list)) {
            names.add(row.getNickname());
        }
        return names.toString();
    }

    @Test
    public void fansPageOnFollowBackUnfollowAndOpenProfiles() {
        List<Integer> ids = open(16);
        assertEquals(1, ((android.support.v4.view.ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
        // The first page holds 15 of the 16 fans; scrolling to the last item, the footer, requests
        // the rest.
        assertEquals(15, rows(fans).size());
        fans.scrollToPosition(fans.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(fans).size() == 16);
        assertEquals("粉丝15", rows(fans).get(15).getNickname());
        // Fan 0 is already followed back and shows the mutual label; fan 1 is not yet followed.
        assertEquals("互相关注 关注TA", text(row(fans, 0), R.id.button4) + " " + text(row(fans, 1), R.id.button4));

        // Following needs no dialog, while unfollowing fan 0 below asks for confirmation first.
        row(fans, 1).findViewById(R.id.button4).performClick();
        waitFor(() -> "互相关注".equals(text(row(fans, 1), R.id.button4)));
        row(fans, 0).findViewById(R.id.button4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "关注TA".equals(text(row(fans, 0), R.id.button4)));
        assertEquals("[" + ids.get(1) + "]", me.getJSONArray("focusIds").subList(1, 2).toString());

        // The follows tab lists the idol before fan 0, so row 0 is the idol.
        assertEquals("[偶像, 粉丝0] 已关注", names(follows) + " " + text(row(follows, 0), R.id.button4));
        row(follows, 0).findViewById(R.id.button4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rows(follows).size() == 1);
        assertEquals("[" + ids.get(1) + "]", me.getJSONArray("focusIds").toString());

        row(fans, 2).findViewById(R.id.cl_item).performClick();
        assertEquals((int) ids.get(2), started(controller.get(), PersonalCenterActivity.class).getIntExtra("userId", 0));
    }

    @Test
    public void aFailedPageOfFollowsOffersARetry() {
        me = PersonalCenterActivityTest.withInfo(signIn("13800000001", "abc123"));
        // Sixteen follows make a second page necessary; no scroll is done, so the first page alone
        // has to bring the footer into view.
        for (int i = 0; i < 16; i++) {
            me.getJSONArray("focusIds").add(server.db.newUser("1390000000" + i, "x").getIntValue("id"));
        }
        FocusListActivity a = Robolectric.buildActivity(FocusListActivity.class, new Intent(app, FocusListActivity.class).putExtra("type", 0)).setup().get();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof FocusFragment) follows = f.getView().findViewById(R.id.recyclerview);
        }
        waitFor(() -> rows(follows).size() == 15);
        // Only the next "relation" request fails, which is the one for the second page.
        server.failNext("relation", "网络错误");
        waitFor(() -> "加载失败，请点我重试".equals(((TextView) row(follows, 15)).getText().toString()));
    }

    @Test
    public void aProfileOpenedFromOneTabChangesOnlyThatTabsRow() {
        open(3);
        // Pausing and stopping after the tap puts the list in the background, as it would be while
        // the profile sits on top of it.
        row(fans, 2).findViewById(R.id.cl_item).performClick();
        controller.pause().stop();
        PersonalCenterActivity profile = open(controller.get(), PersonalCenterActivity.class);
        View follow = profile.findViewById(R.id.rl_focus);
        waitFor(() -> follow.getVisibility() == View.VISIBLE);
        click(follow);
        // Following from the profile marks fan 2 as mutual, but the follows tab gains no row: only
        // the tab the profile came from changes.
        waitFor(() -> rows(fans).get(2).isMutual());
        // The remark event renames only fan row 2, and the follows names stay unchanged.
        EventBus.getDefault().post(new MessageEvent("remark_name", "三号"));
        assertEquals("三号 [偶像, 粉丝0]", rows(fans).get(2).getNickname() + " " + names(follows));
        profile.finish();
        controller.restart().resume();

        row(follows, 0).findViewById(R.id.cl_item).performClick();
        controller.pause().stop();
        // This profile came from follows row 0, the idol, so status "0" removes the idol there and
        // leaves fan 2's mutual flag alone.
        EventBus.getDefault().post(new MessageEvent("foucsstatus", "0"));
        assertEquals("[粉丝0]", names(follows));
        assertTrue(rows(fans).get(2).isMutual());
    }
}
