/*
 * Wraps one set meal as a top-level, expandable row of the set-meal list. AbstractExpandableItem
 * holds its SetMeal2Item children, getLevel returns 0 for the top level, and getItemType returns
 * TYPE_LEVEL_0 so SelectSetMealAdapter casts the row back here.
 */
package com.dralalix.juba.activity.partner.adpater;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.SetMeal;

public class SetMealItem extends AbstractExpandableItem<SetMeal2Item> implements MultiItemEntity {


    private SetMeal.SetMealListBean setMeal;


    public SetMeal.SetMealListBean getSetMeal() {
        return setMeal;
    }

    public void setSetMeal(SetMeal.SetMealListBean setMeal) {
        this.setMeal = setMeal;
    }




    public SetMealItem(SetMeal.SetMealListBean setMeal) {
        this.setMeal = setMeal;
    }

    @Override
    public int getItemType() {
        return SelectSetMealAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
