/*
 * Lists groups open for grabbing in item_grab_sheet rows: title, commission, time range, store
 * name with its address in brackets, and the counts of men and women. For example, 3 men and 2
 * women read "男生3人  女生2人".
 */
package com.dralalix.juba.activity.partner.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.GrabList;
import com.dralalix.juba.utils.Utils;

public class GrabSheetAdapter extends BaseQuickAdapter<GrabList.GroupListBean, BaseViewHolder> {
    public GrabSheetAdapter() {
        super(R.layout.item_grab_sheet);
    }


    @Override
    protected void convert(BaseViewHolder helper, GrabList.GroupListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_commission, "佣金 ￥" + item.getCommission().toPlainString())
                .setText(R.id.tv_time, Utils.getDateStr(item.getBeginTime()) + "--" + Utils.getDateStr(item.getEndTime()))
                .setText(R.id.tv_address, item.getStoreName() + "(" + item.getStoreAddress() + ")")
                .setText(R.id.tv_user, "男生" + item.getManNum() + "人  女生" + item.getWomenNum() + "人");
        // Taps on bt_grab go to the adapter's item-child click listener, which the host sets.
        helper.addOnClickListener(R.id.bt_grab);


    }
}
