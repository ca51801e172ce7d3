/*
 * Covers evaluating a used order. The first test fills group 101 with this user and moves the
 * group's endTime into the past. Opening the form then moves the order to status 4. The test picks
 * a mark, touches the star bar and submits twice: text that is too short is refused with a toast,
 * and longer text sets status 5 and stores 4 stars. The second test makes the form's olderComment
 * load fail and checks that a later submit leaves the unpaid order at status 1.
 */
package com.dralalix.juba.activity.older;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dralalix.juba.R;
import com.dralalix.juba.widget.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StayEvaluateActivityTest extends OrderTest {
    @Test
    public void anEvaluationWithMarksAndStarsFinishesTheUsedOrder() {
        me(1);
        group(101).fluentPut("manNum", 1).put("womenNum", 0);
        String orderNo = order(101);
        pay(orderNo); // the group is full
        // An endTime 1 ms in the past makes the party already over before the screen loads.
        group(101).put("endTime", System.currentTimeMillis() - 1); // and the party is over
        StayEvaluateActivity e = Robolectric.buildActivity(StayEvaluateActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
        RecyclerView marks = e.findViewById(R.id.recyclerview);
        // The form counts as loaded once its mark list holds the eight items the server returns.
        waitFor(() -> marks.getAdapter().getItemCount() == 8);
        assertEquals(4, record(orderNo).getIntValue("status"));
        click(row(marks, 1));
        RatingBar stars = e.findViewById(R.id.rating_bar);
        // Laying the bar out 500 px wide gives it a width, so a touch at x 390 maps to a rating;
        // the test expects that touch to give 4 stars.
        stars.layout(0, 0, 500, 100);
        stars.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 390, 50, 0));
        EditText content = e.findViewById(R.id.et_content);
        content.setText("还不错");
        click(e.findViewById(R.id.rl_right));
        // The first text is rejected for being under six characters, so nothing is submitted yet.
        assertEquals("评论内容不能少于6个字喲！", ShadowToast.getTextOfLatestToast());

        content.setText("环境很好，服务热情");
        click(e.findViewById(R.id.rl_right));
        waitFor(() -> "评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, record(orderNo).getIntValue("status"));
        assertEquals(4, record(orderNo).getIntValue("star"));
    }

    @Test
    public void submittingWhenTheFormFailedToLoadSendsNothing() {
        me(1);
        String orderNo = order(101);
        // failNext makes the next olderComment call fail with that message, so the form never
        // loads and that message is the toast the wait looks for.
        server.failNext("olderComment", "网络错误");
        StayEvaluateActivity e = Robolectric.buildActivity(StayEvaluateActivity.class,
                new Intent().putExtra("orderNo", orderNo)).setup().get();
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) e.findViewById(R.id.et_content)).setText("环境很好，服务热情");
        click(e.findViewById(R.id.rl_right));
        // The order was never paid, and status still being 1 shows that the submit changed
        // nothing.
        assertEquals(1, record(orderNo).getIntValue("status"));
    }
}
