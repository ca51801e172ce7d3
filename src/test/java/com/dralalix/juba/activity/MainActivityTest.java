/*
 * Checks MainActivity's tab bar and pager: a signed-in start routes from the launcher to it, it
 * shows five tabs with fixed titles and page classes, the centre tab opens publishing without
 * changing the page, and a "talkPush" event moves to the graph-theory tab and loads a post added
 * on the server. open() builds the activity and stores the tab layout and pager that the
 * assertions read; every test must call it first.
 */
package com.dralalix.juba.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.Start;
import com.dralalix.juba.activity.release.HairCorpsActivity;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.fragment.AccountFragment;
import com.dralalix.juba.fragment.GraphTheoryFragment;
import com.dralalix.juba.fragment.HomeFragment;
import com.dralalix.juba.fragment.MapFragment;
import com.dralalix.juba.fragment.NullFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {
    private MainActivity main;
    private TabLayout tabs;
    private ViewPager pager;

    private void open(Intent intent) {
        // Both fields below are looked up again on every call, so they always belong to the
        // activity built last.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        tabs = main.findViewById(R.id.tab_layout);
        pager = main.findViewById(R.id.view_pager);
    }

    @Test
    public void aSavedUserOpensFiveTabsAndTheCentreTabOpensPublishingWithoutItsPage() throws Exception {
        signIn("13800000001", "abc123");
        // With a user already signed in, the launcher activity moves straight on; its recorded
        // next intent must name MainActivity, and that same intent is used to open it.
        Intent started = shadowOf(Robolectric.buildActivity(Start.launcher(), Start.launchIntent()).setup().get())
                .getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        open(started);
        // The centre tab has an empty title, and its page is a NullFragment.
        String[] titles = {"首页", "发现", "", "图说", "我的"};
        Class<?>[] pages = {HomeFragment.class, MapFragment.class, NullFragment.class, GraphTheoryFragment.class,
                AccountFragment.class};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(pages[i], ((TabPageAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        // An ordinary tab moves the pager to the same index.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());

        // The centre tab starts HairCorpsActivity instead of showing its page; the pager and the
        // selected tab stay on 3, and the intent carries no "again" extra.
        tabs.getTabAt(2).select();
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(HairCorpsActivity.class.getName(), publish.getComponent().getClassName());
        assertFalse(publish.hasExtra("again"));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void talkPushSelectsGraphTheoryAndLoadsTheNewPost() {
        JSONObject me = signIn("13800000001", "abc123");
        open(null);
        JSONObject talk = new JSONObject();
        // The post goes straight into the server's store, not through the app, so only a reload
        // triggered by the event can bring it onto the screen.
        talk.put("id", server.db.id());
        talk.put("userId", me.getIntValue("id"));
        talk.put("content", "新图说");
        talk.put("albums", new JSONArray());
        talk.put("createTime", System.currentTimeMillis());
        talk.put("likeUserIds", new JSONArray());
        talk.put("commentNum", 0);
        server.db.talks.add(talk);

        // No wait comes before the tab checks, so the switch to tab 3 must already have happened
        // when post() returns; only the feed load is awaited.
        EventBus.getDefault().post(new MessageEvent("talkPush"));
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals(3, pager.getCurrentItem());
        RecyclerView feed = ((TabPageAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.recyclerview);
        // The feed shows this single post once the refresh has finished.
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
    }
}
