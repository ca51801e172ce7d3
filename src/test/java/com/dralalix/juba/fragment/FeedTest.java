/*
 * Base class for feed tests. Before each test it clears the location, signs in one user and
 * creates a second user named as the author. talk inserts a post straight into server.db.talks.
 * openFeed builds the main screen, sets a location, moves to the feed tab and waits for the first
 * load, after which adapter, rows and row read the feed's list.
 */
package com.dralalix.juba.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.fragment.adapter.GraphTheoryAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.List;

/** The feed's users and posts on the server stand-in, and the 图说 tab opened as the app opens it. */
public abstract class FeedTest extends ServerTest {
    /**
     * Set again before every test: me is the signed-in user, and author is a second account for
     * posts by someone else.
     */
    protected JSONObject me, author;
    protected MainActivity main;

    @Before
    public void users() {
        // no fix yet when the app starts; openFeed gives one
        Location.getInstance().setDimension(null);
        Location.getInstance().setLongitude(null);
        me = signIn("13800000001", "123456");
        author = server.db.newUser("13800000002", "x");
        author.put("nickname", "小红");
    }

    /** A post on the server, as talkPush stores it, made just now at the given point. */
    protected JSONObject talk(JSONObject user, String content, String lat, String lng, String... albums) {
        JSONObject t = new JSONObject();
        // Each post takes a new id from server.db.id.
        t.put("id", server.db.id());
        t.put("userId", user.getIntValue("id"));
        t.put("content", content);
        t.put("albums", new JSONArray(java.util.Arrays.asList((Object[]) albums)));
        // Created at the current time in milliseconds.
        t.put("createTime", System.currentTimeMillis());
        t.put("dimension", lat);
        t.put("longitude", lng);
        t.put("position", "春熙路");
        t.put("likeUserIds", new JSONArray());
        t.put("commentNum", 0);
        server.db.talks.add(t);
        return t;
    }

    /** Opens the app on the 图说 tab and waits for the first page. */
    protected GraphTheoryFragment openFeed() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The location is set after the activity is built, so the feed sees it only once the tab
        // is opened below.
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0700");
        Location.getInstance().setAoiName("春熙路");
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        GraphTheoryFragment feed = null;
        // The feed fragment is found by type among the attached fragments. If several match the
        // last one wins, and if none match feed stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GraphTheoryFragment) feed = (GraphTheoryFragment) f;
        }
        final GraphTheoryFragment f = feed;
        // The first load counts as done once rows arrive or the adapter gets an empty view, so an
        // empty feed doesn't wait forever.
        waitFor(() -> !rows(f).isEmpty() || adapter(f).getEmptyView() != null);
        return feed;
    }

    protected static GraphTheoryAdapter adapter(GraphTheoryFragment feed) {
        return (GraphTheoryAdapter) ((RecyclerView) feed.getView().findViewById(R.id.recyclerview)).getAdapter();
    }

    protected static List<TalkList.TalkListBean> rows(GraphTheoryFragment feed) {
        return adapter(feed).getData();
    }

    /** The shown row at this position, laid out. */
    protected static View row(GraphTheoryFragment feed, int position) {
        // Uses the inherited row helper on the feed's RecyclerView.
        return row((RecyclerView) feed.getView().findViewById(R.id.recyclerview), position);
    }
}
