/*
 * Fills one row of the refund order list from an order bean with texts, a date range, two prices,
 * an image and a status label. The row uses item_refund_older, and clicks on two child views are
 * passed back through the adapter.
 */
package com.dralalix.juba.activity.older.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.utils.Utils;

public class RefundOlderAdapter extends BaseQuickAdapter<OrderInfo.OrderInfosBean, BaseViewHolder> {


    public RefundOlderAdapter() {
        super(R.layout.item_refund_older);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.OrderInfosBean item) {

        // The time text is the begin and end dates joined by "--". getPrice and getPayment must
        // not be null, because toString is called on them before the currency sign is added.
        helper.setText(R.id.tv_name,item.getStoreName())
                .setText(R.id.tv_store_name,item.getGroupPurchaseTitle())
                .setText(R.id.tv_time,
                        Utils.getDateStr(item.getBeginTime())+"--"+Utils.getDateStr(item.getEndTime()))
                .setText(R.id.tv_price,"￥"+item.getPrice().toString())
                .setText(R.id.tv_payment,"￥"+item.getPayment().toString());
        Glide.with(mContext).load(item.getGroupPurchaseImageUrl()).into((ImageView) helper.getView(R.id.iv_icon));

        helper.addOnClickListener(R.id.bt_1);
        helper.addOnClickListener(R.id.tv_name);
        // Status 1 shows the refund-in-progress label and 2 the refund-success label; any other
        // value leaves tv_older_status as it was.
        switch (item.getOrderStatus()){
            case 1:
                //退款中
                helper.setText(R.id.tv_older_status,"退款中");
                break;
            case 2:
                //退款成功
                helper.setText(R.id.tv_older_status,"退款成功");
                break;
        }
    }
}
