/*
 * Drives the forgotten-password flow end to end against the test server. The login screen's link
 * opens ForgetPwdActivity, a code is requested, a wrong code and then the stored one are entered,
 * and the intent that follows opens SettingPwdActivity carrying the phone. After the new password
 * is saved, the original LoginActivity is still alive and is reused to show the old password
 * refused and the new one accepted. The helpers type text into fields by id and poll for the
 * latest toast, because server replies arrive asynchronously.
 */
package com.dralalix.juba.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.setting.SettingPwdActivity;
import com.dralalix.juba.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPwdActivityTest extends ServerTest {
    private void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCheckedCodeSetsANewPasswordThatSignsInWhereTheOldOneIsRefused() {
        // The user is stored with the password passed through Utils.md5 with the second argument
        // "7", the same form the login tests accept.
        server.db.newUser("13800000003", Utils.md5("oldpwd1", "7"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        Intent intent = next(login);
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());

        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup().get();
        type(forget, R.id.et_phone, "13800000003");
        click(forget, R.id.tv_erificationCode);
        waitFor(() -> server.db.codes.containsKey("13800000003:03"));
        String code = server.db.codes.get("13800000003:03");
        // Picks a code that can never match the issued one: if the server issued 000000 the guess
        // is 111111, otherwise it is 000000.
        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.bt_next);
        waitForToast("验证码错误");
        type(forget, R.id.et_code, code);
        click(forget, R.id.bt_next);
        Intent[] started = new Intent[1];
        // The next screen starts only after the asynchronous check succeeds, so the lambda polls
        // next(forget) and keeps the first non-null intent in a one-element array, since a lambda
        // can only write through an effectively final reference.
        waitFor(() -> (started[0] = next(forget)) != null);
        Intent next = started[0];
        assertEquals(SettingPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000003", next.getStringExtra("phone"));

        SettingPwdActivity setting = Robolectric.buildActivity(SettingPwdActivity.class, next).setup().get();
        type(setting, R.id.et_pwd, "newpwd2");
        type(setting, R.id.et_pwd_again, "newpwd2");
        click(setting, R.id.bt_complete);
        waitForToast("密码设置成功！");
        assertTrue(setting.isFinishing());
        // Saving the password must close both the setting and the forgot-password screens, leaving
        // the earlier login screen open.
        assertTrue(forget.isFinishing());

        type(login, R.id.et_phone, "13800000003");
        type(login, R.id.et_pwd, "oldpwd1");
        click(login, R.id.bt_login);
        // The same login activity is reused: the old password now gets the wrong-password toast,
        // and only the new one finishes it and starts MainActivity.
        waitForToast("密码错误");
        type(login, R.id.et_pwd, "newpwd2");
        click(login, R.id.bt_login);
        waitFor(login::isFinishing);
        started(login, MainActivity.class);
    }
}
