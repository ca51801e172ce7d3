/*
 * Follows one refund through three screens: the refund list, the refund details and the refund
 * progress. After ordering and paying for group 101, the test files a refund directly through
 * orderRefund and then checks the row status, the details text and the progress screen, whose
 * tv_red3 and tv_red4 markers show how far the refund has got. It then moves the stored refund a
 * day back in time and reopens progress. The refund should now be complete, the order at status 8,
 * and a freshly built list should show success.
 */
package com.dralalix.juba.activity.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.adapter.RefundOlderAdapter;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.PostBody;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RefundOlderActivityTest extends OrderTest {
    private View openList() {
        RecyclerView rv = Robolectric.buildActivity(RefundOlderActivity.class).setup().get().findViewById(R.id.recyclerview);
        // The list loads asynchronously, so the wait holds until the adapter contains the single
        // refund before a row is read.
        waitFor(() -> ((RefundOlderAdapter) rv.getAdapter()).getData().size() == 1);
        return row(rv, 0);
    }

    private RefundOlderProgress openProgress(Intent start, int marker) {
        RefundOlderProgress p = Robolectric.buildActivity(RefundOlderProgress.class, start).setup().get();
        // Each progress stage is recognised by its marker view becoming visible; waiting for it
        // means the screen has bound the server's answer.
        waitFor(() -> p.findViewById(marker).getVisibility() == View.VISIBLE);
        return p;
    }

    @Test
    public void theRefundListDetailsAndProgressFollowTheRefund() {
        me(1);
        String orderNo = order(101);
        pay(orderNo);
        JSONObject body = new JSONObject().fluentPut("orderNo", orderNo).fluentPut("desc", "其他原因");
        NetworkService.getInstance().getApiService().orderRefund(new PostBody(body)).blockingFirst();

        View row = openList();
        assertEquals("退款中", ((TextView) row.findViewById(R.id.tv_older_status)).getText().toString());
        click(row);
        // The row's context is the list activity; it is cast back so that its started intent,
        // which opens the details screen, can be read.
        Intent details = shadowOf(RefundOlderActivity.class.cast(row.getContext())).getNextStartedActivity();
        RefundOlderDetails d = Robolectric.buildActivity(RefundOlderDetails.class, details).setup().get();
        waitFor(() -> orderNo.equals(text(d, R.id.tv_orderNo)));
        assertTrue(text(d, R.id.tv_desc).startsWith("退款中"));
        click(d.findViewById(R.id.bt_1));
        Intent progress = shadowOf(d).getNextStartedActivity();
        RefundOlderProgress p = openProgress(progress, R.id.tv_red3);
        assertEquals("60.00", text(p, R.id.tv_refundAmount));
        assertNotEquals(View.VISIBLE, p.findViewById(R.id.tv_red4).getVisibility());

        JSONObject refund = server.db.refunds.get(0); // a day on, the refund is done
        // Subtracting 86400000 ms (one day) from refundTime makes the backend treat the refund as
        // a day old, so the next progress load reports it as done.
        refund.put("refundTime", refund.getLongValue("refundTime") - 86400000L);
        // Reopening with the same intent fetches progress again; this time the wait is for the
        // final marker, tv_red4.
        p = openProgress(progress, R.id.tv_red4);
        assertEquals("退款成功", text(p, R.id.tv_status));
        assertEquals(8, record(orderNo).getIntValue("status"));
        // openList builds a new list activity, so the row reflects the status the backend now
        // holds, not the earlier load.
        assertEquals("退款成功", ((TextView) openList().findViewById(R.id.tv_older_status)).getText().toString());
    }
}
