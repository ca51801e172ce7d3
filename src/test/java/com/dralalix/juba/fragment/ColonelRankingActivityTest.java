/*
 * Checks the colonel ranking list reached from the home feed. The colonel helper creates a user
 * and marks each given group purchase as led by that user, adding a group in store S1002 when the
 * id isn't already in server.db. The first test checks the row order and the group, good-review
 * and fan counts. The second checks that the medal icon shows only on the top three rows, even
 * after scrolling has reused row views.
 */
package com.dralalix.juba.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.TabPageAdapter;
import com.dralalix.juba.activity.group.GroupTest;
import com.dralalix.juba.fragment.adapter.HomeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Db;

public class ColonelRankingActivityTest extends GroupTest {
    private RecyclerView list;

    private JSONObject colonel(String mobile, String nickname, int... groups) {
        JSONObject u = user(mobile, 1, nickname);
        for (int id : groups) {
            // An existing group with this id is reused, so only its colonelUserId changes.
            JSONObject g = Db.find(server.db.groupPurchases, "id", id);
            if (g == null) {
                g = new JSONObject().fluentPut("id", id).fluentPut("storeNo", "S1002");
                server.db.groupPurchases.add(g);
            }
            g.put("colonelUserId", u.getIntValue("id"));
        }
        return u;
    }

    @Test
    public void homeOpensTheRankingOfTheCitysColonels() {
        JSONObject me = me("13800000001", 2, 2);
        // Four colonels are created, but only three rows are expected later; the one on group 201
        // is not among them.
        colonel("13800000002", "老王", 101, 103);
        colonel("13800000003", "老李", 102);
        JSONObject zhang = colonel("13800000004", "老张", 301);
        colonel("13800000005", "重庆老刘", 201);
        // The signed-in user follows the third colonel, giving that colonel one fan.
        me.getJSONArray("focusIds").add(zhang.getIntValue("id"));
        // A five-star order of status 5 on group 102, led by the second colonel, gives one good
        // review.
        server.db.orders.add(new JSONObject().fluentPut("orderNo", "1").fluentPut("groupPurchaseId", 102)
                .fluentPut("storeNo", "S1002").fluentPut("status", 5).fluentPut("star", 5).fluentPut("userId", me.getIntValue("id")));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = ((TabPageAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recyclerview);
        waitFor(() -> ((HomeAdapter) home.getAdapter()).getData().size() == 3);
        // A 20000 px layout puts every home row on screen, and row 1 holds the ranking link.
        Intent next = click(main, layout(home, 20000).getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_ranking));
        assertEquals(ColonelRankingActivity.class.getName(), next.getComponent().getClassName());

        ColonelRankingActivity ranking = Robolectric.buildActivity(ColonelRankingActivity.class, next).setup().get();
        list = ranking.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        layout(list, 1920);
        // Rows are checked in the order asserted here, each with the stat its colonel was given:
        // two groups, one good review, one fan.
        assertEquals("老王", text(row(list, 0), R.id.tv_nickName));
        assertEquals("带团数：2", text(row(list, 0), R.id.tv_groupNum));
        assertEquals("老李", text(row(list, 1), R.id.tv_nickName));
        assertEquals("好评数：1", text(row(list, 1), R.id.tv_goodNum));
        assertEquals("老张", text(row(list, 2), R.id.tv_nickName));
        assertEquals("粉丝数：1", text(row(list, 2), R.id.tv_fansNum));
    }

    @Test
    public void onlyTheFirstThreeRowsShowAMedalAndTheOthersTheirRank() {
        me("13800000001", 2, 2);
        for (int i = 0; i < 12; i++) {
            // Twelve colonels, each leading its own new group with ids 400 to 411.
            colonel("139000000" + (10 + i), "团长" + i, 400 + i);
        }
        list = Robolectric.buildActivity(ColonelRankingActivity.class).setup().get().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // A 600 px list shows only a few rows at a time, so scrolling makes it reuse row views.
        layout(list, 600);
        for (int i = 0; i < 20; i++) { // a finger scrolls to the end and back up: rows are reused
            list.scrollBy(0, 100);
            layout(list, 600);
        }
        // Rows after the third hide the medal and show their rank as text, so position 11 shows
        // 12.
        assertEquals(View.GONE, row(list, 11).findViewById(R.id.iv_ranking).getVisibility());
        assertEquals("12", text(row(list, 11), R.id.tv_ranking));
        for (int i = 0; i < 20; i++) {
            list.scrollBy(0, -100);
            layout(list, 600);
        }
        // After scrolling back, the top rows are bound into views that last showed plain ranks, so
        // this checks that the medal state is set again on every bind.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(list, i).findViewById(R.id.iv_ranking).getVisibility());
            assertEquals(View.GONE, row(list, i).findViewById(R.id.tv_ranking).getVisibility());
        }
    }
}
