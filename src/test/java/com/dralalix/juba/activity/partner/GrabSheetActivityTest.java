/*
 * Checks the order-grab list for a partner in one city. Three groups are listed, and the first
 * row's title, commission, address and place counts are checked. Tapping a row opens
 * GroupBuyingActivity with the group id and commission. A second screen is built before the grab,
 * so its list goes stale and still offers group 101. Grabbing that group there is refused, while
 * the first screen's list drops to two rows and the group's colonelUserId becomes this user.
 */
package com.dralalix.juba.activity.partner;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.bean.Location;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Db;

public class GrabSheetActivityTest extends ServerTest {
    private RecyclerView open(GrabSheetActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    /** Grabs the first row through the confirm dialog and answers the status line shown. */
    private String grabFirst(GrabSheetActivity screen, RecyclerView list) {
        // This click overload takes the screen; the tap opens a confirm dialog, and its tv_access
        // view confirms the grab.
        click(screen, row(list, 0).findViewById(R.id.bt_grab));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_access).performClick();
        // A one-slot array lets the lambda keep the dialog it last checked, because captured
        // locals must be effectively final; the result dialog is the one that has tv_status.
        Dialog[] shown = new Dialog[1];
        waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()).findViewById(R.id.tv_status) != null);
        return text(shown[0], R.id.tv_status);
    }

    @Test
    public void aPartnerGrabsAGroupOfTheCityOnceAndTheListDropsIt() {
        JSONObject me = signIn("13800000001", "abc123");
        me.fluentPut("status", 2).put("partnerStatus", "1");
        // The city is set in Location before the screen is built, so the first load already uses
        // it.
        Location.getInstance().setCity("成都市");
        GrabSheetActivity screen = Robolectric.buildActivity(GrabSheetActivity.class).setup().get();
        RecyclerView list = open(screen);
        assertEquals("周五星光KTV欢唱局|佣金 ￥30.00|星光KTV(成都市锦江区春熙路12号)|男生3人  女生3人", text(row(list, 0), R.id.tv_title) + "|"
                + text(row(list, 0), R.id.tv_commission) + "|" + text(row(list, 0), R.id.tv_address) + "|" + text(row(list, 0), R.id.tv_user));
        Intent detail = click(screen, row(list, 0));
        assertEquals(GroupBuyingActivity.class.getName() + "101|30.00", detail.getComponent().getClassName()
                + detail.getIntExtra("id", 0) + "|" + detail.getStringExtra("commission"));

        // This screen loads while group 101 can still be grabbed, so its list keeps offering the
        // group after the first screen takes it.
        GrabSheetActivity stale = Robolectric.buildActivity(GrabSheetActivity.class).setup().get();
        RecyclerView staleList = open(stale);
        assertEquals("恭喜您，抢单成功！", grabFirst(screen, list));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("宽窄巷子微醺夜", text(row(list, 0), R.id.tv_title));
        // The stale list's first row is still group 101, which now has a colonel, so the server
        // refuses the second grab.
        assertEquals("抱歉，抢单失败！", grabFirst(stale, staleList));
        assertEquals(me.getIntValue("id"), Db.find(server.db.groupPurchases, "id", 101).getIntValue("colonelUserId"));
    }
}
