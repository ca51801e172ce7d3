/*
 * Fills one list row per store comment: Glide loads the commenter's icon into the image view, the
 * nickname, comment text and formatted creation time go into three text views, and the star value
 * sets a custom rating bar.
 */
package com.dralalix.juba.activity.store.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.StoreEvaluate;
import com.dralalix.juba.utils.DateUtil;
import com.dralalix.juba.widget.RatingBar;

import java.util.Date;

public class StoreEvaluateAdapter extends BaseQuickAdapter<StoreEvaluate.CommentsBean, BaseViewHolder> {
    public StoreEvaluateAdapter() {
        super(R.layout.item_store_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEvaluate.CommentsBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(mContext)
                .load(item.getIcon())
                .into(imageView);
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContext())
                .setText(R.id.tv_time, DateUtil.dateToStrLong(new Date(item.getCreateTime())));
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        // Concatenating with an empty string and parsing back turns the star value into the float
        // the rating bar takes.
        ratingBar.setStar(Float.parseFloat(item.getStar() + ""));
    }
}
