/*
 * Tests the store detail and store review screens against data seeded through GroupTest. The first
 * test checks the store header, its single group row, and the intents from the group row, the
 * phone dialog and the review link. The second makes the store request fail and checks that the
 * phone icon then opens no dialog. The third seeds 25 reviews and pages through them ten at a
 * time, newest first, until the list reports no more data.
 */
package com.dralalix.juba.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.group.GroupTest;
import com.dralalix.juba.activity.store.adapter.StoreEvaluateAdapter;
import com.dralalix.juba.bean.StoreEvaluate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class StoreInfoActivityTest extends GroupTest {
    /**
     * Set by the review test and read by reviews and scrollToEnd.
     */
    private RecyclerView list;

    private List<StoreEvaluate.CommentsBean> reviews() {
        return ((StoreEvaluateAdapter) list.getAdapter()).getData();
    }

    /** Scrolls a phone-high list to its end, and answers the last row shown. */
    private View scrollToEnd() {
        // The adapter's last position, which includes any load-more footer, so scrolling there
        // triggers the next page load.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // An 800 px layout shows only part of the list, so the last row is on screen only after
        // the scroll.
        layout(list, 800);
        return list.getLayoutManager().findViewByPosition(last);
    }

    @Test
    public void storeShowsItsGroupsAndOpensAGroupAPhoneCallAndItsReviews() {
        me("13800000001", 1, 2);
        StoreInfoActivity store = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(app, StoreInfoActivity.class).putExtra("storeNo", "S1001")).setup().get();
        RecyclerView groups = store.findViewById(R.id.recyclerview);
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertEquals("星光KTV", text(store, R.id.tv_title));
        assertEquals("成都市锦江区春熙路12号", text(store, R.id.tv_address));
        // Rows exist as children only after a layout pass.
        layout(groups, 1920);
        assertEquals("周五星光KTV欢唱局", text(groups.getChildAt(0), R.id.tv_name));
        assertEquals("3", text(groups.getChildAt(0), R.id.tv_male));
        Intent next = click(store, groups.getChildAt(0));
        assertEquals(GroupBuyingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));

        click(store, store.findViewById(R.id.iv_phone));
        assertEquals("02880000001", text(ShadowDialog.getLatestDialog(), R.id.tv_phone));
        next = click(store, ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:02880000001", next.getDataString());

        next = click(store, store.findViewById(R.id.ll_evaluate));
        assertEquals(StoreEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1001", next.getStringExtra("storeNo"));
    }

    @Test
    public void thePhoneIconDoesNothingWhenTheStoreFailedToLoad() {
        me("13800000001", 1, 2);
        // Only the next getStoreInfo call fails, with this message, which the screen shows as a
        // toast.
        server.failNext("getStoreInfo", "网络错误");
        StoreInfoActivity store = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(app, StoreInfoActivity.class).putExtra("storeNo", "S1001")).setup().get();
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        click(store.findViewById(R.id.iv_phone));
        // No store data was loaded, so there is no phone number to show and no dialog opens.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reviewsArePagedNewestFirstUntilTheLast() {
        me("13800000001", 1, 2);
        JSONObject critic = user("13800000002", 2, "小红");
        for (int i = 1; i <= 25; i++) {
            // Each review is a status-5 order for the store with a star and a text. commentTime
            // grows with i, so review 25 is the newest. Even i gives 4 stars and odd i gives 5: 12
            // fours and 13 fives make 113, and 113 / 25 = 4.52, shown as 4.5.
            server.db.orders.add(new JSONObject().fluentPut("orderNo", "80" + i).fluentPut("userId", critic.getIntValue("id"))
                    .fluentPut("groupPurchaseId", 101).fluentPut("storeNo", "S1001").fluentPut("status", 5)
                    .fluentPut("star", i % 2 == 0 ? 4 : 5).fluentPut("context", "评价" + i).fluentPut("commentTime", 1700000000000L + i));
        }
        StoreEvaluateActivity reviews = Robolectric.buildActivity(StoreEvaluateActivity.class,
                new Intent(app, StoreEvaluateActivity.class).putExtra("storeNo", "S1001")).setup().get();
        list = reviews.findViewById(R.id.recyclerview);
        waitFor(() -> reviews().size() == 10);
        assertEquals("4.5分", text(reviews, R.id.tv_star));
        assertEquals("25次评价", text(reviews, R.id.tv_count));
        assertEquals("评价25", reviews().get(0).getContext());
        // Each scroll to the end loads one more page, taking the list from 10 to 20 to 25.
        for (int size : new int[]{20, 25}) {
            scrollToEnd();
            waitFor(() -> reviews().size() == size);
        }
        // Newest first, so position p holds review 25 − p: position 9 is review 16, 19 is 6 and 24
        // is 1.
        assertEquals("评价16", reviews().get(9).getContext());
        assertEquals("评价6", reviews().get(19).getContext());
        assertEquals("评价1", reviews().get(24).getContext());
        scrollToEnd();
        // After the last page no more data loads. The footer at the end changes to the
        // no-more-data text, and the size stays 25.
        waitFor(() -> "没有更多数据".equals(((TextView) scrollToEnd()).getText().toString()));
        assertEquals(25, reviews().size());
    }
}
