/*
 * Checks the two web-view screens. The invite screen loads the portal's index page with the user's
 * account as uid. A call into its invites JavaScript bridge opens the share sheet on the share
 * page and credits the share task. The store screen loads the store page with no uid.
 */
package com.dralalix.juba.activity.shard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.partner.Partners;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShardActivityTest extends ServerTest {
    private static final String PORTAL = "http://www.share-portal.example/Share/";

    @Test
    public void theInvitePageSharesThroughTheShareSheetAndTheShareTaskEarnsPoints() {
        JSONObject me = signIn("13800000001", "abc123");
        Partners.userInfo(me);
        ShardActivity screen = Robolectric.buildActivity(ShardActivity.class).setup().get();
        WebView page = Partners.find(screen.findViewById(R.id.ll_view), WebView.class).get(0);
        String uid = "?uid=" + me.getString("userAccount");
        assertEquals(PORTAL + "index.html" + uid, shadowOf(page).getLastLoadedUrl());

        ((AndroidInterface) shadowOf(page).getJavascriptInterface("invites")).backToAndroid("{}");
        // The task is credited after a server round trip, so the test waits for tasksDone to
        // appear on the record.
        waitFor(() -> me.getJSONObject("tasksDone") != null);
        assertEquals(PORTAL + "share.html" + uid, OnekeyShare.last.url);
        // The task is recorded under d3: followed by today's date, so the key is built with
        // LocalDate.now(). The integral of 5 comes from this single share.
        assertEquals(true, me.getJSONObject("tasksDone").get("d3:" + LocalDate.now()));
        assertEquals(5, me.getIntValue("integral"));
    }

    @Test
    public void theStorePageOpensInTheWebView() {
        StoreLoadActivity screen = Robolectric.buildActivity(StoreLoadActivity.class).setup().get();
        WebView page = Partners.find(screen.findViewById(R.id.ll_view), WebView.class).get(0);
        assertEquals(PORTAL + "store.html", shadowOf(page).getLastLoadedUrl());
    }
}
