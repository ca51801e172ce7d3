/*
 * Uses the feed set up by FeedTest (me, author, talk(), openFeed(), rows()) to open the detail
 * screen for the user's own post in the same way the personal post list does. It then likes,
 * comments on and deletes that post, and checks that the detail screen, the server record and the
 * still-open feed agree after each step.
 */
package com.dralalix.juba.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.MyMultipleItem;
import com.dralalix.juba.activity.comment.CommentActivity;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.fragment.FeedTest;
import com.dralalix.juba.fragment.GraphTheoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GraphTheoryDetailsTest extends FeedTest {
    @Test
    public void likeCommentAndDeleteOwnPostKeepTheFeedInStep() {
        // Both posts share coordinates; the later assertions show the user's own post at feed
        // position 1 and the other at 0.
        JSONObject mine = talk(me, "我的帖", "30.6570", "104.0700");
        talk(author, "别人的", "30.6570", "104.0700");
        GraphTheoryFragment feed = openFeed();
        row(feed, 0).findViewById(R.id.imageView3).performClick();
        // Taking this intent out leaves later getNextStartedActivity calls to return only the
        // intents started afterwards.
        shadowOf(main).getNextStartedActivity();
        UserInfo info = new UserInfo();
        info.setUserInfo(new UserInfo.UserInfoBean());
        info.getUserInfo().setId(me.getIntValue("id"));
        // With the user's id in the shared UserInfo, the detail screen treats the post as its own,
        // which the visible menu confirms.
        UserInfo.setInstance(info);
        // opened as the personal posts open it, with the post as the server sent it
        TalkList.TalkListBean bean = JSON.parseObject(JSON.toJSONString(rows(feed).get(1)), TalkList.TalkListBean.class);
        Intent intent = new Intent(app, GraphTheoryDetails.class).putExtra("details", new MyMultipleItem(2, bean))
                .putExtra("userId", me.getIntValue("id"));
        GraphTheoryDetails details = Robolectric.buildActivity(GraphTheoryDetails.class, intent).setup().get();
        assertEquals("我的帖", text(details.getWindow().getDecorView(), R.id.textView27));
        assertEquals("春熙路", text(details.getWindow().getDecorView(), R.id.textView28));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_menu).getVisibility());

        // Tapping the like count takes it from 0 to 1; only the post at feed position 1 changes.
        details.findViewById(R.id.textView29).performClick();
        waitFor(() -> "1".equals(text(details.getWindow().getDecorView(), R.id.textView29)));
        assertTrue(mine.getJSONArray("likeUserIds").contains(me.getIntValue("id")));
        assertEquals(1, rows(feed).get(1).getLikeNum());
        assertEquals(0, rows(feed).get(0).getLikeNum());

        details.findViewById(R.id.textView30).performClick();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        EditText input = comments.findViewById(R.id.et_put);
        input.setText("自己顶");
        // Sending through the editor action submits the comment, with no need to tap a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> "1".equals(text(details.getWindow().getDecorView(), R.id.textView30)));

        details.findViewById(R.id.iv_menu).performClick();
        // Deleting from the menu dialog finishes the screen, removes the post from the server, and
        // leaves one row in the feed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        waitFor(details::isFinishing);
        assertFalse(server.db.talks.contains(mine));
        assertEquals(1, rows(feed).size());
        assertEquals("别人的", rows(feed).get(0).getContent());
    }
}
