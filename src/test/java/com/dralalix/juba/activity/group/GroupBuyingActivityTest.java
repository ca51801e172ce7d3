/*
 * Tests GroupBuyingActivity on the db's group purchases 101 to 103. The tests cover details and
 * seat lists, the meal dialog, share, store and order buttons, the real-name gate, the per-sex
 * quota and a partner's one-time grab. Each test signs in through GroupTest.me and shapes the
 * group and its joiners in server.db. open then builds the screen, keeps it in screen for seats,
 * and waits until the title is filled. The tests read a null from click as nothing started.
 */
package com.dralalix.juba.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.ConfirmOlderActivity;
import com.dralalix.juba.activity.older.PayActivity;
import com.dralalix.juba.activity.setting.RealNameActivity;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.GroupBuyingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Db;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class GroupBuyingActivityTest extends GroupTest {
    private GroupBuyingActivity screen;

    /**
     * commission travels as a string extra; it is null for ordinary users and set for a partner's
     * grab.
     */
    private GroupBuyingActivity open(int id, String commission) {
        Intent intent = new Intent(app, GroupBuyingActivity.class).putExtra("id", id).putExtra("commission", commission);
        screen = Robolectric.buildActivity(GroupBuyingActivity.class, intent).setup().get();
        waitFor(() -> text(screen, R.id.tv_title).length() > 0);
        return screen;
    }

    /**
     * Counts the seats in one list that are taken (non-zero id) or empty (id 0), so an unfilled
     * seat is a bean whose id is 0.
     */
    private int seats(int list, boolean taken) {
        int n = 0;
        for (Object seat : ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(list)).getAdapter()).getData()) {
            // For group 101's men with one joiner, taken gives 1 and empty gives 2.
            n += (((GroupPurchaseInfo.JoyUserInfosBean) seat).getId() != 0) == taken ? 1 : 0;
        }
        return n;
    }

    private JSONObject group(int id) {
        return Db.find(server.db.groupPurchases, "id", id);
    }

    @Test
    public void groupShowsItsStoreMealColonelAndSeatsAndLeadsToTheOrder() {
        // This is a woman with status 2, which the real-name test shows to be the verified state.
        me("13800000001", 2, 2);
        JSONObject colonel = user("13800000002", 1, "团长老王");
        user("13800000003", 2, "粉丝").getJSONArray("focusIds").add(colonel.getIntValue("id"));
        group(101).put("colonelUserId", colonel.getIntValue("id"));
        // One man and one woman join; the colonel is not among the seats.
        joined(101, user("13800000004", 1, "甲"), user("13800000005", 2, "乙"));
        open(101, null);
        assertEquals("周五星光KTV欢唱局", text(screen, R.id.tv_title));
        // It reads 0米 because me() places the user at store S1001, where 101 takes place.
        assertEquals("0米", text(screen, R.id.tv_distance));
        assertEquals("套餐：欢唱四小时套餐", text(screen, R.id.tv_mealname));
        assertEquals("40.00", text(screen, R.id.tv_womentPrice));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_havaColonel).getVisibility());
        assertEquals("团长老王", text(screen, R.id.tv_nickname));
        // One fan, from the third account.
        assertEquals("1", text(screen, R.id.tv_fansNum));
        assertEquals(1, seats(R.id.male_recyclerview, true));
        assertEquals(2, seats(R.id.male_recyclerview, false));
        assertEquals(1, seats(R.id.famle_recyclerview, true));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.group_recyclerview)).getAdapter().getItemCount());

        click(screen, screen.findViewById(R.id.rl_type));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GroupBuyingDialog);
        // Laying the dialog's list out at 1920 creates child views, so getChildAt can read row 1.
        RecyclerView meal = layout(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 1920);
        assertEquals("啤酒", text(meal.getChildAt(1), R.id.tv_snack_name));
        assertEquals("x 12", text(meal.getChildAt(1), R.id.tv_snack_num));

        click(screen, screen.findViewById(R.id.iv_sheard));
        assertTrue(OnekeyShare.last.url.endsWith("gid=101"));
        Intent store = click(screen, screen.findViewById(R.id.rl_address));
        assertEquals(StoreInfoActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("S1001", store.getStringExtra("storeNo"));
        // A verified user with seats left goes to the order screen, carrying the group info.
        Intent order = click(screen, screen.findViewById(R.id.rl_group));
        assertEquals(ConfirmOlderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(101, ((GroupPurchaseInfo) order.getSerializableExtra("PurchaseInfo")).getGroupPurchase().getId());
    }

    @Test
    public void joiningNeedsAVerifiedRealName() {
        // Status 0 makes the join tap show the real-name dialog and start nothing until confirm
        // opens RealNameActivity.
        me("13800000001", 1, 0);
        open(101, null);
        assertNull(click(screen, screen.findViewById(R.id.rl_group)));
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals("您还未实名认证！", text(tips, R.id.tv_msg));
        Intent next = click(screen, tips.findViewById(R.id.tv_confirm));
        assertEquals(RealNameActivity.class.getName(), next.getComponent().getClassName());
        // Status 1 still blocks joining, this time with a review-in-progress toast.
        UserInfo.getInstance().getUserInfo().setStatus(1);
        assertNull(click(screen, screen.findViewById(R.id.rl_group)));
        assertEquals("资料审核中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void joinsCountAgainstTheJoinersSideAndAFullSideRefuses() {
        // Two men fill 102's men's side before the signed-in man opens it.
        joined(102, user("13800000004", 1, "甲"), user("13800000005", 1, "乙"));
        me("13800000001", 1, 2);
        open(102, null);
        assertEquals("男生名额已满", text(screen, R.id.tv_date));
        assertFalse(screen.findViewById(R.id.rl_group).isEnabled());
        assertEquals(2, seats(R.id.male_recyclerview, true));
        assertEquals(2, seats(R.id.famle_recyclerview, false));

        // A woman with an order already at status 1 for 102, expiring 15 minutes ahead, is sent to
        // PayActivity for that order rather than to a new one.
        JSONObject woman = me("13800000002", 2, 2);
        server.db.orders.add(new JSONObject().fluentPut("orderNo", "9001").fluentPut("userId", woman.getIntValue("id"))
                .fluentPut("groupPurchaseId", 102).fluentPut("storeNo", "S1002").fluentPut("status", 1)
                .fluentPut("payment", new BigDecimal("80.00")).fluentPut("createTime", System.currentTimeMillis())
                .fluentPut("expiryDate", System.currentTimeMillis() + 900000));
        open(102, null);
        assertTrue(screen.findViewById(R.id.rl_group).isEnabled());
        Intent pay = click(screen, screen.findViewById(R.id.rl_group));
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9001", ((ConfirmOlder) pay.getSerializableExtra("olderPay")).getOrderNo());
    }

    @Test
    public void aPartnerGrabsAGroupWithoutColonelOnce() {
        JSONObject partner = me("13800000001", 1, 2);
        // partnerStatus "1" together with a commission turns the button into a grab of the colonel
        // role.
        partner.put("partnerStatus", "1");
        open(103, "12.5");
        assertEquals("立即抢单", text(screen, R.id.tv_text));
        assertEquals("佣金 ￥:12.5", text(screen, R.id.tv_date));
        click(screen, screen.findViewById(R.id.rl_group));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_access).performClick();
        waitFor(() -> !screen.findViewById(R.id.rl_group).isEnabled());
        assertEquals("恭喜您，抢单成功！", text(ShadowDialog.getLatestDialog(), R.id.tv_status));
        // The first grab makes the partner 103's colonel.
        assertEquals(partner.getIntValue("id"), group(103).getIntValue("colonelUserId"));

        // A second partner's grab fails, and the colonel stays the first one.
        me("13800000002", 1, 2).put("partnerStatus", "1");
        open(103, "12.5");
        click(screen, screen.findViewById(R.id.rl_group));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_access).performClick();
        waitFor(() -> !screen.findViewById(R.id.rl_group).isEnabled());
        assertEquals("抱歉，抢单失败！", text(ShadowDialog.getLatestDialog(), R.id.tv_status));
        assertEquals(partner.getIntValue("id"), group(103).getIntValue("colonelUserId"));
    }
}
