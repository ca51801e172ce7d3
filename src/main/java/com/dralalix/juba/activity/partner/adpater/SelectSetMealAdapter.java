/*
 * Shows set meals as a two-level expandable list: SetMealItem rows at level 0 with name and total
 * price, and SetMeal2Item rows at level 1 with each snack's name, count and price. The type each
 * item returns from getItemType picks both the layout registered in the constructor and the cast
 * in convert.
 */
package com.dralalix.juba.activity.partner.adpater;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.R;

import java.util.List;

public class SelectSetMealAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public SelectSetMealAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_setmealitem);
        addItemType(TYPE_LEVEL_1, R.layout.item_setmeal2item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast holds only while every TYPE_LEVEL_0 item is a SetMealItem; any other
                // class here throws ClassCastException.
                final SetMealItem setMealItem = (SetMealItem) item;
                helper.setText(R.id.tv_title, setMealItem.getSetMeal().getName())
                        .setText(R.id.tv_price, "￥ " + setMealItem.getSetMeal().getTotalPrice().toPlainString());
                // Taps on rl_next and rl_meal go to the item-child click listener; convert itself
                // expands or collapses nothing.
                helper.addOnClickListener(R.id.rl_next);
                helper.addOnClickListener(R.id.rl_meal);


                break;
            case TYPE_LEVEL_1:
                final SetMeal2Item setMeal2Item = (SetMeal2Item) item;
                helper.setText(R.id.tv_snack_name, setMeal2Item.getSetMealDetails().getSnackName())
                        .setText(R.id.tv_snack_num, "x " + setMeal2Item.getSetMealDetails().getSnackNum())
                        .setText(R.id.tv_price, "￥" + setMeal2Item.getSetMealDetails().getSnackPrice().toString());
                break;
        }
    }

}
