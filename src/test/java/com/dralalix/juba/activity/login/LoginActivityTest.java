package com.dralalix.juba.activity.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dralalix.juba.R;
import com.dralalix.juba.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void launcherOpensLoginAndAnEmptyPhoneIsRefused() throws Exception {
        assertEquals(LoginActivity.class, Start.launcher());
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(Start.launcher(), Start.launchIntent())
                .setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText pwd = activity.findViewById(R.id.et_pwd);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, pwd.getVisibility());
        activity.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
    }
}
