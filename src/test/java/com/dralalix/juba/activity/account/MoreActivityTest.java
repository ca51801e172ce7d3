/*
 * Opens MoreActivity for another user whom the signed-in user follows, passing userId, isFocus and
 * name as extras. It then sets a remark name through UpdateRemarkNameActivity, files a report
 * through a dialog and unfollows with a confirmation, checking the server's stored data after each
 * action.
 */
package com.dralalix.juba.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoreActivityTest extends ServerTest {
    @Test
    public void remarksReportsAndUnfollowsAnotherUser() {
        JSONObject me = PersonalCenterActivityTest.withInfo(signIn("13800000001", "abc123"));
        int herId = server.db.newUser("13800000002", "x").getIntValue("id");
        // The follow is stored before the activity is built, so it matches the isFocus extra.
        me.getJSONArray("focusIds").add(herId);
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class, new Intent(app, MoreActivity.class)
                .putExtra("userId", herId).putExtra("isFocus", true).putExtra("name", "阿花")).setup().get();
        assertEquals("阿花", text(a, R.id.tv_remarkName));

        click(a.findViewById(R.id.rl_remarkName));
        UpdateRemarkNameActivity edit = open(a, UpdateRemarkNameActivity.class);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("花花");
        edit.findViewById(R.id.rl_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        // Remarks are stored under the other user's id as a string key.
        assertEquals("花花", me.getJSONObject("remarks").getString(String.valueOf(herId)));
        assertEquals("花花", text(a, R.id.tv_remarkName));

        click(a.findViewById(R.id.rl_report));
        Dialog report = ShadowDialog.getLatestDialog();
        // Picks the second reason in the list; its text is the cause expected in the stored
        // report.
        row(report.findViewById(R.id.recyclerview), 1).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("感谢您的积极举报"));
        // No earlier report exists in this test, so index 0 holds this one.
        JSONObject filed = server.db.reports.get(0);
        assertEquals(me.getIntValue("id") + " " + herId + " 色情骚扰",
                filed.getIntValue("userId") + " " + filed.getIntValue("againstUserId") + " " + filed.getString("cause"));

        View clear = a.findViewById(R.id.clear);
        click(clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The clear view hides once the unfollow has finished, and her id is then gone from
        // focusIds.
        waitFor(() -> clear.getVisibility() == View.GONE);
        assertFalse(me.getJSONArray("focusIds").contains(herId));
    }
}
