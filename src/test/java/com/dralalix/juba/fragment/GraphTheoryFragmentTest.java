/*
 * Checks the image-post feed fragment against the test server's db. Each test seeds posts with
 * talk, opens the feed and drives its rows by clicks. It then checks the shown text, the started
 * activities and the records the server kept. Clicks start requests that finish later, so every
 * check of a new state first polls with waitFor. The shared author, me, main and server come from
 * FeedTest, and the feed's rows list newest first.
 */
package com.dralalix.juba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.comment.CommentActivity;
import com.dralalix.juba.activity.release.PublicationDiagramActivity;
import com.dralalix.juba.widget.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GraphTheoryFragmentTest extends FeedTest {

    @Test
    public void feedPagesByLastIdWithDistanceAndTime() {
        // The twelfth post sits 0.009 degrees of latitude north of the others, about 0.009 × 111
        // km ≈ 1.0 km, and the eleventh has no longitude. The first page therefore holds a far, a
        // placeless and a level row.
        for (int i = 1; i <= 12; i++) {
            talk(author, "第" + i + "条", i == 12 ? "30.6660" : "30.6570", i == 11 ? null : "104.0700");
        }
        GraphTheoryFragment feed = openFeed();
        // Twelve posts but ten rows: the first page stops at ten.
        assertEquals(10, rows(feed).size());
        View first = row(feed, 0);
        assertEquals("第12条", text(first, R.id.textView27));
        assertEquals("小红", text(first, R.id.textView25));
        assertEquals("1.0千米", text(first, R.id.textView28));
        assertEquals("刚刚", text(first, R.id.textView26));
        // Row 2 is 第10条 at 30.6570, 104.0700, and it shows 0米. The distance is worked out from the
        // position the feed uses, so that position must be this same point.
        assertEquals("0米", text(row(feed, 2), R.id.textView28));
        // a post without a place shows no distance, even in a holder that showed one
        RecyclerView.ViewHolder holder = ((RecyclerView) feed.getView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0);
        // Position 1 is 第11条, the post with no longitude, bound into the holder of row 0, which
        // was showing 1.0千米. The binding must clear the field rather than leave the recycled text.
        adapter(feed).onBindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, 1);
        assertEquals("", text(holder.itemView, R.id.textView28));
        // a like before the load-more must not make the next page appear twice
        row(feed, 0).findViewById(R.id.textView29).performClick();
        // The like must have reached the row before loading more, so the like's update and the
        // next page overlap in the adapter.
        waitFor(() -> rows(feed).get(0).isIsLike());
        ((RefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        // Waiting for at least 12 rather than exactly 12 lets a doubled page show up as 14 and
        // fail the next assertion instead of timing out.
        waitFor(() -> rows(feed).size() >= 12);
        assertEquals(12, rows(feed).size());
        // The second page holds the two oldest posts, so 第1条 ends the list.
        assertEquals("第1条", rows(feed).get(11).getContent());
        // a refresh after the load-more starts again from the newest post
        feed.refresh();
        // A refresh drops the paging position and loads a fresh page of ten.
        waitFor(() -> rows(feed).size() == 10);
        assertEquals("第12条", rows(feed).get(0).getContent());
    }

    @Test
    public void emptyFeedOffersToPublish() {
        // No post is seeded, so the adapter shows its empty view, whose put_graph button leads to
        // publishing.
        GraphTheoryFragment feed = openFeed();
        assertTrue(rows(feed).isEmpty());
        adapter(feed).getEmptyView().findViewById(R.id.put_graph).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicationDiagramActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void likeFollowAndOpenCommentsAndAuthor() {
        // A second user whose id is put straight into the older post's stored likeUserIds, so that
        // post starts with one like that isn't mine.
        JSONObject other = server.db.newUser("13800000003", "x");
        JSONObject older = talk(author, "旧", "30.6570", "104.0700");
        older.getJSONArray("likeUserIds").add(other.getIntValue("id"));
        talk(author, "新", "30.6570", "104.0700");
        GraphTheoryFragment feed = openFeed();
        // Newest first, so row 1 is the older post 旧.
        assertEquals("1", text(row(feed, 1), R.id.textView29));
        // A first tap adds my like (1 → 2) and a second tap takes it back (2 → 1). Each time the
        // label and the server's likeUserIds array must agree.
        row(feed, 1).findViewById(R.id.textView29).performClick();
        waitFor(() -> "2".equals(text(row(feed, 1), R.id.textView29)));
        assertEquals(2, older.getJSONArray("likeUserIds").size());
        row(feed, 1).findViewById(R.id.textView29).performClick();
        waitFor(() -> "1".equals(text(row(feed, 1), R.id.textView29)));
        assertEquals(1, older.getJSONArray("likeUserIds").size());

        row(feed, 1).findViewById(R.id.button2).performClick();
        // Both posts share one author, so following from row 1 marks every row of that author as
        // followed and hides row 0's follow button too.
        waitFor(() -> rows(feed).get(0).isIsFocus() && rows(feed).get(1).isIsFocus());
        assertNotEquals(View.VISIBLE, row(feed, 0).findViewById(R.id.button2).getVisibility());
        assertTrue(me.getJSONArray("focusIds").contains(author.getIntValue("id")));

        row(feed, 1).findViewById(R.id.textView30).performClick();
        Intent comments = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(older.getIntValue("id"), comments.getIntExtra("talkId", -1));
        // The older post has no comments, so CommentActivity is started with commentNum 0 along
        // with its talkId.
        assertEquals(0, comments.getIntExtra("commentNum", -1));
        row(feed, 0).findViewById(R.id.imageView3).performClick();
        Intent personal = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals(author.getIntValue("id"), personal.getIntExtra("userId", -1));
    }

    @Test
    public void shieldedAndReportedPostsLeaveTheFeed() {
        // Three posts from one author, so C is row 0, B row 1 and A row 2.
        talk(author, "A", "30.6570", "104.0700");
        JSONObject b = talk(author, "B", "30.6570", "104.0700");
        JSONObject c = talk(author, "C", "30.6570", "104.0700");
        GraphTheoryFragment feed = openFeed();
        // iv_close opens a dialog whose tv_shield hides the post, leaving B in row 0.
        row(feed, 0).findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shield).performClick();
        waitFor(() -> rows(feed).size() == 2);
        assertEquals("B", rows(feed).get(0).getContent());
        assertTrue(me.getJSONArray("shielded").contains(c.getIntValue("id")));

        row(feed, 0).findViewById(R.id.iv_close).performClick();
        // tv_report opens a second dialog, so getLatestDialog now returns the report dialog with
        // its reasons list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView reasons = report.findViewById(R.id.recyclerview);
        // A RecyclerView creates its item views only during layout. Measuring and laying out the
        // reasons list by hand makes position 2 have a holder to click.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        reasons.layout(0, 0, 1080, 4000);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        report.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> rows(feed).size() == 1);
        assertEquals("感谢您的积极举报，我们会郑重处理，对违规行为绝不姑息。", ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.db.reports.get(0);
        // The reason at position 2 is stored as cause 广告, with the post, its author and the
        // reporting user.
        assertEquals("广告", stored.getString("cause"));
        assertEquals(b.getString("id"), stored.getString("imageTalkId"));
        assertEquals(author.getIntValue("id"), stored.getIntValue("againstUserId"));
        assertEquals(me.getIntValue("id"), stored.getIntValue("userId"));

        // the shielded post stays out of a new first page
        feed.refresh();
        waitFor(() -> rows(feed).size() == 2);
        // After the refresh the reported B comes back while the shielded C stays out, so only
        // shielding filters the first page on the server.
        assertEquals("B", rows(feed).get(0).getContent());
        assertEquals("A", rows(feed).get(1).getContent());
    }

    @Test
    public void thumbnailOpensTheViewerAndBackClosesIt() {
        // Two image files served by the test server. The post gets their URLs, so its thumbnails
        // load from it.
        server.db.files.put("p1.png", new byte[]{1});
        server.db.files.put("p2.png", new byte[]{2});
        talk(author, "图", "30.6570", "104.0700", server.url("p1.png"), server.url("p2.png"));
        // a user taps, so the window is in touch mode as on a device
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        GraphTheoryFragment feed = openFeed();
        MessagePicturesLayout pictures = row(feed, 0).findViewById(R.id.recyclerView);
        // Child 1 is the second picture, so the viewer must open on page 1 of its ViewPager.
        pictures.getChildAt(1).performClick();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // The ImageWatcher is added on top of the activity's content as the last child of the
        // decor view.
        ImageWatcher watcher = (ImageWatcher) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(View.VISIBLE, watcher.getVisibility());
        assertEquals(1, ((ViewPager) watcher.getChildAt(0)).getCurrentItem());
        // The first Back is taken by the open viewer: it hides, the activity keeps running and no
        // exit toast appears.
        back();
        assertEquals(View.GONE, watcher.getVisibility());
        assertTrue(!main.isFinishing());
        assertNotEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // with the viewer closed, Back goes on to MainActivity
        back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }

    /** A Back press as it reaches the activity on a device. */
    private void back() {
        // Both the down and the up event are sent, so handlers that act on either half see a whole
        // press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
