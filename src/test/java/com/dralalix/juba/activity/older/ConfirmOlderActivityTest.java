/*
 * Tests ConfirmOlderActivity on group purchase 101 using OrderTest's fixtures. The screen starts
 * with the purchase info fetched from the API, the same data its caller passes. Returning a
 * voucher from UserVoucherActivity lowers the shown price, and tapping older creates the order on
 * the server and starts PayActivity with it. A second tap is refused while that order is unpaid.
 */
package com.dralalix.juba.activity.older;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.UserVoucherActivity;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.bean.UserVoucher;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.PostBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class ConfirmOlderActivityTest extends OrderTest {
    private ConfirmOlderActivity open(int groupId) {
        // blockingFirst waits for the API reply, so the activity starts with the purchase info
        // already in its PurchaseInfo extra.
        JSONObject body = new JSONObject().fluentPut("userId", me.get("id")).fluentPut("id", groupId);
        Intent start = new Intent().putExtra("PurchaseInfo",
                NetworkService.getInstance().getApiService().getGroupPurchaseInfo(new PostBody(body)).blockingFirst().getData());
        return Robolectric.buildActivity(ConfirmOlderActivity.class, start).setup().get();
    }

    @Test
    public void aVoucherLowersTheMensPriceAndTheOrderIsMadeForPay() {
        me(1);
        ConfirmOlderActivity a = open(101);
        assertEquals("实付款：￥60.00", text(a, R.id.price));
        click(a.findViewById(R.id.rl_voucher));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(UserVoucherActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(101, pick.getIntExtra("groupPurchaseId", 0));
        JSONObject voucher = server.db.vouchers.get(0);
        // Feeds back the server's first voucher, converted into the bean the screen reads, as a
        // result with code 2 for the voucher picker's intent.
        shadowOf(a).receiveResult(pick, 2,
                new Intent().putExtra("vouchersBean", JSON.toJavaObject(voucher, UserVoucher.VouchersBean.class)));
        assertEquals("实付款：￥50.00", text(a, R.id.price)); // the user's (men's) price, not the women's 40 - 10

        click(a.findViewById(R.id.older));
        // The order is created asynchronously, so the test waits until an activity has been
        // started before taking it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        ConfirmOlder made = (ConfirmOlder) pay.getSerializableExtra("olderPay");
        JSONObject order = record(made.getOrderNo());
        assertEquals(1, order.getIntValue("status"));
        // compareTo ignores scale, so 50.00 matches the stored payment however many decimals it
        // carries.
        assertEquals(0, new BigDecimal("50.00").compareTo(order.getBigDecimal("payment")));
        assertEquals(voucher.getIntValue("id"), order.getIntValue("voucherId")); // the voucher is spent

        click(a.findViewById(R.id.older)); // one unpaid order per group
        waitFor(() -> "您有该拼团的待付款订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.db.orders.size());
    }
}
