/*
 * Robolectric tests of the group-purchase publishing form and the record the server stores on
 * publish. The form covers choosing a store and a set meal, deriving the women's price, and
 * picking start and end times and pictures. The first test goes through the real store and meal
 * picker screens. The other tests use ready(), which posts a store and a meal on the default
 * EventBus as those screens would. They then call pick() to add pictures and publish() to read
 * back which pictures were sent. Each picture carries a marker byte, so the stored uploads can be
 * matched to the files that were picked.
 */
package com.dralalix.juba.activity.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.partner.Partners;
import com.dralalix.juba.activity.partner.SelectSetMealActivity;
import com.dralalix.juba.activity.partner.SheachStoreActivity;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.SetMeal;
import com.dralalix.juba.bean.StoreList;

import org.devio.takephoto.app.TakePhotoImpl;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;

public class HairCorpsActivityTest extends ServerTest {
    /**
     * The form under test, which the helpers below share. Each test, and each call to ready(),
     * builds a new one.
     */
    private HairCorpsActivity form;

    private String field(int id) {
        return text(form, id);
    }

    /** Picks 20:30, days from now, in the stand-in picker that the row opens. */
    private long pickTime(int row, int days) {
        // Opens the row's dialog; the latest dialog is the one this click showed.
        click(form, form.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View picker = dialog.getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 20, 30, 0);
        // Partners.find answers the picker views of a type inside the dialog; the first of each is
        // set.
        Partners.find(picker, DatePicker.class).get(0).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Partners.find(picker, TimePicker.class).get(0).setHour(20);
        Partners.find(picker, TimePicker.class).get(0).setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Calendar.set with six fields keeps the milliseconds that getInstance gave, so they are
        // cut off here. For example, 20:30:00.457 becomes 20:30:00.000. This is the value later
        // compared with the stored beginTime and endTime.
        return day.getTimeInMillis() / 1000 * 1000;
    }

    @Test
    public void aPartnerPublishesAGroupPurchaseWithStoreMealPicturesTimesAndPrices() throws Exception {
        JSONObject me = signIn("13800000001", "abc123");
        // partnerStatus starts as "4", so the first publish attempt below is refused; it is set to
        // "1" before the second attempt.
        me.fluentPut("status", 2).put("partnerStatus", "4");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With a known position the store list shows distances, and row 0 is expected at 0 m.
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0700");
        form = Robolectric.buildActivity(HairCorpsActivity.class).setup().get();

        SheachStoreActivity stores = Robolectric.buildActivity(SheachStoreActivity.class, click(form, form.findViewById(R.id.rl_selectStore))).setup().get();
        RecyclerView storeRows = stores.findViewById(R.id.recyclerview);
        // The store list loads asynchronously; four rows means it has arrived.
        waitFor(() -> storeRows.getAdapter().getItemCount() == 4);
        assertEquals("星光KTV 距我0米", text(row(storeRows, 0), R.id.textView32) + " " + text(row(storeRows, 0), R.id.textView33));
        row(storeRows, 0).performClick();
        // Choosing a row closes the picker, and the form then shows the store's name.
        assertTrue(stores.isFinishing());
        assertEquals("星光KTV", field(R.id.tv_store));

        Intent meals = click(form, form.findViewById(R.id.rl_setMeal));
        // The meal picker is opened for the chosen store's number.
        assertEquals("S1001", meals.getStringExtra("storeNo"));
        SelectSetMealActivity mealPicker = Robolectric.buildActivity(SelectSetMealActivity.class, meals).setup().get();
        RecyclerView mealRows = mealPicker.findViewById(R.id.recyclerview);
        waitFor(() -> mealRows.getAdapter().getItemCount() == 2);
        // Clicking a meal's rl_meal expands it, and its items appear as rows 2 and 3. Clicking
        // rl_next then chooses the meal and closes the picker.
        row(mealRows, 0).findViewById(R.id.rl_meal).performClick();
        waitFor(() -> mealRows.getAdapter().getItemCount() == 4);
        assertEquals("啤酒 x 12", text(row(mealRows, 2), R.id.tv_snack_name) + " " + text(row(mealRows, 2), R.id.tv_snack_num));
        row(mealRows, 0).findViewById(R.id.rl_next).performClick();
        assertTrue(mealPicker.isFinishing());
        assertEquals("欢唱四小时套餐", field(R.id.tv_setMeal));

        ((EditText) form.findViewById(R.id.et_manPrice)).setText("30");
        // Typing a men's price recomputes the women's price. The stored record shows five of each,
        // so with a 298 total: (298 − 5 × 30) / 5 = 29.6.
        assertEquals("29.6", field(R.id.et_womentPrice));
        // Start two days ahead and end three days ahead, both at 20:30.
        long begin = pickTime(R.id.rl_createTime, 2), end = pickTime(R.id.rl_endTime, 3);
        RecyclerView pictures = form.findViewById(R.id.recyclerview);
        // Two files are queued, so a single picker call returns both.
        TakePhotoImpl.nextPicks.add(Partners.picture(form, "a.png"));
        TakePhotoImpl.nextPicks.add(Partners.picture(form, "b.png"));
        // With no pictures yet, row 0 is the cell that opens the picker.
        row(pictures, 0).performClick();
        // Publishing needs both uploads on the server and recorded in the form's private urlMap,
        // which is read by name.
        waitFor(() -> server.db.files.size() == 2 && ((Map<?, ?>) field(form, "urlMap")).size() == 2);
        // Two pictures plus the cell that adds more.
        assertEquals(3, pictures.getAdapter().getItemCount());
        ((EditText) form.findViewById(R.id.et_title)).setText("周六唱K局");
        ((EditText) form.findViewById(R.id.et_content)).setText("准时到场\n自带好心情");

        // The new record's index, since the list only grows.
        int before = server.db.groupPurchases.size();
        click(form, form.findViewById(R.id.tv_pub));
        // The first publish is refused while partnerStatus is "4".
        waitFor(() -> "您还不是合伙人，请先申请成为合伙人！".equals(ShadowToast.getTextOfLatestToast()));
        me.put("partnerStatus", "1");
        click(form, form.findViewById(R.id.tv_pub));
        waitFor(() -> "发团成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        JSONObject g = server.db.groupPurchases.get(before);
        // Prices come back with two decimals, and the two lines of the notes become a JSON array
        // of strings. The colonel is the signed-in user, and the times equal the ones pickTime
        // answered.
        assertEquals("周六唱K局|S1001|1|5|5|30.00|29.60|[\"准时到场\",\"自带好心情\"]|" + me.get("id") + "|" + begin + "|" + end,
                g.get("title") + "|" + g.get("storeNo") + "|" + g.get("setMealId") + "|" + g.get("manNum") + "|" + g.get("womenNum") + "|"
                        + g.get("manPrice") + "|" + g.get("womenPrice") + "|" + g.get("groupContext") + "|" + g.get("colonelUserId") + "|"
                        + g.get("beginTime") + "|" + g.get("endTime"));
        // Both uploaded pictures are in the albums.
        assertEquals(2, g.getJSONArray("albums").size());
    }

    /**
     * A meal as the meal picker would post it, with only id, name and total price set. The total
     * is what the women's price is derived from.
     */
    private static SetMeal.SetMealListBean meal(int id, String total) {
        SetMeal.SetMealListBean meal = new SetMeal.SetMealListBean();
        meal.setId(id);
        meal.setName("套餐" + id);
        meal.setTotalPrice(new BigDecimal(total));
        return meal;
    }

    /** A new form with store, meal, prices, times, title and notes filled, as the picker screens leave it. */
    private void ready() {
        // Built before the posts, so the form exists to receive them.
        form = Robolectric.buildActivity(HairCorpsActivity.class).setup().get();
        StoreList.DataListBean store = new StoreList.DataListBean();
        store.setStoreNo("S1001");
        store.setStoreName("星光KTV");
        EventBus.getDefault().post(store);
        EventBus.getDefault().post(meal(1, "298"));
        ((EditText) form.findViewById(R.id.et_manPrice)).setText("30");
        pickTime(R.id.rl_createTime, 2);
        // The times are needed for a complete form but are not checked, so their answers are
        // dropped.
        pickTime(R.id.rl_endTime, 3);
        ((EditText) form.findViewById(R.id.et_title)).setText("周六唱K局");
        ((EditText) form.findViewById(R.id.et_content)).setText("准时到场");
    }

    /** Picks pictures told apart by their last byte. */
    private void pick(int... marks) throws Exception {
        for (int mark : marks) {
            // Each file is the start of a PNG signature with the mark as byte 4, so the files
            // differ only there.
            File file = new File(form.getCacheDir(), "g" + mark + ".png");
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) mark});
            TakePhotoImpl.nextPicks.add(file.getPath());
        }
        RecyclerView pictures = form.findViewById(R.id.recyclerview);
        // The last grid cell is always the one that adds pictures, however many are already shown.
        row(pictures, pictures.getAdapter().getItemCount() - 1).performClick();
    }

    /** Publishes the form and answers the marks of the pictures that the new group purchase holds. */
    private String publish() {
        click(form, form.findViewById(R.id.tv_pub));
        // Publishing ends by finishing the form, so once it finishes the server holds the record.
        waitFor(form::isFinishing);
        StringBuilder sent = new StringBuilder();
        // Reads the newest group purchase, for example "2,3," for pictures marked 2 and 3. An
        // album URL whose last segment names no stored file is written as the URL itself, so a
        // wrong entry shows up in the result.
        for (Object url : server.db.groupPurchases.get(server.db.groupPurchases.size() - 1).getJSONArray("albums")) {
            byte[] file = server.db.files.get(url.toString().substring(url.toString().lastIndexOf('/') + 1));
            sent.append(file == null ? url : String.valueOf(file[4])).append(",");
        }
        return sent.toString();
    }

    @Test
    public void publishingSendsEachUploadedPictureOnceInGridOrder() throws Exception {
        signIn("13800000001", "abc123").fluentPut("status", 2).put("partnerStatus", "1");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the first picture's upload failed: the two after it are sent
        ready();
        // Only the next upload fails, so picture 1 is never stored and the failure toast appears.
        server.failNext("uploadFile", "上传失败");
        pick(1);
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        pick(2, 3);
        // Pictures 2 and 3 are the only files on the server so far.
        waitFor(() -> server.db.files.size() == 2 && ((Map<?, ?>) field(form, "urlMap")).size() == 2);
        assertEquals("2,3,", publish());
        // the first of three uploaded pictures is deleted: the other two are sent
        ready();
        pick(4, 5, 6);
        // Server files are not cleared between the two rounds, so the count is 2 + 3 = 5. The new
        // form's urlMap holds only its own 3.
        waitFor(() -> server.db.files.size() == 5 && ((Map<?, ?>) field(form, "urlMap")).size() == 3);
        // Deleting grid row 0 removes picture 4 before publishing.
        row(form.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_delete).performClick();
        assertEquals("5,6,", publish());
    }

    @Test
    public void pricesTypedBeforeAMealStayAndAMealForWomenOnlyFillsTheirWholeShare() {
        form = Robolectric.buildActivity(HairCorpsActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_manPrice)).setText("20");
        ((EditText) form.findViewById(R.id.et_womentPrice)).setText("10");
        // Prices typed before any meal is chosen are kept as typed.
        assertEquals("20|10", field(R.id.et_manPrice) + "|" + field(R.id.et_womentPrice));
        EventBus.getDefault().post(meal(2, "128"));
        // Five clicks on iv_manReduce leave the men's price at 0, so the women carry the whole
        // total: 128 / 5 = 25.6.
        for (int i = 0; i < 5; i++) {
            click(form, R.id.iv_manReduce);
        }
        assertEquals("0|25.6", field(R.id.et_manPrice) + "|" + field(R.id.et_womentPrice));
        // Changing the meal recomputes with the new total: 298 / 5 = 59.6.
        EventBus.getDefault().post(meal(1, "298"));
        assertEquals("0|59.6", field(R.id.et_manPrice) + "|" + field(R.id.et_womentPrice));
    }

    @Test
    public void aStoresDistanceShowsOnlyWhenTheSearchKnowsIt() {
        // A known position makes the first load show a distance in textView33.
        Location.getInstance().setDimension("30.6570");
        Location.getInstance().setLongitude("104.0700");
        SheachStoreActivity stores = Robolectric.buildActivity(SheachStoreActivity.class).setup().get();
        RecyclerView rows = stores.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.textView33).getVisibility());
        // With the position cleared, the search result shows no distance. textView33 becomes
        // INVISIBLE, which keeps its space, rather than GONE.
        Location.getInstance().setDimension(null);
        Location.getInstance().setLongitude(null);
        EditText search = stores.findViewById(R.id.et_sheach);
        search.setText("星光");
        // The search runs from the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.INVISIBLE, row(rows, 0).findViewById(R.id.textView33).getVisibility());
    }
}
