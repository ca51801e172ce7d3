/*
 * Tests OlderDetailsActivity for a paid order of group 101. open() starts it with the order's
 * status, number and group id read from the server record, and waits until the order number is
 * shown as the sign that the detail has loaded. The tests cover the leader's name and phone
 * dialog, the group-code dialog and sharing; taps that must do nothing when the detail failed to
 * load; and a refund with a chosen reason.
 */
package com.dralalix.juba.activity.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.dialog.OlderCodeDialog;
import com.dralalix.juba.dialog.PhoneDialog;
import com.dralalix.juba.dialog.ReportDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OlderDetailsActivityTest extends OrderTest {
    private OlderDetailsActivity open(String orderNo) {
        // record(orderNo) is read twice on purpose: status and group id both come from the same
        // server row.
        Intent start = new Intent().putExtra("orderStatus", record(orderNo).getIntValue("status"))
                .putExtra("orderNo", orderNo).putExtra("purchaseId", record(orderNo).getString("groupPurchaseId"));
        OlderDetailsActivity d = Robolectric.buildActivity(OlderDetailsActivity.class, start).setup().get();
        waitFor(() -> orderNo.equals(text(d, R.id.tv_orderNo)));
        return d;
    }

    @Test
    public void aPaidOrderShowsItsGroupCodeLeadersPhoneAndShares() {
        JSONObject leader = server.db.newUser("13900000009", "x");
        leader.put("nickname", "团长");
        // Making a separate user the group's leader lets the name and phone shown be told apart
        // from the signed-in user's.
        group(101).put("colonelUserId", leader.getIntValue("id"));
        me(1);
        String orderNo = order(101);
        pay(orderNo);
        OlderDetailsActivity d = open(orderNo);
        assertEquals("团长", text(d, R.id.tv_nickname));
        RecyclerView men = d.findViewById(R.id.male_recyclerview);
        assertEquals(3, men.getAdapter().getItemCount()); // the user and two open places

        click(d.findViewById(R.id.iv_code));
        Dialog code = ShadowDialog.getLatestDialog();
        String qr = record(orderNo).getString("qrCode");
        // The code dialog splits qrCode at characters 4 and 8 and puts two tabs after each part,
        // so a code ABCDEFGHIJKL shows as ABCD, EFGH and IJKL, each followed by two tabs.
        assertEquals(qr.substring(0, 4) + "\t\t" + qr.substring(4, 8) + "\t\t" + qr.substring(8) + "\t\t",
                ((TextView) code.findViewById(R.id.tv_code)).getText().toString());
        code.findViewById(R.id.tv_close).performClick();

        click(d.findViewById(R.id.iv_phone));
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(phone instanceof PhoneDialog && phone.isShowing()); // on the first tap
        assertEquals("13900000009", ((TextView) phone.findViewById(R.id.tv_phone)).getText().toString());
        phone.dismiss();

        click(d.findViewById(R.id.bt_1)); // 分享好友
        assertEquals("http://share.example/joy?gid=101", OnekeyShare.last.url);
    }

    @Test
    public void tapsOnTheDetailDoNothingWhenItFailedToLoad() {
        me(1);
        String orderNo = order(101);
        pay(orderNo);
        // failNext makes the server's next getOrderDetail call fail with that message, so the
        // activity opens without a loaded detail.
        server.failNext("getOrderDetail", "网络错误");
        OlderDetailsActivity d = Robolectric.buildActivity(OlderDetailsActivity.class, new Intent()
                .putExtra("orderStatus", 2).putExtra("orderNo", orderNo).putExtra("purchaseId", "101")).setup().get();
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        click(d.findViewById(R.id.tv_storeName));
        // With no detail loaded, tapping the store name must start nothing, and the phone and code
        // taps must show none of their dialogs.
        assertNull(shadowOf(d).getNextStartedActivity());
        click(d.findViewById(R.id.iv_phone));
        assertFalse(ShadowDialog.getLatestDialog() instanceof PhoneDialog);
        click(d.findViewById(R.id.iv_code));
        assertFalse(ShadowDialog.getLatestDialog() instanceof OlderCodeDialog);
        click(d.findViewById(R.id.bt_1)); // 分享好友
        assertNull(OnekeyShare.last);
    }

    @Test
    public void aRefundWithAReasonLeavesTheGroupAndOpensTheResult() {
        me(1);
        String orderNo = order(101);
        pay(orderNo);
        OlderDetailsActivity d = open(orderNo);
        click(d.findViewById(R.id.bt_2)); // 申请退款
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReportDialog);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Picks the reason in row 1 of the dialog's list; the server stores its text as the
        // refund's desc.
        click(row(reasons.findViewById(R.id.recyclerview), 1));
        reasons.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(RefundOlderResultActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // The refund moves the order to status 7, records the reason and removes me from the
        // group's joinUserIds.
        assertEquals(7, record(orderNo).getIntValue("status"));
        assertEquals("拼团时间不合适", server.db.refunds.get(0).getString("desc"));
        assertFalse(group(101).getJSONArray("joinUserIds").contains(me.getInteger("id")));
    }
}
