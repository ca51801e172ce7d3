package com.dralalix.juba.activity.partner.adpater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Released;
import com.dralalix.juba.utils.Utils;

/**
 * Rows for released groups. Clicks on bt_1, bt_2 and tv_name all go to the item-child click
 * listener.
 */
public class MyReleasedAdapter extends BaseQuickAdapter<Released.GroupListBean, BaseViewHolder> {
    public MyReleasedAdapter() {
        super(R.layout.item_released);
    }

    @Override
    protected void convert(BaseViewHolder helper, Released.GroupListBean item) {
        Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getStoreName())
                .setText(R.id.tv_store_name, item.getTitle())
                .setText(R.id.tv_time, Utils.getDateStr(item.getBeginTime()) + "--" + Utils.getDateStr(item.getEndTime()))
                .setText(R.id.tv_payment, "￥" + item.getCommission().toPlainString());
        helper.addOnClickListener(R.id.bt_2);
        helper.addOnClickListener(R.id.bt_1);
        helper.addOnClickListener(R.id.tv_name);

        // Status codes 0 to 8 pick the label, and statuses 1 to 3 add the room in brackets. For
        // example, status 2 with room 5 gives "已成团(5)". Any other code leaves tv_older_status
        // unchanged. bt_2 is hidden first, so a recycled row shows it only for status 1.
        helper.setGone(R.id.bt_2, false);
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_older_status,"未发布");
                break;
            case 1:
                helper.setText(R.id.tv_older_status,"待成团("+item.getRoom()+")");
                // Passing true makes bt_2 visible. Other statuses leave it hidden.
                helper.setGone(R.id.bt_2, true);
                break;
            case 2:
                helper.setText(R.id.tv_older_status,"已成团("+item.getRoom()+")");
                break;
            case 3:
                helper.setText(R.id.tv_older_status,"进行中("+item.getRoom()+")");
                break;
            case 4:
                helper.setText(R.id.tv_older_status,"已完成");
                break;
            case 5:
                helper.setText(R.id.tv_older_status,"拼团失败");
                break;
            case 6:
                helper.setText(R.id.tv_older_status,"拒单");
                break;
            case 7:
                helper.setText(R.id.tv_older_status,"删除");
                break;
            case 8:
                helper.setText(R.id.tv_older_status,"待接单");
                break;
        }

    }
}
