/*
 * Shows each joined user's avatar in an item_man row and opens PersonalCenterActivity for that
 * user when the avatar is tapped.
 */
package com.dralalix.juba.activity.group.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.bean.GroupPurchaseInfo;

public class ManAdapter extends BaseQuickAdapter<GroupPurchaseInfo.JoyUserInfosBean, BaseViewHolder> {

    public ManAdapter() {
        super(R.layout.item_man);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupPurchaseInfo.JoyUserInfosBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_photo));
        // A new listener is set on each bind and replaces the one for the item the recycled row
        // showed before.
        helper.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An id of 0 makes the avatar open nothing, so only entries with a nonzero id lead
                // to a profile.
                if(item.getId() != 0){
                    Intent intent=new Intent(mContext, PersonalCenterActivity.class);
                    intent.putExtra("userId", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
