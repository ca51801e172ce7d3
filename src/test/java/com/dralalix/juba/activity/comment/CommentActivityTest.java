/*
 * Opens the feed through FeedTest and taps a post's comment count. CommentActivity is then built
 * from the intent that tap started on main. The test checks that existing comments load, and that
 * a comment sent by the IME send action reaches the list, the server's post and message records,
 * and the feed row. A hardware Enter must send only once.
 */
package com.dralalix.juba.activity.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.comment.adapter.CommentAdapter;
import com.dralalix.juba.fragment.FeedTest;
import com.dralalix.juba.fragment.GraphTheoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommentActivityTest extends FeedTest {
    @Test
    public void commentsAreListedAndSentAndTheFeedCountFollows() {
        // author, me, main and talk come from FeedTest.
        JSONObject post = talk(author, "帖", "30.6570", "104.0700");
        server.db.comments.add(new JSONObject().fluentPut("id", server.db.id()).fluentPut("talkId", post.getIntValue("id"))
                .fluentPut("userId", author.getIntValue("id")).fluentPut("content", "沙发").fluentPut("createTime", System.currentTimeMillis()));
        // The stored count starts at 1, matching the one seeded comment, and each send must raise
        // it.
        post.put("commentNum", 1);
        me.put("nickname", "我");
        GraphTheoryFragment feed = openFeed();
        row(feed, 0).findViewById(R.id.textView30).performClick();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        CommentAdapter list = (CommentAdapter) ((RecyclerView) comments.findViewById(R.id.recyclerview)).getAdapter();
        waitFor(() -> list.getData().size() == 1);
        assertEquals("小红", list.getData().get(0).getNickname());
        assertEquals("1", ((TextView) comments.findViewById(R.id.tv_link)).getText().toString());

        EditText input = comments.findViewById(R.id.et_put);
        input.setText("我也来");
        // Sending puts the new comment at index 0 with me's nickname and clears the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> list.getData().size() == 2);
        assertEquals("我也来", list.getData().get(0).getContent());
        assertEquals("我", list.getData().get(0).getNickname());
        assertEquals("", input.getText().toString());
        assertEquals("2", ((TextView) comments.findViewById(R.id.tv_link)).getText().toString());
        assertEquals(2, post.getIntValue("commentNum"));
        // The comment also produces a message addressed to the post's author.
        assertEquals("我也来", server.db.messages.get(0).getString("comments"));
        assertEquals(author.getIntValue("id"), server.db.messages.get(0).getIntValue("userId"));
        // The feed row that is still open underneath picks up the new count without being
        // reopened.
        assertEquals("2", text(row(feed, 0), R.id.textView30));

        // a hardware Enter, a key-down and a key-up, sends the comment once
        input.setText("再来");
        // Key-down and key-up are both dispatched; the count must rise only to 3, not 4.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.getData().size() >= 3);
        assertEquals(3, post.getIntValue("commentNum"));
        assertEquals(3, list.getData().size());
    }
}
