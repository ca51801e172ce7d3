/*
 * Seeds vouchers for the signed-in user and checks UserVoucherActivity's list of unspent ones. It
 * then opens ConfirmOlderActivity for a group purchase, follows its voucher pick through
 * UserVoucherActivity, and returns the pick as an activity result. The voucher helper reads me's
 * id, so me must be set first, and it returns the new id so that an order can point at the
 * voucher. open waits for the list's adapter, which callers need before they count rows.
 */
package com.dralalix.juba.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.older.ConfirmOlderActivity;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Collections;

public class UserVoucherActivityTest extends ServerTest {
    private JSONObject me;

    /**
     * expiry is an offset in milliseconds from now, so a negative value gives a voucher that has
     * already expired.
     */
    private int voucher(String name, int voucherType, int sceneType, String discount, String threshold, long expiry) {
        int id = server.db.id();
        server.db.vouchers.add(new JSONObject().fluentPut("id", id).fluentPut("userId", me.getIntValue("id"))
                .fluentPut("name", name).fluentPut("voucherType", voucherType).fluentPut("sceneType", sceneType)
                .fluentPut("dicountCount", new BigDecimal(discount)).fluentPut("thresholdPrice", new BigDecimal(threshold))
                .fluentPut("expiryDate", System.currentTimeMillis() + expiry));
        return id;
    }

    private static View row(UserVoucherActivity a, int position) {
        return row(a.findViewById(R.id.recyclerview), position);
    }

    private UserVoucherActivity open(Intent intent) {
        UserVoucherActivity a = Robolectric.buildActivity(UserVoucherActivity.class, intent).setup().get();
        // Counting rows before the adapter is attached would dereference null.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter() != null);
        return a;
    }

    @Test
    public void listsUnspentVouchersAndConfirmOrderPicksOneUsableForTheGroupPurchase() {
        me = PersonalCenterActivityTest.withInfo(signIn("13800000001", "abc123"));
        // Sex 1 makes the order use the men's price of 60.00 set further down.
        UserInfo.getInstance().getUserInfo().setSex(1);
        JSONObject group = server.db.groupPurchases.get(0); // a KTV, 60.00 for men
        voucher("KTV满50减15", 1, 2, "15.00", "50.00", 86400000L);
        voucher("酒吧免单券", 0, 1, "0", "0", 86400000L);
        voucher("KTV满100减30", 1, 2, "30.00", "100.00", 86400000L);
        // Expired one second ago, so it is left out of the list.
        voucher("过期券", 1, 0, "5.00", "0.00", -1000L);
        // An order that references this voucher marks it as used, so it is also left out.
        server.db.orders.add(new JSONObject().fluentPut("voucherId", voucher("已用券", 1, 0, "5.00", "0.00", 86400000L)));
        UserVoucherActivity list = open(new Intent(app, UserVoucherActivity.class).putExtra("type", 1));
        // The four rows are the three live seeded vouchers plus a 新人专享券 that comes first without
        // being seeded here.
        assertEquals(4, ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // Position 2 is the bar voucher; the 满50元可用 text is read from position 1.
        View first = row(list, 0), second = row(list, 2);
        assertEquals("新人专享券 全场通用 10 无门槛", String.join(" ", text(first, R.id.tv_title),
                text(first, R.id.tv_type), text(first, R.id.tv_price), text(first, R.id.tv_desc)));
        assertEquals("酒吧免单券 酒吧 满50元可用", text(second, R.id.tv_title) + " " + text(second, R.id.tv_type)
                + " " + text(row(list, 1), R.id.tv_desc));
        // With type 1 the list is only for viewing, so a tap does not close it.
        row(list, 0).performClick();
        assertFalse(list.isFinishing());

        GroupPurchaseInfo info = new GroupPurchaseInfo();
        info.setGroupPurchase(new GroupPurchaseInfo.GroupPurchaseBean());
        info.getGroupPurchase().setId(group.getIntValue("id"));
        info.getGroupPurchase().setManPrice(new BigDecimal("60.00"));
        info.setGroupAlbums(Collections.singletonList(new GroupPurchaseInfo.GroupAlbumsBean()));
        ConfirmOlderActivity confirm = Robolectric.buildActivity(ConfirmOlderActivity.class,
                new Intent(app, ConfirmOlderActivity.class).putExtra("PurchaseInfo", info)).setup().get();
        click(confirm.findViewById(R.id.rl_voucher));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        // The picker intent comes from ConfirmOlderActivity. For a 60.00 KTV group, only two
        // vouchers qualify: the general one and the 50 threshold. The 100 threshold and the bar
        // voucher do not.
        UserVoucherActivity a = open(pick.intent);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("KTV满50减15", text(row(a, 1), R.id.tv_title));
        row(a, 1).performClick();
        assertTrue(a.isFinishing());
        // Picking finishes the screen with result code 2, which is fed back to
        // ConfirmOlderActivity unchanged.
        assertEquals(2, shadowOf(a).getResultCode());
        shadowOf(confirm).receiveResult(pick.intent, 2, shadowOf(a).getResultIntent());
        // The 15 off is taken from 60.00, which leaves 45.00 to pay.
        assertEquals("￥15 实付款：￥45.00", text(confirm, R.id.tv_voucher_price) + " " + text(confirm, R.id.price));
    }
}
