/*
 * Multi-type adapter for the points screen: each IntegralMultipleItem's itemType picks one of
 * three layouts, and convert fills it from that item's Integral data. Type one shows seven days of
 * check-in rewards and the check-in button, whose click is routed to the host's item-child
 * listener. Types two and three each host a nested RecyclerView. They are bound to the daily-task
 * or growth-task list through IntegralTwoAdapter or IntegralThreeAdapter.
 */
package com.dralalix.juba.activity.Integral.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Integral;

import java.util.List;

public class IntegralAdapter extends BaseMultiItemQuickAdapter<IntegralMultipleItem, BaseViewHolder> {

    public IntegralAdapter(List<IntegralMultipleItem> data) {
        super(data);
        // Maps each item type constant to its layout; an item whose type is not registered here
        // has no layout to use.
        addItemType(IntegralMultipleItem.ITEM_TYPE_ONE, R.layout.item_integra_one);
        addItemType(IntegralMultipleItem.ITEM_TYPE_TWO, R.layout.item_integra_two);
        addItemType(IntegralMultipleItem.ITEM_TYPE_THREE, R.layout.item_integra_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralMultipleItem item) {
        switch (helper.getItemViewType()) {
            case IntegralMultipleItem.ITEM_TYPE_ONE:
                // Reads entries 0 to 6 of the check-in list, so that list must hold at least seven
                // entries. Each pair shows the day label and its reward as "+" plus the integral,
                // so a reward of 5 shows as "+5".
                helper.setText(R.id.tv_title1, item.getData().getCheckIns().getCheckInList().get(0).getMonthDay())
                        .setText(R.id.tv_1, "+" + item.getData().getCheckIns().getCheckInList().get(0).getIntegral())
                        .setText(R.id.tv_title2, item.getData().getCheckIns().getCheckInList().get(1).getMonthDay())
                        .setText(R.id.tv_2, "+" + item.getData().getCheckIns().getCheckInList().get(1).getIntegral())
                        .setText(R.id.tv_title3, item.getData().getCheckIns().getCheckInList().get(2).getMonthDay())
                        .setText(R.id.tv_3, "+" + item.getData().getCheckIns().getCheckInList().get(2).getIntegral())
                        .setText(R.id.tv_title4, item.getData().getCheckIns().getCheckInList().get(3).getMonthDay())
                        .setText(R.id.tv_4, "+" + item.getData().getCheckIns().getCheckInList().get(3).getIntegral())
                        .setText(R.id.tv_title5, item.getData().getCheckIns().getCheckInList().get(4).getMonthDay())
                        .setText(R.id.tv_5, "+" + item.getData().getCheckIns().getCheckInList().get(4).getIntegral())
                        .setText(R.id.tv_title6, item.getData().getCheckIns().getCheckInList().get(5).getMonthDay())
                        .setText(R.id.tv_6, "+" + item.getData().getCheckIns().getCheckInList().get(5).getIntegral())
                        .setText(R.id.tv_title7, item.getData().getCheckIns().getCheckInList().get(6).getMonthDay())
                        .setText(R.id.tv_7, "+" + item.getData().getCheckIns().getCheckInList().get(6).getIntegral());
                // Registers the button so its click reaches the activity's onItemChildClick, which
                // sends the check-in request.
                helper.addOnClickListener(R.id.bt_signin);
                // When the user has already checked in, the button shows 已签到 and is disabled, and
                // the first day cell turns red with white text.
                if(item.getData().getCheckIns().getCheckIn()){
                    helper.setText(R.id.bt_signin,"已签到");
                    helper.getView(R.id.bt_signin).setEnabled(false);
                    helper.getView(R.id.rl_1).setBackgroundResource(R.drawable.integer_red);
					((TextView)helper.getView(R.id.tv_1)).setTextColor(mContext.getResources().getColor(android.R.color.white));
                }
                break;
            case IntegralMultipleItem.ITEM_TYPE_TWO:
                RecyclerView  recyclerView= helper.getView(R.id.recyclerview);
                // A new layout manager and nested adapter are built on every bind of this row,
                // from the current item's task list.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(new IntegralTwoAdapter(item.getData().getEveryDayTask()));
                break;
            case IntegralMultipleItem.ITEM_TYPE_THREE:
                RecyclerView recyclerView2= helper.getView(R.id.recyclerview);
                recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView2.setAdapter(new IntegralThreeAdapter(item.getData().getGroupUpTask()));
                break;
        }
    }
}
