/*
 * Lists a set meal's snacks, one row each, showing the name, the quantity after an x and the price
 * after a yuan sign. The rows come from the list given to the constructor.
 */
package com.dralalix.juba.activity.older.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.OrderDetail;

import java.util.List;

public class OlderDetailsGroupBuyingAdapter extends BaseQuickAdapter<OrderDetail.SetMealDetailsBean, BaseViewHolder> {
    public OlderDetailsGroupBuyingAdapter(List<OrderDetail.SetMealDetailsBean> data) {
        super(R.layout.item_dialog_group,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.SetMealDetailsBean item) {
       helper.setText(R.id.tv_snack_name,item.getSnackName())
               .setText(R.id.tv_snack_num,"x "+item.getSnackNum())
               .setText(R.id.tv_price,"￥"+item.getSnackPrice().toString());

    }





}
