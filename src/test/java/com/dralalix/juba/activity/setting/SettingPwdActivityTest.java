/*
 * Covers the two ways to reach the new-password screen. The first test checks the current
 * password, refuses a wrong one and sets a new one. It then signs in with the cache cleared,
 * showing that the old password is refused and the new one opens the main screen. The second test
 * requests an SMS code, refuses a wrong code and, with the right code, passes the phone on to
 * SettingPwdActivity.
 */
package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.login.LoginActivity;
import com.dralalix.juba.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SettingPwdActivityTest extends ServerTest {
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then polls until an activity start is recorded. peekNextStartedActivity leaves that
     * start queued, so getNextStartedActivity can still return it and remove it from the queue.
     * This is needed where the start follows a server reply rather than the click itself.
     */
    private Intent clickAndWait(Activity a, int id) {
        click(a, id);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void oldPasswordCheckedThenNewOneSignsInAndOldIsRefused() {
        signIn("13800000001", "old123");
        CheckPwdActivity check = Robolectric.buildActivity(CheckPwdActivity.class).setup().get();
        type(check, R.id.et_pwd, "wrong1");
        click(check, R.id.bt_next);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity was started after the wrong password, so the flow stopped on the check
        // screen.
        assertNull(shadowOf(check).getNextStartedActivity());
        type(check, R.id.et_pwd, "old123");
        Intent next = clickAndWait(check, R.id.bt_next);
        assertEquals("13800000001", next.getStringExtra("phone"));

        // The intent from the check screen carries the phone extra that SettingPwdActivity needs.
        SettingPwdActivity set = Robolectric.buildActivity(SettingPwdActivity.class, next).setup().get();
        type(set, R.id.et_pwd, "new456");
        type(set, R.id.et_pwd_again, "new456");
        click(set, R.id.bt_complete);
        waitFor(set::isFinishing);

        // Clearing the cached user makes LoginActivity show its form instead of going on as if
        // signed in.
        ACache.get(app).put("user", null);
        shadowOf(app).grantPermissions(new LoginActivity().getPermissions());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "old123");
        click(login, R.id.bt_login);
        // The old password is refused with a toast, so the change reached the server.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "new456");
        assertEquals(MainActivity.class.getName(), clickAndWait(login, R.id.bt_login).getComponent().getClassName());
    }

    @Test
    public void smsChangeNeedsTheRightCode() {
        signIn("13800000001", "old123");
        UdatePwdActivity udate = Robolectric.buildActivity(UdatePwdActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) udate.findViewById(R.id.tv_phone)).getText().toString());
        click(udate, R.id.tv_erificationCode);
        waitFor(() -> server.db.codes.containsKey("13800000001:03"));
        String code = server.db.codes.get("13800000001:03");
        // Types a code that surely differs from the real one: 111111 if the server issued 000000,
        // otherwise 000000.
        type(udate, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(udate, R.id.bt_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started after the wrong code, so the flow stayed on this screen.
        assertNull(shadowOf(udate).getNextStartedActivity());
        type(udate, R.id.et_code, code);
        Intent next = clickAndWait(udate, R.id.bt_next);
        assertEquals(SettingPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
    }
}
