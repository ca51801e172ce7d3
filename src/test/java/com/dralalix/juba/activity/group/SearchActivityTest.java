/*
 * Drives SearchActivity three ways: plain typing with a pause, the keyboard's search key, and the
 * kind spinner. It then checks the rows for stores, players and group purchases, and the screen
 * each row starts. open rebuilds the activity and keeps its list, and adapter reads that list's
 * adapter each time. kind clicks the spinner and picks from its latest popup. searchKey waits for
 * exactly one row of the given item type, so it suits keywords with a single match.
 */
package com.dralalix.juba.activity.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.group.adapter.SheachMultipleItem;
import com.dralalix.juba.activity.store.StoreInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.Db;

public class SearchActivityTest extends GroupTest {
    private SearchActivity search;
    private RecyclerView list;

    private void open() {
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = search.findViewById(R.id.recyclerview);
    }

    private BaseQuickAdapter<?, ?> adapter() {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Picks a kind in the spinner's popup as a user does. */
    private void kind(int position) {
        search.findViewById(R.id.nice_spinner).performClick();
        ListView popup = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // The view argument is null, and the position doubles as the item id.
        popup.performItemClick(null, position, position);
    }

    /** Types a keyword and presses the keyboard's search key; waits for one row of this kind. */
    private void searchKey(String keyword, int kind) {
        EditText et = search.findViewById(R.id.et_search);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The item types used below are 1 for a store, 2 for a player and 3 for a group purchase.
        waitFor(() -> adapter().getData().size() == 1 && ((SheachMultipleItem) adapter().getData().get(0)).getItemType() == kind);
    }

    @Test
    public void typingFindsStoresWithTheirDistanceAndARowOpensTheStore() {
        me("13800000001", 1, 2);
        open();
        ((EditText) search.findViewById(R.id.et_search)).setText("KTV");
        // After 400 ms no search has run. Another 200 ms, 600 in all, starts one, so the typing
        // delay falls between those two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, adapter().getData().size()); // still typing: no search yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> adapter().getData().size() == 2);
        layout(list, 1920);
        assertEquals("星光KTV", text(list.getChildAt(0), R.id.textView32));
        // 星光KTV is 0米 away because me() places the user at its store; the farther store reads in
        // 千米.
        assertEquals("距我0米", text(list.getChildAt(0), R.id.textView33));
        assertEquals("麦霸量贩KTV", text(list.getChildAt(1), R.id.textView32));
        assertEquals("距我3.2千米", text(list.getChildAt(1), R.id.textView33));
        Intent next = click(search, list.getChildAt(1));
        assertEquals(StoreInfoActivity.class.getName(), next.getComponent().getClassName());
        // Row 1 is S1003 and opens that store.
        assertEquals("S1003", next.getStringExtra("storeNo"));
    }

    @Test
    public void aStoreWithoutADistanceHidesTheFieldOnARowThatHadOne() {
        me("13800000001", 1, 2);
        // S2001 is the store that the 山城 search finds.
        Db.find(server.db.stores, "storeNo", "S2001").remove("dimension"); // the store's place is unknown
        open();
        EditText et = search.findViewById(R.id.et_search);
        et.setText("KTV");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter().getData().size() == 2);
        // The KTV rows are laid out first, so their views, with the distance showing, are the ones
        // reused for 山城.
        layout(list, 1920);
        searchKey("山城", 1);
        layout(list, 1920);
        assertEquals("山城酒吧", text(list.getChildAt(0), R.id.textView32));
        // The field is hidden as INVISIBLE, not GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.textView33).getVisibility());
        et.setText("KTV");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter().getData().size() == 2);
        layout(list, 1920);
        // Both KTV rows must show their distance again after the hidden one.
        for (int i = 0; i < 2; i++) { // the hidden field shows again for a store with a distance
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.textView33).getVisibility());
        }
    }

    @Test
    public void eachKindFindsItsOwnRowsAndARowOpensByItsKind() {
        JSONObject me = me("13800000001", 1, 2);
        JSONObject friend = user("13800000002", 2, "小红");
        friend.getJSONArray("focusIds").add(me.getIntValue("id"));
        // Each user follows the other, so the row reads 互相关注.
        me.getJSONArray("focusIds").add(friend.getIntValue("id"));
        open();
        // Spinner position 1 searches players, whose rows have item type 2.
        kind(1);
        searchKey("小红", 2);
        layout(list, 1920);
        assertEquals("小红", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("互相关注", text(list.getChildAt(0), R.id.button4));
        // Changing the spinner does not search again, so the player row stays and still opens that
        // user's page.
        kind(2); // a kind picked after the search: the rows shown are still players
        Intent next = click(search, list.getChildAt(0));
        assertEquals(PersonalCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(friend.getIntValue("id"), next.getIntExtra("userId", 0));

        // With the spinner now at position 2, KTV finds one group purchase.
        searchKey("KTV", 3);
        layout(list, 1920);
        assertEquals("周五星光KTV欢唱局", text(list.getChildAt(0), R.id.textView43));
        // The men's price is shown because me is a man.
        assertEquals("￥60.00", text(list.getChildAt(0), R.id.textView45));
        next = click(search, list.getChildAt(0));
        assertEquals(GroupBuyingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
    }
}
