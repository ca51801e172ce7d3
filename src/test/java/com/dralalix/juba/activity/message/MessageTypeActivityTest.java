/*
 * Tests the message hub. JPush notifications raise per-category badges on MessageTypeActivity, and
 * tapping a category clears its badge and opens its list. open() signs in, adds a fan with the
 * remark 花花 and one post of mine, then starts the hub; message() adds server messages to me from
 * that fan about that post. The comment list is checked for a first page of ten, a load of the
 * rest on scroll and a refresh on a new intent; the likes and system lists each show only their
 * own category.
 */
package com.dralalix.juba.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.bean.Message;
import com.dralalix.juba.bean.MsgSystem;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class MessageTypeActivityTest extends ServerTest {
    /**
     * Set by open() and used by message(), so open() must run before any message is added.
     */
    private JSONObject me, fan, talk;

    /** My post, and a fan whom I gave the remark 花花. */
    private MessageTypeActivity open() {
        me = signIn("13800000001", "abc123");
        fan = server.db.newUser("13800000002", "x");
        // Remarks are keyed by the fan's id as a string; the list rows are expected to show this
        // remark as the sender's name.
        me.getJSONObject("remarks").put(fan.getString("id"), "花花");
        talk = new JSONObject().fluentPut("id", server.db.id()).fluentPut("userId", me.getIntValue("id"))
                .fluentPut("content", "周末唱歌").fluentPut("albums", new JSONArray().fluentAdd("p.png"))
                .fluentPut("likeUserIds", new JSONArray());
        server.db.talks.add(talk);
        return Robolectric.buildActivity(MessageTypeActivity.class).setup().get();
    }

    private void message(int category, String text) {
        server.db.messages.add(new JSONObject().fluentPut("id", server.db.id()).fluentPut("userId", me.getIntValue("id"))
                .fluentPut("category", category).fluentPut("fromUserId", fan.getIntValue("id")).fluentPut("talkId", talk.get("id"))
                .fluentPut("comments", text).fluentPut("title", text).fluentPut("content", "通知"));
    }

    /**
     * Sends a notification-received broadcast with the given type in its extra, limited to this
     * app's package; idling the main looper lets the receiver run before the next step.
     */
    private void push(String type) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the data list behind the activity's recyclerview, whatever its row type.
     */
    private static List<?> rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter()).getData();
    }

    @Test
    public void badgesOpenTheListsWhichPageAndRefresh() {
        push("1");
        push("1");
        push("3");
        MessageTypeActivity hub = open();
        // Two type-1 pushes and one type-3 push give a comment count of 2 and a system count of 1;
        // the likes badge, with nothing counted, is GONE.
        assertEquals("2 1", text(hub, R.id.tv_commentNumber) + " " + text(hub, R.id.tv_systemNumber));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_fabulousNumber).getVisibility());
        click(hub.findViewById(R.id.rl_comment));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_commentNumber).getVisibility());
        // The default of -1 makes a missing CommentListNumber fail, so the stored value really was
        // reset to 0.
        assertEquals(0, SharedPreferencesUtil.getData(app, "CommentListNumber", -1));

        for (int i = 0; i < 12; i++) {
            message(1, "评论" + i);
        }
        ActivityController<CommentListActivity> controller = Robolectric.buildActivity(CommentListActivity.class,
                started(hub, CommentListActivity.class));
        CommentListActivity a = controller.setup().get();
        // Twelve comments load as a first page of ten, newest first, so row 0 holds 评论11.
        waitFor(() -> rows(a).size() == 10);
        Message.ListBean first = (Message.ListBean) rows(a).get(0);
        // The row combines the comment text, the fan's remark, my post's content and its first
        // album image resolved against the server URL.
        assertEquals("评论11 花花 周末唱歌 " + server.url("p.png"),
                String.join(" ", first.getComments(), first.getNickname(), first.getContent(), first.getImageUrl()));
        ((RecyclerView) a.findViewById(R.id.recyclerview)).scrollToPosition(10);
        waitFor(() -> rows(a).size() == 12);
        assertEquals("评论0", ((Message.ListBean) rows(a).get(11)).getComments());

        message(1, "新评论");
        // A new intent reloads the open list from page one: the new comment is on top and the list
        // is back to ten rows, not thirteen.
        controller.newIntent(new Intent(app, CommentListActivity.class));
        waitFor(() -> "新评论".equals(((Message.ListBean) rows(a).get(0)).getComments()));
        assertEquals(10, rows(a).size());

        message(2, "赞了你的图说");
        message(3, "审核通过");
        // The category 2 and category 3 messages each show up as exactly one row, in the likes
        // list and the system list respectively.
        click(hub.findViewById(R.id.rl_fabulous));
        FabulousListActivity likes = open(hub, FabulousListActivity.class);
        waitFor(() -> rows(likes).size() == 1);
        Message.ListBean row = (Message.ListBean) rows(likes).get(0);
        assertEquals("花花 赞了你的图说 周末唱歌", row.getNickname() + " " + row.getComments() + " " + row.getContent());
        click(hub.findViewById(R.id.rl_system));
        SystemMsgListActivity system = open(hub, SystemMsgListActivity.class);
        waitFor(() -> rows(system).size() == 1);
        MsgSystem.SystemMsgBean notice = (MsgSystem.SystemMsgBean) rows(system).get(0);
        assertEquals("审核通过 通知", notice.getTitle() + " " + notice.getContent());
    }
}
