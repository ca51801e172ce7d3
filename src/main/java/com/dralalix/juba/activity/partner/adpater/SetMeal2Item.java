/*
 * Wraps one snack's details as a child row of the set-meal list. getItemType returns TYPE_LEVEL_1,
 * so SelectSetMealAdapter inflates item_setmeal2item and casts the row back to this class.
 */
package com.dralalix.juba.activity.partner.adpater;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.MealDetails;

public class SetMeal2Item implements MultiItemEntity  {
    private MealDetails.SetMealDetailsBean setMealDetails;

    public MealDetails.SetMealDetailsBean getSetMealDetails() {
        return setMealDetails;
    }

    public void setSetMealDetails(MealDetails.SetMealDetailsBean setMealDetails) {
        this.setMealDetails = setMealDetails;
    }

    public SetMeal2Item(MealDetails.SetMealDetailsBean setMealDetails) {
        this.setMealDetails = setMealDetails;
    }




    @Override
    public int getItemType() {
        return SelectSetMealAdapter.TYPE_LEVEL_1;
    }
}
