/*
 * Binds each group purchase to an item_grouplist row: an image loaded by Glide, the title, the
 * distance, a price and the join counts for each gender as "joined/needed". The price shown
 * depends on the signed-in user's sex, read from the UserInfo singleton, so that user info must
 * already be loaded when the list binds.
 */
package com.dralalix.juba.activity.group.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.GroupList;
import com.dralalix.juba.bean.UserInfo;

public class GroupListAdapter extends BaseQuickAdapter<GroupList.GroupPurchasesBean, BaseViewHolder> {

    public GroupListAdapter( ) {
        super(R.layout.item_grouplist);
    }


    @Override
    protected void convert(BaseViewHolder helper, GroupList.GroupPurchasesBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.imageView9));
        helper.setText(R.id.textView31,item.getTitle());
        // A null distance empties this field, which may still hold a recycled row's distance.
        if(item.getDistance()!=null){
            // The distance arrives as a string and must be numeric, or Integer.valueOf throws
            // NumberFormatException.
            int jl = Integer.valueOf(item.getDistance());

            if(jl > 1000){
                // Above 1000, the distance is shown in thousands with one decimal: 1234 gives
                // round(12.34)=12, then 1.2. Exactly 1000 takes the other branch.
                helper.setText(R.id.textView5, Math.round(jl/100.0)/10.0+"\u5343\u7c73");
            }else {
                helper.setText(R.id.textView5, jl+"\u7c73");
            }
        }else {
            helper.setText(R.id.textView5, "");
        }
        if(UserInfo.getInstance().getUserInfo().getSex() == 1){
            // stripTrailingZeros with toPlainString prints 25.00 as 25, and 1E+2 as 100 rather
            // than in exponent form.
            helper.setText(R.id.textView42,"\uffe5"+item.getManPrice().stripTrailingZeros().toPlainString());
        }else {
            helper.setText(R.id.textView42,"\uffe5"+item.getWomentPrice().stripTrailingZeros().toPlainString());
        }
        helper.setText(R.id.textView40,item.getWomenJoin()+"/"+item.getWomenNum())
                .setText(R.id.textView41,item.getManJoin()+"/"+item.getManNum());
    }
}
