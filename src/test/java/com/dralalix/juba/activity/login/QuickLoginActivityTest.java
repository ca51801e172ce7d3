/*
 * Covers sign-in by SMS code. On LoginActivity, tv_show_code switches to code mode, where bt_login
 * reads 获取验证码 and opens QuickLoginActivity instead of logging in. That screen asks for the code on
 * start; the test reads the issued code from server.db.codes, enters a different one to get the
 * wrong-code toast, then enters the right one. Success finishes both screens, starts MainActivity
 * and stores the server's token in preferences.
 */
package com.dralalix.juba.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class QuickLoginActivityTest extends ServerTest {
    @Test
    public void codeLoginSendsTheCodeRefusesAWrongOneAndSignsInWithTheRightOne() {
        JSONObject record = server.db.newUser("13800000002", Utils.md5("secret1", "7"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        click(login, R.id.tv_show_code);
        // Advances the main looper by half a second so that delayed work from the mode switch has
        // run before the password field's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.et_pwd).getVisibility());
        Button button = login.findViewById(R.id.bt_login);
        assertEquals("获取验证码", button.getText().toString());
        click(login, R.id.bt_login);
        Intent intent = next(login);
        assertEquals(QuickLoginActivity.class.getName(), intent.getComponent().getClassName());

        QuickLoginActivity quick = Robolectric.buildActivity(QuickLoginActivity.class, intent).setup().get();
        // The code is requested asynchronously once QuickLoginActivity is set up, so the test
        // waits until the server has stored it under the phone with the ":02" suffix.
        waitFor(() -> server.db.codes.containsKey("13800000002:02"));
        String code = server.db.codes.get("13800000002:02");
        EditText etCode = quick.findViewById(R.id.et_code);
        // Uses 111111 if the real code is 000000, otherwise 000000, so the first attempt can never
        // match.
        etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(quick, R.id.bt_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(quick.isFinishing());

        etCode.setText(code);
        click(quick, R.id.bt_login);
        waitFor(quick::isFinishing);
        started(quick, MainActivity.class);
        // The code login also finishes the LoginActivity that opened it.
        assertTrue(login.isFinishing());
        assertNotNull(record.getString("token"));
        assertEquals(record.getString("token"), SharedPreferencesUtil.getData(app, "Token", ""));
    }
}
