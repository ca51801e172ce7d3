/*
 * Binds banner rows: each row loads its image URL with Glide, and a tap opens LinkActivity with
 * the item's description as the title extra and its target URL as the url extra.
 */
package com.dralalix.juba.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.LinkActivity;
import com.dralalix.juba.bean.HomeData;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<HomeData.BannerListBean, BaseViewHolder> {
    /**
     * The same list handed to the superclass, kept so that the click handler can look up the bean
     * by position.
     */
    private List<HomeData.BannerListBean> listBeans;

    public BannerAdapter(List<HomeData.BannerListBean> data) {
        super(R.layout.item_banner, data);
        this.listBeans = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeData.BannerListBean item) {
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into((ImageView) helper.getView(R.id.image));
        helper.setOnClickListener(R.id.rl_banner, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not when it is bound, so the extras
                // match the item the row shows at that moment.
                Intent intent = new Intent(mContext, LinkActivity.class);
                intent.putExtra("title", listBeans.get(helper.getLayoutPosition()).getImgDesc());
                intent.putExtra("url", listBeans.get(helper.getLayoutPosition()).getToUrl());
                mContext.startActivity(intent);
            }
        });
    }
}
