/*
 * Tests the account security screen: it shows the signed-in phone and opens the password and
 * real-name screens. It also binds QQ and WeChat logins to the user record on the test server.
 */
package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountSecurityActivityTest extends ServerTest {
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
        // The phone row starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        // The login result that the QQ call answers with; its openid must end up as qqOpenId.
        Tencent.nextLogin = new org.json.JSONObject("{\"openid\":\"qq-1\",\"access_token\":\"t\",\"expires_in\":\"60\"}");
        click(a, R.id.rl_qq);
        waitFor(() -> "qq-1".equals(me.getString("qqOpenId")));
        waitFor(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.rl_wx);
        // Without WeChat installed, the screen only shows this toast.
        assertEquals("请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        WXAPIFactory.installed = true;
        WXAPIFactory.nextAuthUser = JSON.parseObject("{\"openid\":\"wx-1\",\"nickname\":\"阿微\",\"sex\":2,\"headimgurl\":\"\"}");
        click(a, R.id.rl_wx);
        // The WeChat row starts WXEntryActivity. Building that activity from the started intent
        // completes the sign-in, which binds the openid.
        Robolectric.buildActivity(WXEntryActivity.class, started(a, WXEntryActivity.class)).setup();
        waitFor(() -> "wx-1".equals(me.getString("wechatOpenId")));
    }
}
