/*
 * Fills one list row per group purchase of a store: Glide loads the purchase image, and text views
 * show its title, its begin and end times joined as a range, and the male and female counts.
 */
package com.dralalix.juba.activity.store.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.StoreIn;
import com.dralalix.juba.utils.Utils;

public class StoreInfoAdapter extends BaseQuickAdapter<StoreIn.GroupPurchasesBean, BaseViewHolder> {
    public StoreInfoAdapter() {
        super(R.layout.storeinfo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreIn.GroupPurchasesBean item) {
        ImageView imageView=helper.getView(R.id.imageView16);
        Glide.with(mContext)
                .load(item.getImageUrl())
                .into(imageView);
        helper.setText(R.id.tv_name,item.getTitle())
        .setText(R.id.tv_time,Utils.getLongDateStr(item.getBeginTime()) +"--"+Utils.getLongDateStr(item.getEndTime()))
        .setText(R.id.tv_male,"" + item.getManNum())
                .setText(R.id.tv_female,"" + item.getWomenNum());


    }
}
