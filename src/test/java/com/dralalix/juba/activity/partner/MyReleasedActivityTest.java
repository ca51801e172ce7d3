/*
 * Covers a partner's list of released groups. Eleven groups belong to this user and one to user
 * 999. They load in pages of ten, with the eleventh arriving only once the list is scrolled to the
 * end and laid out. The newest group comes first and supports open, share and release-again, and
 * release-again opens HairCorpsActivity prefilled from that group. The second test binds a full
 * group into a holder that last showed an open group, so share-button visibility must be reset on
 * every bind, not only set.
 */
package com.dralalix.juba.activity.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.release.HairCorpsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class MyReleasedActivityTest extends ServerTest {
    @Test
    public void myReleasedGroupsArePagedAndEachCanBeOpenedSharedAndReleasedAgain() {
        JSONObject me = signIn("13800000001", "abc123");
        me.fluentPut("status", 2).put("partnerStatus", "1");
        long later = System.currentTimeMillis() + 86400000L;
        JSONObject newest = null;
        for (int i = 0; i < 11; i++) {
            // Each call takes a new db id; newest ends up as the last one created, and the list
            // shows it first.
            newest = Partners.group(server.db, me.getIntValue("id"), later, later + 3600000L);
        }
        // This group belongs to another colonel, so it must not be listed; the expected total
        // stays 11.
        Partners.group(server.db, 999, later, later + 3600000L);
        int id = newest.getIntValue("id");

        MyReleasedActivity screen = Robolectric.buildActivity(MyReleasedActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to position 10, beyond the ten loaded rows, makes the end of the list
        // reachable.
        rows.scrollToPosition(10);
        waitFor(() -> {
            // Layout runs on every check so that the end of the list is bound and can request the
            // next page.
            layout(rows, 1920);
            return adapter.getData().size() == 11;
        });
        rows.scrollToPosition(0);
        // 0/2 means nobody has joined yet out of the group's two places, one for men and one for
        // women.
        assertEquals(newest.get("title") + "|待成团(0/2)", text(row(rows, 0), R.id.tv_store_name) + "|" + text(row(rows, 0), R.id.tv_older_status));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.bt_2).getVisibility());
        Intent open = click(screen, row(rows, 0));
        assertEquals(GroupBuyingActivity.class.getName() + id, open.getComponent().getClassName() + open.getIntExtra("id", 0));
        click(screen, row(rows, 0).findViewById(R.id.bt_2));
        assertEquals("http://share.example/joy?gid=" + id, OnekeyShare.last.url);

        click(screen, row(rows, 0).findViewById(R.id.bt_1));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        HairCorpsActivity form = Robolectric.buildActivity(HairCorpsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The form is prefilled from the group: its title, store, meal and the 1 and 1 place
        // counts that Partners.group sets.
        assertEquals(newest.get("title") + "|星光KTV|欢唱四小时套餐|1|1", text(form, R.id.et_title) + "|"
                + text(form, R.id.tv_store) + "|" + text(form, R.id.tv_setMeal) + "|"
                + text(form, R.id.tv_manNum) + "|" + text(form, R.id.tv_womenNum));
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void aRowRecycledForAFullGroupHidesTheShareButton() {
        JSONObject me = signIn("13800000001", "abc123");
        me.fluentPut("status", 2).put("partnerStatus", "1");
        long later = System.currentTimeMillis() + 86400000L;
        // Adding two user ids fills both places of this group; the second group stays open and,
        // being newer, is listed first.
        Partners.group(server.db, me.getIntValue("id"), later, later + 3600000L).getJSONArray("joinUserIds").fluentAdd(1).add(2);
        Partners.group(server.db, me.getIntValue("id"), later, later + 3600000L);
        MyReleasedActivity screen = Robolectric.buildActivity(MyReleasedActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.bt_2).getVisibility());
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 1);
        assertEquals("已成团(2/2)", text(holder.itemView, R.id.tv_older_status));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.bt_2).getVisibility());
    }
}
