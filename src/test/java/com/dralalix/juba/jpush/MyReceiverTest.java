/*
 * Sends JPush broadcasts to the app and checks what its receiver keeps in SharedPreferences and
 * which list activity it starts. A received notification raises a counter for its type, shown as a
 * badge in MessageTypeActivity. An opened one starts that type's list and resets its counter to 0.
 * Types 3 and 4 share SystemMsgList. Each send idles the main looper, so the receiver has run
 * before the assertions.
 */
package com.dralalix.juba.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.message.CommentListActivity;
import com.dralalix.juba.activity.message.FabulousListActivity;
import com.dralalix.juba.activity.message.MessageTypeActivity;
import com.dralalix.juba.activity.message.SystemMsgListActivity;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String action, String type) {
        // The type is put in as a JSON string, as in {"type":"2"}.
        send(action, "{\"type\":\"" + type + "\"}");
    }

    private void send(String action, String extra) {
        // The action gets the cn.jpush.android.intent. prefix, and the package is set so only the
        // app's own receiver gets it. The payload goes under cn.jpush.android.EXTRA.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String badge(MessageTypeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsCountPerTypeAndOpeningOneOpensItsList() {
        // the start registers with JPush, whose id the receiver keeps for the login
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after start lets registration finish. The receiver must have stored a non-empty
        // registration id.
        assertFalse(((String) SharedPreferencesUtil.getData(app, "jpushRegistrationID", "")).isEmpty());

        // Types 1, 1, 2, 3, 4 give comment 2, fabulous 1 and system 2, since 3 and 4 both count as
        // system.
        for (String type : new String[]{"1", "1", "2", "3", "4"}) {
            push("NOTIFICATION_RECEIVED", type);
        }
        MessageTypeActivity messages = Robolectric.buildActivity(MessageTypeActivity.class).setup().get();
        assertEquals("2", badge(messages, R.id.tv_commentNumber));
        assertEquals("1", badge(messages, R.id.tv_fabulousNumber));
        assertEquals("2", badge(messages, R.id.tv_systemNumber));

        Object[][] opened = {{"1", CommentListActivity.class, "CommentListNumber"}, {"2", FabulousListActivity.class, "FabulousList"},
                {"3", SystemMsgListActivity.class, "SystemMsgList"}, {"4", SystemMsgListActivity.class, "SystemMsgList"}};
        for (Object[] row : opened) {
            push("NOTIFICATION_OPENED", (String) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // The default of -1 tells a counter written as 0 apart from a missing one.
            assertEquals(0, SharedPreferencesUtil.getData(app, (String) row[2], -1));
        }
    }

    @Test
    public void aNotificationWithoutATypeChangesNothingAndANumberTypeCounts() {
        for (String action : new String[]{"NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"}) {
            // An empty object and a missing extra must neither start an activity nor change a
            // counter.
            send(action, "{}");
            send(action, null);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, SharedPreferencesUtil.getData(app, "CommentListNumber", 0));

        // A numeric type 2 counts and opens the same as the string "2".
        send("NOTIFICATION_RECEIVED", "{\"type\":2}");
        assertEquals(1, SharedPreferencesUtil.getData(app, "FabulousList", 0));
        send("NOTIFICATION_OPENED", "{\"type\":2}");
        assertEquals(FabulousListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
