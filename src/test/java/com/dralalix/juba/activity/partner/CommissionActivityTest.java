/*
 * Seeds a partner's groups and orders directly into server.db and checks the commission figures.
 * TribePartnerActivity shows the total, and CommissionActivity shows the unsettled sum, a credit
 * page and a settlement page. There are three seed sets: three orders on a group that ended
 * yesterday at noon, one order on a group that ended in the middle of last month, and one order on
 * a group that starts tomorrow. Yesterday's credit of 16.00 is unsettled except when today is the
 * 1st, because yesterday then belongs to last month and is settled with it. Either way the total
 * is 41.00 (20 + 21, or 36 + 5).
 */
package com.dralalix.juba.activity.partner;

import static com.dralalix.juba.activity.partner.Partners.group;
import static com.dralalix.juba.activity.partner.Partners.order;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class CommissionActivityTest extends ServerTest {
    /**
     * Local time at dayOfMonth and hour, monthsBack months ago. Minutes and seconds are zeroed,
     * but milliseconds keep the current value. Calendar is lenient, so a day of 0 rolls back to
     * the previous month's last day.
     */
    private static long at(int monthsBack, int dayOfMonth, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), dayOfMonth, hour, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void commissionIsCreditedWhenAGroupEndsAndSettledTheNextMonth() {
        int me = signIn("13800000001", "abc123").fluentPut("status", 2).fluentPut("partnerStatus", "1").getIntValue("id");
        // noon is yesterday at 12:00. On the 1st, day 0 rolls it to the last day of the previous
        // month. later is a day ahead, so the group built from it has not started yet.
        long noon = at(0, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1, 12), later = System.currentTimeMillis() + 86400000L;
        order(server.db, group(server.db, me, noon - 3600000L, noon), 4, "100", "1");
        // Both of these reuse the group added just before, the last element in the list, so three
        // orders with statuses 4, 5 and 6 share yesterday's group.
        order(server.db, server.db.groupPurchases.get(server.db.groupPurchases.size() - 1), 5, "60", "2");
        order(server.db, server.db.groupPurchases.get(server.db.groupPurchases.size() - 1), 6, "100", "3");
        order(server.db, group(server.db, me, at(1, 15, 9), at(1, 15, 12)), 5, "200", "4");
        order(server.db, group(server.db, me, later, later + 3600000L), 2, "50", "5");
        // On the 1st, yesterday's 16.00 moves into the settlement: settled becomes 20 + 16 = 36.00
        // and unsettled becomes 21 - 16 = 5.00.
        boolean yesterdaySettled = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1;
        String settled = yesterdaySettled ? "36.00" : "20.00";

        TribePartnerActivity tribe = Robolectric.buildActivity(TribePartnerActivity.class).setup().get();
        waitFor(() -> "41.00".equals(text(tribe, R.id.tv_money)));
        // click returns the intent the tribe screen starts, and CommissionActivity is built from
        // that intent.
        CommissionActivity screen = Robolectric.buildActivity(CommissionActivity.class, click(tribe, tribe.findViewById(R.id.ll_total))).setup().get();
        assertEquals(yesterdaySettled ? "5.00" : "21.00", text(screen, R.id.tv_noSettTotal));

        ViewPager pager = screen.findViewById(R.id.pager);
        View credits = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // The credits page loads asynchronously; non-empty tv_total text means its answer has been
        // bound.
        waitFor(() -> text(credits, R.id.tv_total).length() > 0);
        assertEquals(Utils.getTimeDateStr(noon) + "|入账 ￥16.00|￥16.00", text(credits, R.id.tv_beginTime) + "|"
                + text(credits, R.id.tv_total) + "|" + text(row(credits.findViewById(R.id.recyclerview), 0), R.id.tv_commission));

        // Passing false skips the smooth scroll, so the second page becomes current at once.
        pager.setCurrentItem(1, false);
        View settlements = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor(() -> text(settlements, R.id.tv_total).length() > 0);
        assertEquals("结算 ￥" + settled + "|" + Utils.getLongDateStr(at(0, 1, 0)) + "|结算成功|￥" + settled, text(settlements, R.id.tv_total)
                + "|" + text(row(settlements.findViewById(R.id.recyclerview), 0), R.id.tv_title) + "|"
                + text(row(settlements.findViewById(R.id.recyclerview), 0), R.id.tv_time) + "|"
                + text(row(settlements.findViewById(R.id.recyclerview), 0), R.id.tv_commission));
    }
}
