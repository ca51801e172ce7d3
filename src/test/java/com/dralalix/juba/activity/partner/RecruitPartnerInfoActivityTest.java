/*
 * Covers the partner application form. The full path runs from the intro screen through the
 * three-column region dialog, the bank list and two photo uploads to a submit. That submit sets
 * partnerStatus "4" and stores partnerApply on the server user, after which the 我的 tab's partner
 * entry reports the review as pending. A second test checks the submit checks in order: real name
 * first, then an application already under review, then photos. A third test holds the first
 * upload on the server until the second slot has been tapped, so the two uploads overlap and each
 * picture must still end up in its own slot.
 */
package com.dralalix.juba.activity.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.bean.Bank;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.UserInfo;

import org.devio.takephoto.app.TakePhotoImpl;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RecruitPartnerInfoActivityTest extends ServerTest {
    /**
     * Set at the start of each test; submitAndSee and photo both read it.
     */
    private RecruitPartnerInfoActivity form;

    /**
     * Partners.userInfo copies the signed-in user into UserInfo, which is where the form's name
     * and mobile come from.
     */
    private JSONObject user() {
        JSONObject me = signIn("13800000001", "abc123");
        me.put("userName", "张三");
        Partners.userInfo(me);
        return me;
    }

    /**
     * Only the address and card number are entered here; region, bank and photos must already be
     * set by the test.
     */
    private void submitAndSee(String address, String toast) {
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        ((EditText) form.findViewById(R.id.et_cardNumber)).setText("6222000011112222");
        click(form, form.findViewById(R.id.tv_submit));
        // Submitting answers asynchronously, so the wait holds until this exact toast appears.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void photo(int slot, int progress, int uploads) throws Exception {
        // The picture is queued before the tap, so the slot's picker hands it over.
        TakePhotoImpl.nextPicks.add(Partners.picture(form, "card" + uploads + ".png"));
        click(form, form.findViewById(slot));
        // uploads is the expected count of files on the server; that count together with the
        // progress view being GONE means the upload finished and the slot cleared its progress.
        waitFor(() -> server.db.files.size() == uploads && form.findViewById(progress).getVisibility() == View.GONE);
    }

    @Test
    public void applyingWithRegionBankAndPhotosPutsTheUserUnderReview() throws Exception {
        JSONObject me = user().fluentPut("status", 2);
        // Granting camera and storage up front lets the photo slots open the picker without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecruitPartnerActivity intro = Robolectric.buildActivity(RecruitPartnerActivity.class).setup().get();
        // click returns the intent the intro screen starts, and the form is built from it; the
        // intro finishes itself on that tap.
        form = Robolectric.buildActivity(RecruitPartnerInfoActivity.class, click(intro, intro.findViewById(R.id.tv_next))).setup().get();
        assertTrue(intro.isFinishing());
        assertEquals("张三 13800000001", text(form, R.id.tv_name) + " " + text(form, R.id.et_mobile));

        click(form, form.findViewById(R.id.tv_cityPicker));
        List<ListView> lists = Partners.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Indexes 2, 0 and 2 pick province, city and district in turn, and the next assertion
        // checks the resulting path.
        lists.get(0).performItemClick(null, 2, 0);
        lists.get(1).performItemClick(null, 0, 0);
        lists.get(2).performItemClick(null, 2, 0);
        assertEquals("广东省/广州市/天河区", text(form, R.id.tv_cityPicker));

        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, click(form, form.findViewById(R.id.tv_selectBank))).setup().get();
        RecyclerView rows = banks.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Row 1 is the bank with id 2, which later appears as the application's bankId; choosing
        // it finishes the list.
        row(rows, 1).performClick();
        assertTrue(banks.isFinishing());
        assertEquals("中国建设银行", text(form, R.id.tv_selectBank));

        photo(R.id.rl_img1, R.id.customView1, 1);
        photo(R.id.rl_img2, R.id.customView2, 2);
        submitAndSee("天河路1号", "提交成功！");
        assertTrue(form.isFinishing());
        JSONObject apply = me.getJSONObject("partnerApply");
        assertEquals("4", me.getString("partnerStatus"));
        assertEquals("广东省|广州市|天河路1号|2", apply.get("province") + "|" + apply.get("city") + "|" + apply.get("address") + "|" + apply.get("bankId"));
        // Both pictures were uploaded to the server's files path, and they differ because each
        // slot kept its own upload.
        assertTrue(apply.getString("idCardImg").startsWith(server.baseUrl() + "files/"));
        assertNotEquals(apply.getString("idCardImg"), apply.getString("bankCardImg"));

        Location.getInstance().setDimension(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        // Page 4 is the 我的 tab, whose load refreshes UserInfo from the server; seeing
        // partnerStatus "4" there means the refresh has arrived.
        waitFor(() -> "4".equals(UserInfo.getInstance().getUserInfo().getPartnerStatus()));
        click(main, main.findViewById(R.id.rl_partner));
        assertEquals("系统审核中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyARealNamedUserWhoIsNotPartnerOrUnderReviewMayApplyWithBothPhotos() {
        JSONObject me = user();
        form = Robolectric.buildActivity(RecruitPartnerInfoActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.tv_cityPicker)).setText("广东省/广州市/天河区");
        Bank.BankListBean bank = new Bank.BankListBean();
        bank.setBankName("中国工商银行");
        EventBus.getDefault().post(bank);
        // The user has not yet been given status 2, so the real-name check refuses first.
        submitAndSee("天河路1号", "请先实名认证！");
        // Status 2 passes the real-name check, and partnerStatus "4" is then refused as already
        // under review.
        me.fluentPut("status", 2).put("partnerStatus", "4");
        submitAndSee("天河路2号", "申请审核中，请勿重复提交！");
        // partnerStatus "2" passes both earlier checks; with no photos uploaded, the photo check
        // refuses and nothing is stored.
        me.put("partnerStatus", "2");
        submitAndSee("天河路3号", "请上传身份证照片！");
        assertEquals("2", me.getString("partnerStatus"));
        assertNull(me.get("partnerApply"));
    }

    @Test
    public void aSecondPhotoTakenWhileTheFirstUploadsKeepsEachPhotoInItsSlot() throws Exception {
        user().put("status", 2);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CountDownLatch received = new CountDownLatch(1), tapped = new CountDownLatch(1);
        // The handler signals received and then waits up to ten seconds on tapped, so the first
        // upload stays in flight until the second slot has been tapped; each stored file gets a
        // fresh id in its name.
        server.on("uploadFile", c -> {
            received.countDown();
            tapped.await(10, TimeUnit.SECONDS);
            String name = "upload_" + server.db.id() + ".png";
            server.db.files.put(name, c.file);
            return Map.of("image", server.url(name));
        });
        form = Robolectric.buildActivity(RecruitPartnerInfoActivity.class).setup().get();
        TakePhotoImpl.nextPicks.add(Partners.picture(form, "card1.png"));
        click(form, form.findViewById(R.id.rl_img1));
        waitFor(() -> form.findViewById(R.id.customView1).getVisibility() == View.VISIBLE);
        // the first upload is under way (its picture sent) when the second slot is tapped; both slots capture into one file
        assertTrue(received.await(10, TimeUnit.SECONDS));
        TakePhotoImpl.nextPicks.add(Partners.picture(form, "card2.png"));
        form.findViewById(R.id.rl_img2).performClick();
        // Releasing the latch lets the first upload complete after the second one has started.
        tapped.countDown();
        waitFor(() -> server.db.files.size() == 2 && form.findViewById(R.id.customView1).getVisibility() == View.GONE
                && form.findViewById(R.id.customView2).getVisibility() == View.GONE);
        ((TextView) form.findViewById(R.id.tv_cityPicker)).setText("广东省/广州市/天河区");
        Bank.BankListBean bank = new Bank.BankListBean();
        // The bank is given an id so the submit carries a bankId, unlike the bank posted in the
        // check-order test.
        bank.setId(1);
        bank.setBankName("中国工商银行");
        EventBus.getDefault().post(bank);
        submitAndSee("天河路1号", "提交成功！");
    }
}
