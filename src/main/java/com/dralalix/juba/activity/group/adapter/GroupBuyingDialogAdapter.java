/*
 * Renders each snack of a meal's detail list into an item_dialog_group row, showing its name, its
 * count after an "x " prefix, and its price after a fixed one-character prefix.
 */
package com.dralalix.juba.activity.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.MealDetails;

import java.util.List;

public class GroupBuyingDialogAdapter  extends BaseQuickAdapter<MealDetails.SetMealDetailsBean,BaseViewHolder>{

    public GroupBuyingDialogAdapter(List<MealDetails.SetMealDetailsBean> setMealDetails) {
        super(R.layout.item_dialog_group, setMealDetails);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealDetails.SetMealDetailsBean item) {
        // Every field is rewritten on each bind, so a recycled row keeps nothing from its previous
        // item.
        helper.setText(R.id.tv_snack_name,item.getSnackName())
                .setText(R.id.tv_snack_num,"x " +item.getSnackNum())
                .setText(R.id.tv_price,"\uffe5" +item.getSnackPrice().toString());
    }
}
