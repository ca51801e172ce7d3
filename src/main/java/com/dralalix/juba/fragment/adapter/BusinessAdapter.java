/*
 * Binds recommended-store rows with image, name, type icon, distance text and star rating, and a
 * tap on a row opens StoreInfoActivity with that store's number.
 */
package com.dralalix.juba.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.bean.RecommendList;
import com.dralalix.juba.widget.RatingBar;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<RecommendList.DataListBean, BaseViewHolder> {
    /**
     * The list given to the constructor, read by the click handler at the tapped row's position.
     */
    List<RecommendList.DataListBean> dataList;

    public BusinessAdapter(List<RecommendList.DataListBean> data) {
        super(R.layout.item_business, data);
        this.dataList = data;

    }

    @Override
    protected void convert(final BaseViewHolder helper, RecommendList.DataListBean item) {
        Glide.with(mContext).
                load(item.getImageUrl())
                .into((ImageView) helper.getView(R.id.imageView10));
        helper.setText(R.id.textView32, item.getStoreName());

        // Type 1 gets the ktv marker; every other type gets the jiu marker.
        if (item.getStoreType() == 1) {
            helper.setImageResource(R.id.imageView12, R.mipmap.ktv_maker);
        } else {
            helper.setImageResource(R.id.imageView12, R.mipmap.jiu_maker);
        }
        //距离，超过1000米以千米显示
        if (item.getDistance() != null) {
            // Distance is a string of whole metres. Above 1000 it is shown in kilometres with one
            // decimal: 1234 gives round(12.34) = 12, then 1.2. Exactly 1000 still shows as 1000米.
            int dis = Integer.valueOf(item.getDistance());
            if (dis > 1000) {
                helper.setText(R.id.textView33, "距我" + Math.round(dis / 100.0) / 10.0 + "千米");
            } else {
                helper.setText(R.id.textView33, "距我" + dis + "米");
            }
        } else {
            // No distance: clear the label, which a recycled row may still show.
            helper.setText(R.id.textView33, "");
        }
        //评分控件
        ((RatingBar) helper.getView(R.id.imageView11)).setStar(Float.parseFloat(String.valueOf(item.getStar())));
        // The position is read at click time, so the store number belongs to the row as it is when
        // tapped.
        helper.setOnClickListener(R.id.cl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StoreInfoActivity.class);
                intent.putExtra("storeNo",dataList.get(helper.getLayoutPosition()).getStoreNo());
                mContext.startActivity(intent);
            }
        });
    }
}
