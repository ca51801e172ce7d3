/*
 * Checks LoginActivity against the test server: the launcher entry, password login and its stored
 * session, unknown phones, the password visibility toggle, and sign-in through the QQ and WeChat
 * SDKs. Each test opens a fresh activity with open(), fills phone and password through login(),
 * and polls toasts or isFinishing() because replies come back asynchronously. A successful sign-in
 * is verified by what persists: Token and UserId in SharedPreferencesUtil, the User in ACache and
 * the user row on the server. The QQ and WeChat tests steer the SDKs through static fields
 * (nextLogin, nextUserInfo, installed, nextAuthUser, lastReq) that are set before each tap.
 */
package com.dralalix.juba.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.Start;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ACache;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

public class LoginActivityTest extends ServerTest {
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(LoginActivity activity, String phone, String pwd) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        click(activity, R.id.bt_login);
    }

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void launcherOpensLoginAndAnEmptyPhoneIsRefused() throws Exception {
        assertEquals(LoginActivity.class, Start.launcher());
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(Start.launcher(), Start.launchIntent())
                .setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        EditText pwd = activity.findViewById(R.id.et_pwd);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, pwd.getVisibility());
        click(activity, R.id.bt_login);
        // The empty-phone check fires before any request is made, so the toast is read at once
        // without waitFor.
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginSavesTheUserAndTheNextStartOpensMain() {
        // newUser returns the server's live record, so the token the server writes into it during
        // login can be read back from record afterwards.
        JSONObject record = server.db.newUser("13800000001", Utils.md5("secret1", "7"));
        LoginActivity activity = open();
        login(activity, "13800000001", "wrong1");
        waitForToast("密码错误");
        assertFalse(activity.isFinishing());

        login(activity, "13800000001", "secret1");
        waitFor(activity::isFinishing);
        started(activity, MainActivity.class);
        String token = record.getString("token");
        assertNotNull(token);
        // A successful login must persist the session in several places: Token and UserId in
        // preferences, the User object in ACache under "user", and the phone in preferences.
        assertEquals(token, SharedPreferencesUtil.getData(app, "Token", ""));
        assertEquals(record.getIntValue("id"), SharedPreferencesUtil.getData(app, "UserId", 0));
        User saved = (User) ACache.get(app).getAsObject("user");
        assertEquals("13800000001", saved.getMobile());
        assertEquals(token, saved.getToken());
        assertEquals("13800000001", SharedPreferencesUtil.getData(app, "phone", ""));

        // Clearing the in-memory User shows that the next start restores the session from storage
        // alone: the new LoginActivity finishes at once, starts MainActivity, and
        // User.getInstance() holds the saved token again.
        User.setInstance(null);
        LoginActivity next = open();
        assertTrue(next.isFinishing());
        started(next, MainActivity.class);
        assertEquals(token, User.getInstance().getToken());
    }

    @Test
    public void anUnknownPhoneIsRefused() {
        LoginActivity activity = open();
        login(activity, "13800000009", "secret1");
        waitForToast("该手机号未注册");
        assertFalse(activity.isFinishing());
        // A refused login must leave no cached user behind.
        assertNull(ACache.get(app).getAsObject("user"));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        LoginActivity activity = open();
        EditText pwd = activity.findViewById(R.id.et_pwd);
        ImageView eye = activity.findViewById(R.id.iv_pwd);
        pwd.setText("secret1");
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye's drawable tracks the mode: hint_pwd while the text is masked and show_pwd while
        // it is plain, and each tap flips both together.
        assertEquals(R.mipmap.hint_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(activity, R.id.iv_pwd);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.show_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
        click(activity, R.id.iv_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.hint_pwd, shadowOf(eye.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void qqSignInMakesAQqUserAndOpensMain() throws Exception {
        LoginActivity activity = open();
        click(activity, R.id.tv_qq);
        // With no QQ login result prepared, the sign-in counts as cancelled and only the cancel
        // toast appears.
        waitForToast("取消授权登录");

        // Sets what the QQ SDK hands back on the next tap: a login with openid QQ42, then a
        // profile whose gender 女 is expected to become sex 2 on the new server user.
        Tencent.nextLogin = new org.json.JSONObject("{\"openid\":\"QQ42\",\"access_token\":\"t\",\"expires_in\":\"7776000\"}");
        com.tencent.connect.UserInfo.nextUserInfo = new org.json.JSONObject(
                "{\"gender\":\"女\",\"figureurl_qq_2\":\"http://qq.example/a.jpg\",\"nickname\":\"小Q\"}");
        click(activity, R.id.tv_qq);
        waitFor(activity::isFinishing);
        started(activity, MainActivity.class);
        assertEquals("QQ42", SharedPreferencesUtil.getData(app, "openId", ""));
        JSONObject user = Db.find(server.db.users, "qqOpenId", "QQ42");
        assertEquals("小Q", user.getString("nickname"));
        assertEquals(2, user.getIntValue("sex"));
        assertEquals(user.getString("token"), SharedPreferencesUtil.getData(app, "Token", ""));
    }

    /** Taps tv_weixin and opens WeChat's answer in the app's entry activity. */
    private void weChatSignIn(LoginActivity activity) {
        click(activity, R.id.tv_weixin);
        // started() supplies the intent that LoginActivity sent toward WXEntryActivity; building
        // that activity delivers WeChat's reply the way the app would receive it.
        Robolectric.buildActivity(WXEntryActivity.class, started(activity, WXEntryActivity.class)).setup();
    }

    @Test
    public void weChatSignInNeedsTheClientThenSignsInAsTheApprovingUser() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(login.get(), R.id.tv_weixin);
        // Without an installed client the request is never sent, so lastReq stays null.
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertNull(WXAPIFactory.lastReq);

        WXAPIFactory.installed = true;
        // No nextAuthUser is set, so the reply is a refusal: the failure toast shows and no user
        // is created, although the request still asked for the snsapi_userinfo scope.
        weChatSignIn(login.get()); // nobody approves
        waitFor(() -> "授权失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.lastReq).scope);
        assertTrue(server.db.users.isEmpty());
        login.destroy();

        // Each round builds a new LoginActivity, sets nextAuthUser afresh and destroys the
        // activity afterwards.
        for (int i = 0; i < 2; i++) { // the same WeChat user signs in twice
            login = Robolectric.buildActivity(LoginActivity.class).setup();
            LoginActivity activity = login.get();
            WXAPIFactory.nextAuthUser = JSON.parseObject(
                    "{\"openid\":\"WX7\",\"nickname\":\"阿微\",\"sex\":1,\"headimgurl\":\"http://wx.example/h.jpg\"}");
            weChatSignIn(activity);
            waitFor(activity::isFinishing);
            started(activity, MainActivity.class);
            login.destroy();
        }
        // Two sign-ins with openid WX7 must map to a single user row, and that row's token is the
        // one left in preferences.
        assertEquals(1, server.db.users.size());
        JSONObject user = Db.find(server.db.users, "wechatOpenId", "WX7");
        assertEquals("阿微", user.getString("nickname"));
        assertEquals(1, user.getIntValue("sex"));
        assertEquals(user.getString("token"), SharedPreferencesUtil.getData(app, "Token", ""));
    }
}
