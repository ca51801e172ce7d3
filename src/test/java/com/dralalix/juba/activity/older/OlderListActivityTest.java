/*
 * Tests OlderListActivity, whose tabs are fragments that each receive an order status in the
 * orderStatus argument; tab() finds the fragment whose argument matches, and rows() reads its
 * adapter's data. Orders come from OrderTest's order() and pay(). The tests check which tabs list
 * each order, that share, cancel and delete act on a row and on the server, that a cancel made in
 * OlderDetailsActivity changes only that order's rows in the open list, and that paging retries a
 * failed page while a refresh reloads from page one.
 */
package com.dralalix.juba.activity.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.fragment.adapter.OlderAdapter;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.OrderInfo;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Stream;

public class OlderListActivityTest extends OrderTest {
    /**
     * Set by open(), which every test calls before tab() or rows() are used.
     */
    private OlderListActivity list;

    /**
     * Fails the test with an AssertionError when no fragment carries that status, instead of
     * returning null.
     */
    private RecyclerView tab(String status) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("orderStatus"))) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private List<OrderInfo.OrderInfosBean> rows(String status) {
        return ((OlderAdapter) tab(status).getAdapter()).getData();
    }

    private void open(int tab) {
        // Starts the list with the int extra postion set to tab.
        list = Robolectric.buildActivity(OlderListActivity.class, new Intent().putExtra("postion", tab)).setup().get();
    }

    @Test
    public void tabsListTheOrdersAndRowsShareCancelAndDelete() {
        me(1);
        String paid = order(102);
        pay(paid);
        String unpaid = order(101);
        open(1);
        // Tab 0 lists both orders, while the unpaid order is in tab 1 only and the paid one in tab
        // 2 only.
        waitFor(() -> rows("0").size() == 2 && rows("1").size() == 1 && rows("2").size() == 1);
        assertEquals(unpaid, rows("1").get(0).getOrderNo());
        assertEquals(paid, rows("2").get(0).getOrderNo());
        click(row(tab("2"), 0).findViewById(R.id.bt_1)); // 分享好友
        assertEquals("http://links.sample.example/joy?gid=102", OnekeyShare.last.url);

        View row = row(tab("1"), 0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_older_status)).getText().toString());
        click(row.findViewById(R.id.bt_2)); // 取消订单
        // Cancelling changes the row in place to status 6 instead of removing it, so the row view
        // is looked up again before its label is checked.
        waitFor(() -> rows("1").get(0).getOrderStatus() == 6);
        assertEquals(6, record(unpaid).getIntValue("status"));
        row = row(tab("1"), 0);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_older_status)).getText().toString());
        click(row.findViewById(R.id.bt_2)); // 删除订单, confirmed
        // Delete asks for confirmation first; only tapping tv_confirm removes the row and the
        // server record.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rows("1").isEmpty());
        assertNull(record(unpaid));
    }

    @Test
    public void aCancelInDetailsChangesOnlyThatOrdersRowsAndTheRefreshRepeatsNone() {
        me(1);
        String first = order(101);
        String second = order(102);
        pay(second);
        open(0);
        waitFor(() -> rows("0").size() == 2 && rows("1").size() == 1 && rows("2").size() == 1);
        // The order created later is listed on top, so the first order is row 1.
        click(row(tab("0"), 1)); // the first order, second row of 全部
        OlderDetailsActivity d = Robolectric.buildActivity(OlderDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> first.equals(text(d, R.id.tv_orderNo)));
        click(d.findViewById(R.id.bt_2)); // 取消订单
        waitFor(() -> rows("0").get(1).getOrderStatus() == 6);
        assertEquals(6, record(first).getIntValue("status"));
        assertEquals("party已走远╥﹏╥", text(d, R.id.tv_desc));
        assertEquals(d.getResources().getColor(R.color.red),
                ((ColorDrawable) d.findViewById(R.id.rl_title).getBackground()).getColor());
        // Only the cancelled order's rows change: the other order keeps status 2 in tabs 0 and 2,
        // while the tab 1 row turns to 6.
        assertEquals(2, rows("0").get(0).getOrderStatus());
        assertEquals(6, rows("1").get(0).getOrderStatus());
        assertEquals(2, rows("2").get(0).getOrderStatus()); // the other tabs' rows stay as they were

        String third = order(103);
        // Tapping return_older on a RefundOlderResultActivity refreshes the open list: the new
        // third order heads tabs 0 and 1, and the row counts show that the reload replaced the
        // rows rather than adding to them.
        Robolectric.buildActivity(RefundOlderResultActivity.class).setup().get().findViewById(R.id.return_older).performClick();
        waitFor(() -> third.equals(rows("0").get(0).getOrderNo()) && third.equals(rows("1").get(0).getOrderNo()));
        assertEquals(3, rows("0").size());
        assertEquals(1, rows("1").size());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndARefreshStartsOverFromPageOne() {
        me(1);
        // Seventeen orders make a first page of 15 and a second page of 2.
        for (int i = 0; i < 17; i++) {
            record(order(101)).put("status", 6); // cancelled, so the group takes another order
        }
        open(0);
        waitFor(() -> rows("0").size() == 15
                && Stream.of("1", "2", "3", "4").allMatch(s -> ((OlderAdapter) tab(s).getAdapter()).getEmptyView() != null));
        RecyclerView all = tab("0");
        server.failNext("getOrder", "网络错误");
        row(all, 15); // laying out the list reaches the load-more row, whose request fails
        waitFor(() -> "加载失败，请点我重试".equals(((TextView) row(all, 15)).getText().toString()));
        click(row(all, 15)); // a tap on the footer asks for that page again
        waitFor(() -> row(all, 0) != null && rows("0").size() == 17);
        waitFor(() -> "没有更多数据".equals(((TextView) row(all, 17)).getText().toString())); // page 3 is empty
        EventBus.getDefault().post(new MessageEvent("olderlist"));
        // Posting the olderlist event reloads from page one, back to 15 rows; the second page is
        // fetched again only when the footer row is laid out.
        waitFor(() -> rows("0").size() != 17);
        assertEquals(15, rows("0").size());
        row(all, 15); // and page 2 comes again
        waitFor(() -> rows("0").size() == 17);
    }
}
