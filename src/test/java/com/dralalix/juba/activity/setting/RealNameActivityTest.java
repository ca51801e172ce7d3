/*
 * Walks the real-name flow from the account tab's partner row. The tips dialog leads to the
 * real-name screen, where two photos are picked and uploaded, a name, an ID number and an SMS code
 * are typed, and a wrong code is refused before the right one is accepted. The test then checks
 * the server record's fields and status. It also checks that the partner row now opens partner
 * recruitment and that the real-name info screen shows the saved name and ID number.
 */
package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.partner.RecruitPartnerActivity;
import com.dralalix.juba.bean.UserInfo;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

public class RealNameActivityTest extends ServerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks a photo for the view and answers the URL under which the server stored it. */
    private String photo(Activity a, int view) throws Exception {
        File f = tmp.newFile();
        // Queuing the file in TakePhotoImpl.nextPicks makes the next photo pick return it.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
        TakePhotoImpl.nextPicks.add(f.getPath());
        // A snapshot of the stored file names, so the single new name can be found after the
        // upload.
        Set<String> before = new HashSet<>(server.db.files.keySet());
        click(a, view);
        // Clicking the photo view opens a chooser dialog, and its tv_photo entry starts the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Waits until the upload's progress dialog is dismissed and exactly one new file is
            // stored. Checking only the file count could return before the screen has handled the
            // reply.
            return d instanceof ProgressDialog && !d.isShowing() && server.db.files.size() == before.size() + 1;
        });
        Set<String> added = new HashSet<>(server.db.files.keySet());
        added.removeAll(before);
        // Exactly one name differs from the snapshot, so next() is this upload's key, and
        // server.url turns it into the URL stored on the user.
        return server.url(added.iterator().next());
    }

    @Test
    public void realNameFromPartnerRowVerifiesTheUserAndShowsTheInfo() throws Exception {
        JSONObject me = signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        waitFor(() -> ((TextView) main.findViewById(R.id.textView6)).getText().length() > 0);
        click(main, R.id.rl_partner);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the tips dialog records a start of RealNameActivity, and that intent is used
        // to build the activity so it keeps any extras.
        Intent toRealName = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), toRealName.getComponent().getClassName());
        RealNameActivity a = Robolectric.buildActivity(RealNameActivity.class, toRealName).setup().get();
        // The phone field is filled in from the signed-in user.
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.et_phone)).getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String front = photo(a, R.id.iv_face);
        String back = photo(a, R.id.iv_bank);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_id_card, "110101199001011234");
        click(a, R.id.tv_erificationCode);
        waitFor(() -> server.db.codes.containsKey("13800000001:05"));
        String code = server.db.codes.get("13800000001:05");
        // Types a code that surely differs from the real one: 111111 if the server issued 000000,
        // otherwise 000000.
        type(a, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        click(a, R.id.bt_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Status is still 0 after the refused code, so the wrong code saved nothing.
        assertEquals(0, me.getIntValue("status"));
        type(a, R.id.et_code, code);
        click(a, R.id.bt_submit);
        waitFor(a::isFinishing);
        assertEquals("张三", me.getString("userName"));
        assertEquals("110101199001011234", me.getString("idCard"));
        assertEquals(front, me.getString("faceImg"));
        assertEquals(back, me.getString("bankImg"));
        assertEquals(2, me.getIntValue("status"));

        // The app's cached UserInfo catches up with the server later, so the test waits for status
        // 2 there before clicking the partner row.
        waitFor(() -> UserInfo.getInstance().getUserInfo().getStatus() == 2);
        // Once the user is verified, the partner row goes straight to RecruitPartnerActivity
        // without the tips dialog.
        started(main, R.id.rl_partner, RecruitPartnerActivity.class);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        RealNameInfoActivity info = open(security, R.id.rl_real_name, RealNameInfoActivity.class);
        TextView name = info.findViewById(R.id.tv_name);
        // The info screen loads its data asynchronously, and the name label stays empty until it
        // arrives.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("姓名：张三", name.getText().toString());
        assertEquals("身份证号：110101199001011234", ((TextView) info.findViewById(R.id.tv_id_card)).getText().toString());
    }
}
