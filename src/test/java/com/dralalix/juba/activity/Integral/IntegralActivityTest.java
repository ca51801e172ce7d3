/*
 * Drives the points screen and the points-history list against the server from ServerTest, with
 * the user record returned by signIn, which the server edits in place. Each test builds its
 * activity, waits on asynchronous loads with waitFor, taps views, and then checks both the screen
 * and the server-side record. The second test seeds twenty history entries to check the page size
 * of 15, newest-first ordering, and the load-more footer's retry after one forced failure.
 */
package com.dralalix.juba.activity.Integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.Integral.adapter.IntegralDetailsAdapter;
import com.dralalix.juba.activity.setting.RealNameActivity;
import com.dralalix.juba.bean.IntegralDetailsBean;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.PostBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class IntegralActivityTest extends ServerTest {
    @Test
    public void checkInOnceADayAndTasksGivePointsAndOpenTheirScreens() {
        // The returned object is the server's own record for this user, so its integral field
        // shows the server-side balance at any moment.
        JSONObject me = signIn("13800000001", "abc123"); // has a password and a phone: two growth tasks done
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // Waiting for 20 first makes sure the list is bound before row 0 is read; a tap made any
        // earlier could reach an unbound row.
        waitFor(() -> "20".equals(text(a, R.id.textView34)));
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // One check-in moves the balance from 20 to 25, which is the value awaited next.
        click(row(rv, 0).findViewById(R.id.bt_signin));
        waitFor(() -> "25".equals(text(a, R.id.textView34)));
        assertEquals("已签到", text(row(rv, 0), R.id.bt_signin));
        assertFalse(row(rv, 0).findViewById(R.id.bt_signin).isEnabled());
        // The record itself changed, not only the text on screen.
        assertEquals(25, me.getIntValue("integral"));
        JSONObject body = new JSONObject().fluentPut("userId", me.getString("id"));
        // The same request sent directly for the same user id is refused with a message, so the
        // once-a-day rule holds on the server and not only in the disabled button.
        assertEquals("今天已经签到过了", NetworkService.getInstance().getApiService().checkIn(new PostBody(body)).blockingFirst().getMsg());

        // Row 2 of the outer list holds its own nested RecyclerView of growth tasks; in it, row 2
        // is the finished password task and row 0 the open real-name task.
        RecyclerView growth = row(rv, 2).findViewById(R.id.recyclerview);
        assertEquals("已完成", text(row(growth, 2), R.id.button3)); // 设置密码
        Button realName = row(growth, 0).findViewById(R.id.button3);
        assertEquals("去完成", realName.getText().toString());
        realName.performClick();
        // The shadow records the started intent instead of launching it, so only the target class
        // name is checked.
        assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsListNewestFirstAndPageOn() {
        JSONObject me = signIn("13800000001", "abc123");
        JSONArray details = new JSONArray();
        for (int i = 0; i < 20; i++) {
            // createTime rises with i, so entry 19 is the newest and carries changeIntegral 19;
            // newest-first ordering puts "+19" at the top.
            details.add(new JSONObject().fluentPut("ruleName", "每日签到").fluentPut("createTime", 1700000000000L + i)
                    .fluentPut("changeIntegral", i));
        }
        me.put("integralDetails", details);
        IntegralDetails a = Robolectric.buildActivity(IntegralDetails.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        List<IntegralDetailsBean.DetailsBean> rows = ((IntegralDetailsAdapter) rv.getAdapter()).getData();
        // Only the first page arrives at this point: 15 of the 20 entries.
        waitFor(() -> rows.size() == 15);
        assertEquals("+19", text(row(rv, 0), R.id.tv_integral));
        // The next getIntegralDetail call fails with this message, so the request for the second
        // page is the one that fails.
        server.failNext("getIntegralDetail", "网络错误");
        row(rv, 15); // laying out the list reaches the load-more row, whose request fails
        waitFor(() -> "加载失败，请点我重试".equals(((TextView) row(rv, 15)).getText().toString()));
        click(row(rv, 15)); // a tap on the footer asks for that page again
        // The retry brings in the last 5 (15 + 5 = 20), and the oldest entry, i = 0 with change 0,
        // ends up last.
        waitFor(() -> row(rv, 0) != null && rows.size() == 20);
        assertEquals(0, rows.get(19).getChangeIntegral());
    }
}
