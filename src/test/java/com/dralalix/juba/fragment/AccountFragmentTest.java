/*
 * Drives the account tab of the main screen. It checks the header and counters built from the
 * signed-in user's server record, that each row starts the right screen with the right extras, and
 * that the service row dials. It also checks that EventBus events update the nickname and the
 * partner label. The partner row is tested twice: first it sends an unverified user to real-name,
 * then, after the record changes and a refresh event, it opens the tribe partner screen.
 */
package com.dralalix.juba.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.Integral.IntegralActivity;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.account.FocusListActivity;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.account.UserVoucherActivity;
import com.dralalix.juba.activity.game.GameActivity;
import com.dralalix.juba.activity.message.MessageTypeActivity;
import com.dralalix.juba.activity.older.OlderListActivity;
import com.dralalix.juba.activity.older.RefundOlderActivity;
import com.dralalix.juba.activity.partner.TribePartnerActivity;
import com.dralalix.juba.activity.setting.RealNameActivity;
import com.dralalix.juba.activity.setting.SettingActivity;
import com.dralalix.juba.activity.shard.ShardActivity;
import com.dralalix.juba.activity.shard.StoreLoadActivity;
import com.dralalix.juba.base.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountFragmentTest extends ServerTest {
    private MainActivity main;

    @Test
    public void accountTabShowsTheUserOpensEachRowAndFollowsEvents() {
        JSONObject me = signIn("13800000001", "abc123");
        me.put("nickname", "小明");
        me.put("integral", 30);
        // A second user following this one gives the fans count of 1.
        server.db.newUser("13800000002", "x").getJSONArray("focusIds").add(me.getIntValue("id"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        waitFor(() -> !text(main, R.id.textView6).isEmpty());
        // Joining every label with spaces checks them all in one assertion. The order is nickname,
        // ID, fans 1, follows 0, posts 0, voucher, integral 30 and the partner label.
        assertEquals("小明 ID:" + me.getString("userAccount") + " 1 0 0 1张 30 我要开团", String.join(" ",
                text(main, R.id.textView6), text(main, R.id.textView7), text(main, R.id.tv_fans), text(main, R.id.tv_focus),
                text(main, R.id.tv_image_talk), text(main, R.id.tv_voucher), text(main, R.id.tv_integral), text(main, R.id.tv_partner)));

        // Each pair is a clickable view id and the activity class it must start, which started
        // checks.
        Object[][] rows = {{R.id.iv_setting, SettingActivity.class}, {R.id.rl_store, StoreLoadActivity.class},
                {R.id.rl_shard, ShardActivity.class}, {R.id.rl_game, GameActivity.class},
                {R.id.rl_message, MessageTypeActivity.class}, {R.id.rl_fen, IntegralActivity.class},
                {R.id.ll_refund, RefundOlderActivity.class}};
        for (Object[] row : rows) {
            started(main, (Integer) row[0], (Class<?>) row[1]);
        }
        assertEquals(me.getIntValue("id"), started(main, R.id.personal, PersonalCenterActivity.class).getIntExtra("userId", 0));
        assertEquals(me.getIntValue("id"), started(main, R.id.ll_talk, PersonalCenterActivity.class).getIntExtra("userId", 0));
        assertEquals(1, started(main, R.id.rl_voucher, UserVoucherActivity.class).getIntExtra("type", 0));
        // Fans open the focus list with type 1 and follows with type 0. The default of −1 would
        // show that the extra was missing.
        assertEquals(1, started(main, R.id.ll_fans, FocusListActivity.class).getIntExtra("type", -1));
        assertEquals(0, started(main, R.id.ll_link, FocusListActivity.class).getIntExtra("type", -1));
        int[] orders = {R.id.rl_older, R.id.ll_pendingPay, R.id.ll_pendingGroup, R.id.ll_pendingUse, R.id.ll_pendingEvaluate};
        for (int i = 0; i < orders.length; i++) {
            // The five order rows pass positions 0 to 4 in array order, under the extra key
            // postion as it is spelled.
            assertEquals(i, started(main, orders[i], OlderListActivity.class).getIntExtra("postion", -1));
        }

        click(main.findViewById(R.id.rl_phone));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13900000000", dial.getAction() + " " + dial.getDataString());

        EventBus.getDefault().post(new MessageEvent("nick_name", "大明"));
        // Asserted straight after posting with no wait, so the header must be updated during the
        // post itself.
        assertEquals("大明", text(main, R.id.textView6));

        // partner row: real name first (tips dialog), then by partner status once refetched
        click(main.findViewById(R.id.rl_partner));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        started(main, RealNameActivity.class);
        // Status 2 and partnerStatus "1" reach the screen only after the refresh event makes it
        // fetch the user again.
        me.put("status", 2);
        me.put("partnerStatus", "1");
        EventBus.getDefault().post(new MessageEvent("success_refresh_user"));
        waitFor(() -> "部落合伙人".equals(text(main, R.id.tv_partner)));
        started(main, R.id.rl_partner, TribePartnerActivity.class);
    }
}
