/*
 * Shows each participant's avatar with Glide. Tapping an avatar opens that user's personal center,
 * passing the id under userId.
 */
package com.dralalix.juba.activity.older.fragment.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.bean.OrderDetail;

public class OlderDetailsManAdapter extends BaseQuickAdapter<OrderDetail.JoyUserInfosBean, BaseViewHolder> {
    public OlderDetailsManAdapter() {
        super(R.layout.item_man);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetail.JoyUserInfosBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 leaves the tap doing nothing, so only rows with a nonzero id
                // navigate.
                if (item.getId() != 0) {
                    Intent intent = new Intent(mContext, PersonalCenterActivity.class);
                    intent.putExtra("userId", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
