/*
 * Binds each order row with the store name, purchase title, date range, price, payment and
 * purchase image. It then shows, hides and labels the two buttons by order status. Button and
 * store-name clicks are registered as child clicks, which OlderFragment.onItemChildClick
 * dispatches using the same status codes.
 */
package com.dralalix.juba.activity.older.fragment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.utils.Utils;

public class OlderAdapter extends BaseQuickAdapter<OrderInfo.OrderInfosBean, BaseViewHolder> {
    public OlderAdapter() {
        super(R.layout.item_older);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.OrderInfosBean item) {
        // The time text joins the formatted begin and end times with two dashes. Price and payment
        // are prefixed with a yuan sign.
        helper.setText(R.id.tv_name, item.getStoreName())
                .setText(R.id.tv_store_name, item.getGroupPurchaseTitle())
                .setText(R.id.tv_time, Utils.getDateStr(item.getBeginTime()) + "--" + Utils.getDateStr(item.getEndTime()))
                .setText(R.id.tv_price, "￥" + item.getPrice().toString())
                .setText(R.id.tv_payment, "￥" + item.getPayment().toString());
        Glide.with(mContext).load(item.getGroupPurchaseImageUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        // Registered child clicks reach the adapter's OnItemChildClickListener rather than its
        // item-click listener.
        helper.addOnClickListener(R.id.bt_1);
        helper.addOnClickListener(R.id.bt_2);
        helper.addOnClickListener(R.id.tv_name);

        // Each branch sets both buttons because holders are recycled; in this library, setGone
        // with true makes the view visible and false sets it to GONE. A status outside 1 to 6 sets
        // neither button, so the row keeps the visibility and labels from the item the holder last
        // showed.
        switch (item.getOrderStatus()) {
            case 1://未支付
                helper.setText(R.id.tv_older_status, "待付款");
                //按钮1显示：立即付款按钮
                helper.setGone(R.id.bt_1, true);
                helper.setText(R.id.bt_1, "立即付款");
                //按钮2显示：取消订单
                helper.setGone(R.id.bt_2, true);
                helper.setText(R.id.bt_2, "取消订单");
                break;
            case 2://已支付,未成团
                helper.setText(R.id.tv_older_status, "待成团");
                //按钮1显示：去分享按钮
                helper.setGone(R.id.bt_1, true);
                helper.setText(R.id.bt_1, "分享好友");
                //按钮2隐藏
                helper.setGone(R.id.bt_2, false);
                break;
            case 3://已成团待使用
                helper.setText(R.id.tv_older_status, "待使用");
                //按钮1显示：立即消费
                helper.setGone(R.id.bt_1, true);
                helper.setText(R.id.bt_1, "立即消费");
                //按钮2隐藏
                helper.setGone(R.id.bt_2, false);
                break;
            case 4://已完成待评价
                helper.setText(R.id.tv_older_status, "待评价");
                //按钮1显示：去评价
                helper.setGone(R.id.bt_1, true);
                helper.setText(R.id.bt_1, "去评价");
                //隐藏按钮二
                helper.setGone(R.id.bt_2, false);
                break;
            case 5://已完成
                helper.setText(R.id.tv_older_status, "已完成");
                //隐藏按钮1
                helper.setGone(R.id.bt_1, false);
                helper.setGone(R.id.bt_2, true);
                helper.setText(R.id.bt_2, "删除订单");
                break;
            case 6://已取消
                helper.setText(R.id.tv_older_status, "已取消");
                helper.setGone(R.id.bt_1, false);
                helper.setGone(R.id.bt_2, true);
                helper.setText(R.id.bt_2, "删除订单");
                break;


        }
    }


}
