/*
 * Tests the home tab of MainActivity against the API server. Its list holds three rows, each with
 * its own nested RecyclerView: banners, open group purchases by distance, and stores by distance.
 * The tests cover their content, the activities their taps start, the stores' refresh icon, and
 * loading from a stored position before a location fix. They also cover the error view and its
 * retry. openHome must run before the other helpers, since it sets main and list, which they read.
 */
package com.dralalix.juba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.LinkActivity;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.TabPageAdapter;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.group.GroupListActivity;
import com.dralalix.juba.activity.group.SearchActivity;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.fragment.adapter.HomeAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.ApiServer;
import backend.Db;

public class HomeFragmentTest extends ServerTest {
    private MainActivity main;
    private RecyclerView list;

    /**
     * setup() takes the activity through create, start and resume. The controller is returned so a
     * test can later pause, stop and destroy it.
     */
    private ActivityController<MainActivity> openHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The home list is found in the first page's fragment of the tab pager.
        list = ((TabPageAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerview);
        return controller;
    }

    private boolean loaded() {
        // Polled by waitFor: three items in HomeAdapter means the banner, group and store rows are
        // all present.
        return ((HomeAdapter) list.getAdapter()).getData().size() == 3;
    }

    private <T extends View> T find(int id) {
        // Looks the id up in what layout returns for the list, so views inside any row, such as
        // rl_group or iv_refresh, can be reached.
        return layout(list, 20000).findViewById(id);
    }

    /** The own list of one home row (0 banners, 1 group purchases, 2 stores), laid out. */
    private RecyclerView row(int i) {
        return row(list, i).findViewById(R.id.recyclerview);
    }

    @Test
    public void homeListsBannersGroupsAndTheStoresNearTheFixAndOpensEach() {
        signIn("13800000001", "abc123");
        // Group purchase 102 ended one millisecond ago, so it must be left out of the open groups.
        Db.find(server.db.groupPurchases, "id", 102).put("endTime", System.currentTimeMillis() - 1);
        openHome();
        waitFor(this::loaded);
        assertEquals(server.db.banners.size(), row(0).getAdapter().getItemCount());
        // the open group purchases, nearest first (102 has ended)
        RecyclerView groups = row(1);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertEquals("周五星光KTV欢唱局", text(groups.getChildAt(0), R.id.textView31));
        // Distances under a kilometre show whole metres (528米). Larger ones show kilometres with
        // one decimal (270.6千米).
        assertEquals("528米", text(groups.getChildAt(0), R.id.textView5));
        assertEquals("科华路量贩K歌", text(groups.getChildAt(1), R.id.textView31));
        assertEquals("解放碑夜饮局", text(groups.getChildAt(2), R.id.textView31));
        assertEquals("270.6千米", text(groups.getChildAt(2), R.id.textView5));
        RecyclerView stores = row(2);
        // nearest first, only the province of the fix (the Chongqing store is left out)
        assertEquals(3, stores.getAdapter().getItemCount());
        String[][] expected = {{"星光KTV", "距我528米"}, {"夜色酒吧", "距我1.0千米"}, {"麦霸量贩KTV", "距我3.5千米"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], text(stores.getChildAt(i), R.id.textView32));
            assertEquals(expected[i][1], text(stores.getChildAt(i), R.id.textView33));
        }

        // The second store, 夜色酒吧, opens StoreInfoActivity with its storeNo S1002.
        Intent store = click(main, stores.getChildAt(1));
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("S1002", store.getStringExtra("storeNo"));
        Intent group = click(main, groups.getChildAt(0).findViewById(R.id.imageView9));
        assertEquals(GroupBuyingActivity.class.getName(), group.getComponent().getClassName());
        // The nearest open group is 101, so tapping its image passes id 101.
        assertEquals(101, group.getIntExtra("id", 0));
        assertEquals(GroupListActivity.class.getName(), click(main, find(R.id.rl_group)).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), click(main, main.findViewById(R.id.rl_search)).getComponent().getClassName());

        // the refresh icon asks for the stores again
        JSONObject opened = (JSONObject) server.db.stores.get(0).clone();
        opened.put("storeNo", "S1009");
        server.db.stores.add(opened);
        find(R.id.iv_refresh).performClick();
        // The count only rises from 3 to 4 if iv_refresh fetches the stores again.
        waitFor(() -> row(2).getAdapter().getItemCount() == 4);

        Intent banner = click(main, row(0).getChildAt(0));
        // The banner's intent is fed into LinkActivity, which must show the banner's title and
        // load its link.
        LinkActivity link = Robolectric.buildActivity(LinkActivity.class, banner).setup().get();
        assertEquals("新人专享", text(link, R.id.tv_title));
        // The WebView sits two levels inside ll_view.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) link.findViewById(R.id.ll_view)).getChildAt(0)).getChildAt(0);
        assertEquals("https://www.app.example/activity/new", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void beforeItsFirstFixHomeRefreshesFromTheStoredPositionAndLeavingStopsLocating() {
        signIn("13800000001", "abc123");
        // Delays the location fix by a minute, so every load in this test must come from the
        // position already stored.
        System.setProperty("juba.location.delay", "60000"); // the fix takes a minute
        try {
            // the position an earlier fix stored; going to the map tab and back loads home from it
            Location.getInstance().setDimension("30.6586");
            Location.getInstance().setLongitude("104.0648");
            ActivityController<MainActivity> controller = openHome();
            TabLayout tabs = main.findViewById(R.id.tab_layout);
            tabs.getTabAt(1).select();
            tabs.getTabAt(0).select();
            waitFor(this::loaded);
            // The store count is taken first, so the refresh is proven to have reloaded by exactly
            // one more store, the S1009 copy.
            int stores = row(2).getAdapter().getItemCount();
            server.db.stores.add(((JSONObject) server.db.stores.get(0).clone()).fluentPut("storeNo", "S1009"));
            find(R.id.iv_refresh).performClick();
            waitFor(() -> row(2).getAdapter().getItemCount() == stores + 1);
            // The nearest store is still 528 m away, the same as with a real fix, so the stored
            // position was used for the distance.
            assertEquals("距我528米", text(row(2).getChildAt(0), R.id.textView33));

            // leaving before the fix arrives: it no longer reaches the closed page
            controller.pause().stop().destroy();
            // Running the looper past the delay lets the delayed fix arrive after the page is
            // destroyed. The test passes only if that delivery doesn't fail on the closed page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        } finally {
            // Cleared in finally so later tests get the normal fix delay even if this one fails.
            System.clearProperty("juba.location.delay");
        }
    }

    @Test
    public void aServerErrorShowsTheRetryViewAndATapLoadsAgain() throws Exception {
        signIn("13800000001", "abc123");
        // With the server stopped, the first load fails: the error view shows, a network toast
        // appears and iv_image is hidden.
        server.stop();
        openHome();
        View error = find(R.id.error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.showedToast("网络连接失败"));
        assertEquals(View.GONE, find(R.id.iv_image).getVisibility());

        server = new ApiServer(0);
        // A new server, with its base URL set in juba.base_url so the retry tap reaches it.
        System.setProperty("juba.base_url", server.baseUrl());
        error.performClick();
        waitFor(this::loaded);
        assertEquals(3, row(2).getAdapter().getItemCount());

        // a failed refresh of the stores stops the spinning refresh icon
        server.stop();
        View refresh = find(R.id.iv_refresh);
        refresh.performClick();
        // The refresh icon spins while the request runs. The failed request must clear that
        // animation, or the icon would spin on.
        assertNotNull(refresh.getAnimation());
        waitFor(() -> refresh.getAnimation() == null);
    }
}
