/*
 * Robolectric tests of phone registration against the test server's users, SMS codes and files.
 * The flow covers the number screen, the code-and-password screen, profile completion and the
 * later sign-in. The happy path builds each activity from the intent the previous one started. The
 * login screen opened first is therefore the one whose phone field gets filled and which signs in
 * at the end.
 */
package com.dralalix.juba.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.login.LoginActivity;
import com.dralalix.juba.utils.Utils;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Db;

public class RegisterPhoneActivityTest extends ServerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sets a field's text directly; no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerFromLoginThenPerfectInformationAndSignIn() throws Exception {
        // Grants every permission the login screen lists before that screen is created.
        shadowOf(app).grantPermissions(new LoginActivity().getPermissions());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterPhoneActivity phone = open(login, R.id.tv_register, RegisterPhoneActivity.class);
        type(phone, R.id.et_phone, "13811112222");
        click(phone, R.id.bt_next);
        // The next screen starts only after the server has answered the number check.
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent next = started(phone, RegisterPwdActivity.class);
        assertEquals("13811112222", next.getStringExtra("phone"));

        RegisterPwdActivity pwd = Robolectric.buildActivity(RegisterPwdActivity.class, next).setup().get();
        // The server keeps the code it sent under the key "phone:01". Waiting on that key means
        // the code request has gone out before the test reads the code.
        waitFor(() -> server.db.codes.containsKey("13811112222:01"));
        type(pwd, R.id.et_code, server.db.codes.get("13811112222:01"));
        type(pwd, R.id.et_pwd, "secret1");
        click(pwd, R.id.bt_register);
        waitFor(pwd::isFinishing);
        // A successful registration closes both registration screens.
        assertTrue(phone.isFinishing());
        JSONObject user = Db.find(server.db.users, "mobile", "13811112222");
        // The stored password is Utils.md5 of the typed one with "7", not the plain text.
        assertEquals(Utils.md5("secret1", "7"), user.getString("password"));
        // The new number is handed back to the login screen's phone field.
        assertEquals("13811112222", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());

        File icon = tmp.newFile("icon.png");
        // An 8 by 8 RGB PNG written to a temporary file, a real image for the header picker to
        // return.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", icon);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Queued so that the next photo pick answers this file.
        TakePhotoImpl.nextPicks.add(icon.getPath());
        PerfectInformationActivity info = Robolectric.buildActivity(PerfectInformationActivity.class,
                started(pwd, PerfectInformationActivity.class)).setup().get();
        click(info, R.id.rl_headerimg);
        // The header row opens a dialog; its tv_photo entry starts the pick and the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        waitFor(() -> user.getString("icon") != null);
        // The icon URL's last path segment is the key under which the upload was stored on the
        // server.
        assertTrue(server.db.files.containsKey(user.getString("icon").substring(user.getString("icon").lastIndexOf('/') + 1)));
        type(info, R.id.et_nickname, "新人");
        click(info, R.id.bt_complete);
        waitFor(info::isFinishing);
        assertEquals("新人", user.getString("nickname"));

        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.bt_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Signing in with the new password opens MainActivity.
        started(login, MainActivity.class);
    }

    @Test
    public void takenPhoneAndWrongCodeAreRefused() {
        // The number is already taken, so the first screen must refuse it and start nothing.
        server.db.newUser("13800000001", "x");
        RegisterPhoneActivity phone = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        type(phone, R.id.et_phone, "13800000001");
        click(phone, R.id.bt_next);
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(phone).getNextStartedActivity());

        RegisterPwdActivity pwd = Robolectric.buildActivity(RegisterPwdActivity.class,
                new Intent().putExtra("phone", "13800000002")).setup().get();
        waitFor(() -> server.db.codes.containsKey("13800000002:01"));
        // Chooses a code sure to differ from the one sent: 111111 if the sent code is 000000, and
        // 000000 otherwise.
        type(pwd, R.id.et_code, "000000".equals(server.db.codes.get("13800000002:01")) ? "111111" : "000000");
        type(pwd, R.id.et_pwd, "secret1");
        click(pwd, R.id.bt_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no user stored and no next screen started.
        assertNull(Db.find(server.db.users, "mobile", "13800000002"));
        assertNull(shadowOf(pwd).getNextStartedActivity());
    }
}
