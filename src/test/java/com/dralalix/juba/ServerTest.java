package com.dralalix.juba;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.ACache;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.Utils;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.devio.takephoto.app.TakePhotoImpl;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import cn.sharesdk.onekeyshare.OnekeyShare;

/** Tests against the server stand-in: a fresh one per test on a free loopback port, and a fresh app state. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ApiServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        User.setInstance(null);
        UserInfo.setInstance(null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // butterknife ignores clicks until a posted runnable re-enables them; a test's looper is dropped before it runs
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // The stand-ins' hooks are static: each test starts with none set.
        WXAPIFactory.installed = false;
        WXAPIFactory.lastReq = null;
        WXAPIFactory.nextPayErrCode = null;
        WXAPIFactory.notifyUrls.clear();
        PayTask.nextResult = null;
        Tencent.nextLogin = null;
        com.tencent.connect.UserInfo.nextUserInfo = null;
        TakePhotoImpl.nextPicks.clear();
        OnekeyShare.last = null;
        Location.getInstance().setDimension(null);
        Location.getInstance().setLongitude(null);
        Location.getInstance().setCity(null);
        server = new ApiServer(0);
        System.setProperty("juba.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        ActivityManager.finishActivityAll();
        server.stop();
    }

    /** Idles the main looper until the condition holds (an answer from the server has been handled). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** A user on the server with this password, signed in on the app as a password login leaves it. */
    protected JSONObject signIn(String mobile, String password) {
        JSONObject record = server.db.newUser(mobile, Utils.md5(password, String.valueOf(password.length())));
        String token = server.db.signIn(record);
        User user = new User();
        user.setId(record.getIntValue("id"));
        user.setMobile(mobile);
        user.setToken(token);
        User.setInstance(user);
        ACache.get(app).put("user", user);
        SharedPreferencesUtil.saveData(app, "Token", token);
        SharedPreferencesUtil.saveData(app, "UserId", user.getId());
        return record;
    }
}
