/*
 * Lists stores in item_store rows: a rounded 300 by 300 image, the name, the star score followed
 * by 分, a marker picked by store type, and an optional distance. A single RequestOptions instance
 * is built per adapter and reused for every image load.
 */
package com.dralalix.juba.activity.partner.adpater;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.StoreList;

public class SheachStoreAdapter extends BaseQuickAdapter<StoreList.DataListBean, BaseViewHolder> {
    /**
     * RoundedCorners(12) rounds the corners by 12 pixels, and override(300, 300) asks Glide for an
     * image of that size.
     */
    private final RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12))
            .override(300, 300);


    public SheachStoreAdapter() {
        super(R.layout.item_store);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreList.DataListBean item) {

        Glide.with(mContext).load(item.getImage()).apply(options).into((ImageView) helper.getView(R.id.imageView10));

        helper.setText(R.id.textView32, item.getStoreName())
                .setText(R.id.imageView11, item.getStar()+"分");

        // Store type 1 gets ktv_maker; every other value, unknown ones included, gets jiu_maker.
        if (item.getStoreType() == 1) {
            helper.setImageResource(R.id.imageView12, R.mipmap.ktv_maker);
        } else {
            helper.setImageResource(R.id.imageView12, R.mipmap.jiu_maker);
        }
        // A recycled row keeps the last store's visibility, so each bind sets it: shown with a
        // distance, hidden without one.
        if (!TextUtils.isEmpty(item.getDistance())) {
            helper.setVisible(R.id.textView33, true);
            // Integer.valueOf throws NumberFormatException if the distance string is not a whole
            // number.
            int distance = Integer.valueOf(item.getDistance());

            // Only values above 1000 switch units: 1000 stays "距我1000米", while 1234 gives
            // round(12.34) = 12, then 1.2, shown as "距我1.2千米".
            if (distance > 1000) {


                // distance in metres shown as kilometres with one decimal
                double number = Math.round(distance / 100.0) / 10.0;
                helper.setText(R.id.textView33, "距我" + number + "千米");
            } else {
                helper.setText(R.id.textView33, "距我" + distance + "米");
            }
        } else {
                helper.setVisible(R.id.textView33,false);
            }


    }
}
