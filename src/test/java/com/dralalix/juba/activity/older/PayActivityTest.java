/*
 * Drives PayActivity over one order of group 101. Each tap waits for one of three things: a new
 * toast, the activity finishing, or a started WXPayEntryActivity, which is then built so that
 * WeChat's result reaches the app. WeChat not installed, a cancelled WeChat answer and a cancelled
 * Alipay answer must all leave the order at status 1 with nobody joined. An Alipay 9000 answer
 * sets status 2 and adds the user to joinUserIds. A WeChat errCode 0 arriving through the callback
 * on a group with one place left sets status 3.
 */
package com.dralalix.juba.activity.older;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dralalix.juba.R;
import com.dralalix.juba.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PayActivityTest extends OrderTest {
    private PayActivity open() {
        // The extras match how ConfirmOlderActivity opens this screen; made holds the olderPay
        // answer, so order must run before open.
        Intent start = new Intent().putExtra("olderPay", made).putExtra("type", "ConfirmOlderActivity");
        return Robolectric.buildActivity(PayActivity.class, start).setup().get();
    }

    /** Taps pay and waits for the answer: a toast, a finish or WeChat's callback (which is then run). */
    private void pay(PayActivity a) {
        // Counting toasts before the tap lets the wait spot a new toast even when its text
        // repeats, as the two failure toasts in a row do.
        int toasts = ShadowToast.shownToastCount();
        click(a.findViewById(R.id.rl_pay));
        waitFor(() -> ShadowToast.shownToastCount() > toasts || a.isFinishing() || shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so the next pay call's peek sees
        // only what that tap starts.
        Intent answer = shadowOf(a).getNextStartedActivity();
        if (answer != null) {
            assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
            // Building WXPayEntryActivity with the intent WeChat would send is what delivers the
            // payment result to the app.
            Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        }
    }

    @Test
    public void unpaidAnswersLeaveTheOrderUnpaid() {
        me(1);
        String orderNo = order(101);
        PayActivity a = open();
        assertEquals("60.00", text(a, R.id.tv_payment));
        pay(a); // WeChat, not installed
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // From here on WXAPIFactory reports WeChat as installed, so the next tap reaches WeChat
        // and gets its failing answer instead of the install toast.
        WXAPIFactory.installed = true;
        pay(a); // WeChat answers cancelled
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        // Switches to Alipay; this test primes no 9000 result before the tap, so the answer counts
        // as a failure.
        click(a.findViewById(R.id.checkbox_zfb));
        pay(a); // Alipay answers cancelled
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(1, record(orderNo).getIntValue("status"));
        assertTrue(group(101).getJSONArray("joinUserIds").isEmpty());
    }

    @Test
    public void alipayAnsweringPaidPaysTheOrderAndJoinsTheGroup() {
        me(1);
        String orderNo = order(101);
        PayActivity a = open();
        click(a.findViewById(R.id.checkbox_zfb));
        PayTask.nextResult = Map.of("resultStatus", "9000");
        pay(a);
        assertTrue(a.isFinishing());
        assertEquals(2, record(orderNo).getIntValue("status"));
        assertTrue(group(101).getJSONArray("joinUserIds").contains(me.getInteger("id")));
    }

    @Test
    public void weChatAnsweringPaidThroughItsCallbackFillsTheLastPlace() {
        me(1);
        // One place for men and none for women means this sex-1 user takes the last place, so
        // paying also fills the group.
        group(101).fluentPut("manNum", 1).put("womenNum", 0);
        String orderNo = order(101);
        PayActivity a = open();
        WXAPIFactory.installed = true;
        // errCode 0 is WeChat's success code, which the callback activity passes on.
        WXAPIFactory.nextPayErrCode = 0;
        pay(a);
        assertTrue(a.isFinishing());
        assertEquals(3, record(orderNo).getIntValue("status")); // paid, and the group is full
    }
}
