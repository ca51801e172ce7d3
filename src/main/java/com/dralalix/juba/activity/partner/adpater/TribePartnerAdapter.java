/*
 * Lists a partner's group orders in item_partner_older rows: store name, title, time range,
 * commission, an image loaded by Glide, and a status label. Only tv_name gets a click listener, so
 * taps on it reach the item-child click listener set by the host.
 */
package com.dralalix.juba.activity.partner.adpater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.UserColonel;
import com.dralalix.juba.utils.Utils;

public class TribePartnerAdapter extends BaseQuickAdapter<UserColonel.GroupListBean, BaseViewHolder> {
    public TribePartnerAdapter() {
        super(R.layout.item_partner_older);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserColonel.GroupListBean item) {
        // tv_name carries the store name and tv_store_name the group title; toPlainString keeps
        // the commission in plain digits.
        helper.setText(R.id.tv_name, item.getStoreName())
                .setText(R.id.tv_store_name, item.getTitle())
                .setText(R.id.tv_time, Utils.getDateStr(item.getBeginTime()) + "--" + Utils.getDateStr(item.getEndTime()))
                .setText(R.id.tv_payment, "￥" + item.getCommission().toPlainString());
        Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.addOnClickListener(R.id.tv_name);
        // Statuses 0 to 8 each pick a label with the room appended directly, with no brackets, so
        // status 4 with room 3 gives "已完成3". Any other status leaves tv_older_status as the
        // recycled row had it.
        switch (item.getStatus()) {

            case 0:
                helper.setText(R.id.tv_older_status, "未发布" + item.getRoom());
                break;
            case 1:
                helper.setText(R.id.tv_older_status, "拼团中" + item.getRoom());
                break;
            case 2:
                helper.setText(R.id.tv_older_status, "已成团" + item.getRoom());
                break;
            case 3:
                helper.setText(R.id.tv_older_status, "进行中" + item.getRoom());
                break;
            case 4:
                helper.setText(R.id.tv_older_status, "已完成" + item.getRoom());
                break;
            case 5:
                helper.setText(R.id.tv_older_status, "失败" + item.getRoom());
                break;
            case 6:
                helper.setText(R.id.tv_older_status, "拒单" + item.getRoom());
                break;
            case 7:
                helper.setText(R.id.tv_older_status, "删除" + item.getRoom());
                break;
            case 8:
                helper.setText(R.id.tv_older_status, "待接单" + item.getRoom());
                break;


        }


    }
}
