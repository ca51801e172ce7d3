/*
 * Signs in an account and makes it look like a QQ account with no phone. It does this by removing
 * the mobile field from the server record, clearing the cached user's mobile and saving the QQ
 * open id in shared preferences. The test then goes from the account-security screen to the
 * bind-phone screen, requests an SMS code and types the one the server recorded. It checks that
 * the server record gained the new phone and kept its QQ id.
 */
package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BindPhoneActivityTest extends ServerTest {
    @Test
    public void qqUserWithoutPhoneBindsOneWithTheCode() {
        JSONObject me = signIn("13800000001", "abc123");
        me.remove("mobile");
        me.put("qqOpenId", "qq-1");
        User.getInstance().setMobile(null);
        SharedPreferencesUtil.saveData(app, "openId", "qq-1");
        AccountSecurityActivity a = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // Waiting for the unbound label proves the screen has read the phone-less state before the
        // bind flow opens.
        waitFor(() -> "未绑定".equals(((TextView) a.findViewById(R.id.tv_phone)).getText().toString()));
        BindPhoneActivity bind = open(a, R.id.rl_phone, BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13900000002");
        click(bind, R.id.tv_erificationCode);
        // The code only exists once the request has reached the server, so the test waits for it
        // in server.db.codes and reads it back from there.
        waitFor(() -> server.db.codes.containsKey("13900000002:04"));
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.db.codes.get("13900000002:04"));
        click(bind, R.id.bt_bind);
        waitFor(bind::isFinishing);
        assertEquals("13900000002", me.getString("mobile"));
        assertEquals("qq-1", me.getString("qqOpenId"));
    }
}
