/*
 * Binds group-purchase entries into cards showing an image, a title and an optional distance
 * label, and opens GroupBuyingActivity with the tapped entry's id. The click handler looks the
 * entry up in the shared data list by layout position when the tap happens.
 */
package com.dralalix.juba.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.bean.HomeData;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<HomeData.GroupPurchListBean, BaseViewHolder> {

    private List<HomeData.GroupPurchListBean> listBeans;

    public GroupAdapter(List<HomeData.GroupPurchListBean> data) {
        super(R.layout.item_group, data);
        listBeans = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeData.GroupPurchListBean item) {

        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.imageView9));

        helper.setText(R.id.textView31, item.getTitle());

        if (item.getDistance() != null) {
            // Shown again on a recycled card whose earlier item hid it.
            helper.setVisible(R.id.textView5, true);
            // The distance string must parse as an integer, or Integer.valueOf throws
            // NumberFormatException. For example, 1234 becomes 12.34, which rounds to 12 and shows
            // as 1.2千米, while 1000 stays 1000米 because only values above 1000 switch units.
            int distance = Integer.valueOf(item.getDistance());
            if (distance > 1000) {
                helper.setText(R.id.textView5, Math.round(distance / 100d) / 10d + "千米");
            } else {
                helper.setText(R.id.textView5, distance + "米");
            }
        } else {
            // Hidden rather than left showing the previous item's text when the card is recycled.
            helper.setVisible(R.id.textView5, false);
        }

        helper.setOnClickListener(R.id.imageView9, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GroupBuyingActivity.class);
                intent.putExtra("id", listBeans.get(helper.getLayoutPosition()).getId());
                mContext.startActivity(intent);
            }
        });

    }

}
