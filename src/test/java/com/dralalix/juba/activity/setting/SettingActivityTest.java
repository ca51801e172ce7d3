/*
 * Checks that the settings menu starts the account-security and feedback screens. It also checks
 * that confirming sign-out starts the login screen, finishes settings and removes the cached user.
 * A new login screen then starts nothing, which shows it no longer finds a signed-in user to skip
 * past.
 */
package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.login.LoginActivity;
import com.dralalix.juba.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends ServerTest {
    @Test
    public void menuOpensItsScreensAndSignOutReturnsToLogin() {
        signIn("13800000001", "abc123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        started(setting, R.id.rl_account_security, AccountSecurityActivity.class);
        started(setting, R.id.rl_feedback, FeedBackActivity.class);

        click(setting, R.id.bt_logout);
        // The logout button only opens a confirm dialog; sign-out happens on its tv_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertNull(ACache.get(app).getAsObject("user"));
        // The login screen's permissions are granted first, so its setup runs with them already
        // held.
        shadowOf(app).grantPermissions(new LoginActivity().getPermissions());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
