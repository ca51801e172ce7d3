/*
 * Base class for Robolectric tests that talk to HTTP servers. startServer clears the app's static
 * singletons and the static test hooks, starts ApiServer and WeChatApiServer on port 0 and
 * publishes their addresses through the juba.base_url and juba.wechat_url system properties.
 * stopServer closes every tracked activity before stopping both servers. The static helpers drive
 * screens as a user would: click idles the main looper first, next and started read the activities
 * a screen launched, open builds the launched screen, and waitFor idles until server answers have
 * been handled.
 */
package com.dralalix.juba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.ACache;
import com.dralalix.juba.utils.SharedPreferencesUtil;
import com.dralalix.juba.utils.Utils;
import com.alipay.sdk.app.PayTask;
import com.amap.api.services.cloud.CloudSearch;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.devio.takephoto.app.TakePhotoImpl;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import cn.sharesdk.onekeyshare.OnekeyShare;
import wechat.WeChatApiServer;

/** Tests against the server stand-ins (the app's and WeChat's): fresh ones per test on free loopback ports, and a fresh app state. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ApiServer server;
    protected WeChatApiServer wechat;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The signed-in user and the profile are process-wide singletons, so one test's login
        // would otherwise carry into the next.
        User.setInstance(null);
        UserInfo.setInstance(null);
        // Clearing EventBus's default instance makes the next getDefault build a new bus, which
        // drops subscribers that earlier tests' activities left registered.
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
        WXAPIFactory.nextAuthUser = null;
        WXAPIFactory.notifyUrls.clear();
        PayTask.nextResult = null;
        Tencent.nextLogin = null;
        com.tencent.connect.UserInfo.nextUserInfo = null;
        TakePhotoImpl.nextPicks.clear();
        OnekeyShare.last = null;
        CloudSearch.nextError = null;
        // The cached location is cleared field by field, so every test starts without coordinates
        // or a city.
        Location.getInstance().setDimension(null);
        Location.getInstance().setLongitude(null);
        Location.getInstance().setCity(null);
        // Port 0 picks a free port; setting the properties after each start points the app's
        // requests at this test's servers.
        server = new ApiServer(0);
        System.setProperty("juba.base_url", server.baseUrl());
        wechat = new WeChatApiServer(0);
        System.setProperty("juba.wechat_url", wechat.baseUrl());
    }

    @After
    public void stopServer() {
        // Activities are finished first, while the servers still answer.
        ActivityManager.finishActivityAll();
        server.stop();
        wechat.stop();
    }

    /** Idles the main looper until the condition holds (an answer from the server has been handled). */
    protected void waitFor(BooleanSupplier condition) {
        // Gives up after 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling runs whatever the main looper holds, such as results that background requests
            // posted back through observeOn.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets background threads make progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** A user on the server with this password, signed in on the app as a password login leaves it. */
    protected JSONObject signIn(String mobile, String password) {
        // The stored hash is Utils.md5 applied to the password and to its length as a string; for
        // "secret" that second argument is "6".
        JSONObject record = server.db.newUser(mobile, Utils.md5(password, String.valueOf(password.length())));
        String token = server.db.signIn(record);
        User user = new User();
        user.setId(record.getIntValue("id"));
        user.setMobile(mobile);
        user.setToken(token);
        // The same user goes into the singleton, into ACache and into the Token and UserId
        // preferences, so screens find it wherever they read it.
        User.setInstance(user);
        ACache.get(app).put("user", user);
        SharedPreferencesUtil.saveData(app, "Token", token);
        SharedPreferencesUtil.saveData(app, "UserId", user.getId());
        return record;
    }

    /** A tap as a user makes it, a frame after the last one: butterknife takes one click per frame. */
    public static void click(View view) {
        // Idling before the click lets butterknife's posted re-enable run, so two clicks in a row
        // both count.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the view and answers the screen that the click started, or null. */
    public static Intent click(Activity activity, View view) {
        click(view);
        return next(activity);
    }

    /** The next screen that the activity started (skipping the permission request), or null; each is taken once. */
    public static Intent next(Activity activity) {
        Intent next;
        // Permission requests are started as activities too; they are skipped so callers see the
        // screen the app opened.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** The next screen that the activity started, which must be of this type. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = next(from);
        // A missing intent is compared as null, so the assertion fails with a message rather than
        // a NullPointerException.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view and answers the screen it started, which must be of this type. */
    public static Intent started(Activity from, int id, Class<?> type) {
        click(from, id);
        return started(from, type);
    }

    /** The screen that the activity started, opened. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        // setup runs the new activity through create, start and resume with the intent the
        // previous screen sent.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Clicks the view and opens the screen it started. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return open(from, type);
    }

    /** A private field of a screen, as the screen holds it now. */
    public static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so asking for a field declared in
            // a superclass throws, and that becomes an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(View root, int id) {
        // The view must be a TextView or a subclass of it.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Lays the list out on a screen this tall, so that the rows it shows exist. */
    public static RecyclerView layout(RecyclerView list, int height) {
        // The width is fixed at 1080 px; the height decides how many rows get created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    /** The row at this position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling first and then laying out 20000 px tall is what lets the row at that position
        // have a view holder to return.
        return layout(list, 20000).findViewHolderForAdapterPosition(position).itemView;
    }
}
