/*
 * Checks GroupListActivity's tabs of group purchases, as the tests use them: tab 0 recommended,
 * tab 1 nearest first, tab 4 by price. Selecting the price tab again flips its order, and two
 * toolbar actions filter by store kind. ids reads a tab fragment's row ids from its adapter, and
 * waitForIds polls until they equal the expected list, because each tab loads on its own.
 */
package com.dralalix.juba.activity.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.adapter.GroupTabAdapter;
import com.dralalix.juba.bean.GroupList;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Db;

public class GroupListActivityTest extends GroupTest {
    private GroupListActivity screen;

    private RecyclerView list(int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Laying the list out at 1920 gives it child views for getChildAt and click.
        return layout(((GroupTabAdapter) pager.getAdapter()).getFragment(tab).getView().findViewById(R.id.recyclerview), 1920);
    }

    /** The ids of a tab's rows, in order. */
    private List<Integer> ids(int tab) {
        List<Integer> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list(tab).getAdapter()).getData()) {
            ids.add(((GroupList.GroupPurchasesBean) row).getId());
        }
        return ids;
    }

    private void waitForIds(int tab, Integer... ids) {
        waitFor(() -> ids(tab).equals(Arrays.asList(ids)));
    }

    @Test
    public void tabsListOpenGroupsByTheirRuleAndARowOpensTheGroup() {
        me("13800000001", 1, 2);
        joined(102, user("13800000002", 1, "甲"), user("13800000003", 1, "乙"));
        screen = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // 102 is absent from the recommended tab because its men's side is full.
        waitForIds(0, 101, 201, 103); // recommended: places left for men, soonest first
        waitForIds(1, 101, 102, 103, 201); // nearest first
        RecyclerView nearest = list(1);
        assertEquals("0米", text(nearest.getChildAt(0), R.id.textView5));
        // Group 101, 0米 away, at the men's price of 60.
        assertEquals("￥60", text(nearest.getChildAt(0), R.id.textView42));
        // Row 1 is 102, with both men's places taken and none of the women's.
        assertEquals("2/2", text(nearest.getChildAt(1), R.id.textView41));
        assertEquals("0/2", text(nearest.getChildAt(1), R.id.textView40));
        Intent next = click(screen, nearest.getChildAt(2));
        assertEquals(GroupBuyingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(103, next.getIntExtra("id", 0));
    }

    @Test
    public void priceTabFlipsItsOrderOnASecondTapAndTheMenuFiltersTheStoreKind() {
        me("13800000001", 2, 2);
        screen = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        // The default order is cheapest first by women's price.
        waitForIds(4, 103, 101, 201, 102); // women's prices 20, 40, 60, 80
        TabLayout.Tab price = ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(4);
        price.select();
        // The extra select reverses the order to dearest first.
        price.select();
        waitForIds(4, 102, 201, 101, 103);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_action1, 0);
        // Filtering keeps the current order.
        waitForIds(4, 101, 103); // KTV only, still dearest first
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_action2, 0);
        waitForIds(4, 102, 201); // bars only
    }

    @Test
    public void aGroupWithoutADistanceShowsNoneOnARowThatHadOne() {
        me("13800000001", 2, 2);
        // S1003 is the store of group 103.
        Db.find(server.db.stores, "storeNo", "S1003").remove("dimension"); // the store's place is unknown
        screen = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        waitForIds(4, 103, 101, 201, 102);
        TabLayout.Tab price = ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(4);
        price.select();
        price.select();
        waitForIds(4, 102, 201, 101, 103);
        // After the flip, position 3 holds 103 in a view that earlier showed 102 with a distance,
        // so its text must be cleared.
        assertEquals("", text(list(4).getChildAt(3), R.id.textView5)); // group 103
    }
}
