package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountSecurityActivityTest extends ServerTest {
    /** Clicks as a user does: after the main looper has run what the last click posted (butterknife's re-enable). */
    public static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Clicks the view and answers the intent it started, which must be for the screen given. */
    public static Intent started(Activity from, int id, Class<?> screen) {
        click(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and opens the screen it started. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, id, screen)).setup().get();
    }

    @Test
    public void showsTheUserOpensItsScreensAndBindsQqAndWechat() throws Exception {
        JSONObject me = signIn("13800000001", "abc123");
        AccountSecurityActivity a = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        TextView phone = a.findViewById(R.id.tv_phone);
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("13800000001", phone.getText().toString());
        started(a, R.id.rl_pwd, CheckPwdActivity.class);
        started(a, R.id.rl_sms_pwd, UdatePwdActivity.class);
        started(a, R.id.rl_real_name, RealNameActivity.class);
        click(a, R.id.rl_phone);
        assertNull(shadowOf(a).getNextStartedActivity());

        Tencent.nextLogin = new org.json.JSONObject("{\"openid\":\"qq-1\",\"access_token\":\"t\",\"expires_in\":\"60\"}");
        click(a, R.id.rl_qq);
        waitFor(() -> "qq-1".equals(me.getString("qqOpenId")));
        waitFor(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.rl_wx);
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.installed = true;
        click(a, R.id.rl_wx);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.lastReq).scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-1";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        waitFor(() -> "wx-1".equals(me.getString("wechatOpenId")));
    }
}
