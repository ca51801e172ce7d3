/*
 * Robolectric tests of the partner summary screen and the voucher scanner, run against the test
 * server's in-memory data. Each test signs in a partner and seeds groups and orders through
 * Partners.group and Partners.order. It then opens the screen and waits for the asynchronous load
 * or toast. Last, it checks the text shown, the intents started and the order status stored on the
 * server.
 */
package com.dralalix.juba.activity.partner;

import static com.dralalix.juba.activity.partner.Partners.group;
import static com.dralalix.juba.activity.partner.Partners.order;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.group.GroupBuyingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TribePartnerActivityTest extends ServerTest {
    /**
     * One day ahead in milliseconds. Every seeded group runs from this instant to one hour
     * (3600000 ms) later, so all groups lie in the future.
     */
    private final long later = System.currentTimeMillis() + 86400000L;

    /**
     * Signs in the fixed test user and edits the returned record in place, so the server sees an
     * approved partner named 老王. Answers the user's id, which is used to seed groups and fans.
     */
    private int partner() {
        JSONObject me = signIn("13800000001", "abc123");
        me.fluentPut("status", 2).fluentPut("partnerStatus", "1").put("nickname", "老王");
        return me.getIntValue("id");
    }

    private void scan(ScanCodeActivity screen, String code, String toast) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        click(screen, screen.findViewById(R.id.bt_submit));
        // A toast is the only sign that a scan has been answered, so each call blocks until the
        // expected text is the latest toast.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void colonelSummaryListsTheGroupsWithCommissionAndScansACode() {
        int me = partner();
        // A second user follows the partner, which gives the fan count of 1 checked below.
        server.db.newUser("13800000002", "x").getJSONArray("focusIds").add(me);
        JSONObject published = group(server.db, me, later, later + 3600000L);
        // Adds one joined user to the group; the group's row is later expected to read 拼团中1/2.
        published.getJSONArray("joinUserIds").add(1);
        // The arguments after the group are the order status, an amount and the voucher code. This
        // status-3 order is the one scanned at the end, after which it must read 4.
        JSONObject used = order(server.db, published, 3, "100", "123456789012");
        order(server.db, published, 2, "50", "1");
        order(server.db, published, 1, "100", "2");
        order(server.db, published, 8, "100", "3");
        // A second group of the same partner, its publisherId set to 0, with one status-4 order.
        order(server.db, group(server.db, me, later, later + 3600000L).fluentPut("publisherId", 0), 4, "80", "4");

        TribePartnerActivity screen = Robolectric.buildActivity(TribePartnerActivity.class).setup().get();
        // The summary arrives asynchronously; an empty tv_money means it has not loaded yet.
        waitFor(() -> text(screen, R.id.tv_money).length() > 0);
        // 23.00 is the two rows below added together: ￥8.00 + ￥15.00.
        assertEquals("23.00|1|1|老王", text(screen, R.id.tv_money) + "|" + text(screen, R.id.tv_groupNum)
                + "|" + text(screen, R.id.tv_fansNum) + "|" + text(screen, R.id.tv_name));
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        assertEquals("￥8.00", text(row(rows, 0), R.id.tv_payment));
        assertEquals(published.get("title") + "|￥15.00|拼团中1/2|星光KTV", text(row(rows, 1), R.id.tv_store_name) + "|"
                + text(row(rows, 1), R.id.tv_payment) + "|" + text(row(rows, 1), R.id.tv_older_status) + "|" + text(row(rows, 1), R.id.tv_name));
        // click answers the intent that the click started. The group row opens GroupBuyingActivity
        // with that group's id as an int extra.
        Intent next = click(screen, row(rows, 1));
        assertEquals(GroupBuyingActivity.class.getName() + published.get("id"), next.getComponent().getClassName() + next.getIntExtra("id", 0));
        next = click(screen, screen.findViewById(R.id.ll_total));
        // The total tile passes the shown sum on as the noSettTotal string extra.
        assertEquals(CommissionActivity.class.getName() + "23.00", next.getComponent().getClassName() + next.getStringExtra("noSettTotal"));
        assertEquals(GrabSheetActivity.class.getName(), click(screen, screen.findViewById(R.id.rl_grab)).getComponent().getClassName());

        // The scanner is built from the very intent that rl_code starts, so it runs as the summary
        // opened it.
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, click(screen, screen.findViewById(R.id.rl_code))).setup().get();
        // The typed code has double spaces between groups of four yet must match 123456789012. The
        // success toast names the order number.
        scan(scanner, "1234  5678  9012", "验券成功！欢唱四小时套餐（订单号：" + used.get("orderNo") + "）");
        // A successful scan moves the order from status 3 to 4, the status that the next test
        // shows is refused as already used.
        assertEquals(4, used.getIntValue("status"));
    }

    @Test
    public void aCodeIsUsedOnceAndOnlyForAFullGroupOfTheColonel() {
        int me = partner();
        JSONObject mine = group(server.db, me, later, later + 3600000L);
        // Orders in status 4, 2 and 8, plus one status-3 order in another colonel's group (999).
        // Each draws a different refusal below, in that order.
        order(server.db, mine, 4, "100", "111122223333");
        order(server.db, mine, 2, "100", "222233334444");
        order(server.db, mine, 8, "100", "333344445555");
        order(server.db, group(server.db, 999, later, later + 3600000L), 3, "100", "444455556666");
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        scan(scanner, "111122223333", "该券码已使用！");
        scan(scanner, "222233334444", "该拼团尚未成团！");
        scan(scanner, "333344445555", "该订单已取消或退款！");
        scan(scanner, "444455556666", "券码无效！");
        // Lowering partnerStatus on the live record makes the first code fail on the partner check
        // instead of as already used, so that check comes first.
        server.db.user(me).put("partnerStatus", "4");
        scan(scanner, "111122223333", "您还不是合伙人，请先申请成为合伙人！");
    }

    @Test
    public void theTotalTileOpensTheCommissionsWhenTheSummaryFailed() {
        partner();
        // Only the next colonel request fails, and its message must appear as a toast.
        server.failNext("colonel", "网络繁忙");
        TribePartnerActivity screen = Robolectric.buildActivity(TribePartnerActivity.class).setup().get();
        waitFor(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // The tile still opens the commissions screen although no total was ever loaded.
        assertEquals(CommissionActivity.class.getName(), click(screen, screen.findViewById(R.id.ll_total)).getComponent().getClassName());
    }
}
