/*
 * Renders mixed search results from one list, where each item's type picks the layout: 1 for a
 * store, 2 for a user with a follow button, 3 for a timed listing with a price. Every field is
 * read from the item's data map and cast to String, so numeric fields must arrive as numeric
 * strings, or parsing throws. Taps on the follow button go to the adapter's child-click listener;
 * this adapter does not handle them.
 */
package com.dralalix.juba.activity.group.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.Utils;

import java.util.List;

public class SheachAdapter extends BaseMultiItemQuickAdapter<SheachMultipleItem,BaseViewHolder> {

    public SheachAdapter(List<SheachMultipleItem> data) {
        super(data);
        // These type codes are the ones convert switches on.
        addItemType(1, R.layout.item_business);
        addItemType(2, R.layout.item_fans);
        addItemType(3, R.layout.item_sheach_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, SheachMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                Glide.with(mContext).load(item.getData().get("image")).into((ImageView) helper.getView(R.id.imageView10));
                helper.setText(R.id.textView32,(String) item.getData().get("storeName"));
                // A storeType of 1 gets one marker icon and any other value gets the other. A null
                // storeType makes parseInt throw.
                if(Integer.parseInt((String) item.getData().get("storeType")) == 1){
                    helper.setImageResource(R.id.imageView12,R.mipmap.ktv_maker);
                }else {
                    helper.setImageResource(R.id.imageView12,R.mipmap.jiu_maker);
                }

                if( item.getData().get("distance")!=null){
                    int jl = Integer.valueOf((String) item.getData().get("distance"));
                    // Shown again on every bind, because a recycled row may have hidden this field
                    // for an earlier item.
                    helper.setVisible(R.id.textView33,true);

                    if(jl > 1000){
                        // Uses the same scaling as the group list: 2560 gives round(25.6)=26, then
                        // 2.6, with a fixed prefix and suffix around it.
                        helper.setText(R.id.textView33,"\u8ddd\u6211"+Math.round(jl/100.0)/10.0+"\u5343\u7c73");
                    }else {
                        helper.setText(R.id.textView33,"\u8ddd\u6211"+jl+"\u7c73");
                    }

                }else {
                    // Without a distance the field is hidden, so a recycled row's distance
                    // doesn't show.
                    helper.setVisible(R.id.textView33,false);
                }
                break;
            case 2:
                helper.setText(R.id.tv_age,(String) item.getData().get("age"))
                        .setText(R.id.tv_name,(String) item.getData().get("nickname"));
                Glide.with(mContext).load(item.getData().get("icon")).into((ImageView) helper.getView(R.id.iv_icon));
                // Each branch below sets the background, the text and the text color, so a
                // recycled button never keeps another user's follow state.
                Button button = helper.getView(R.id.button4);
                /**
                 * 0未关注，1已关注
                 */
                if(Integer.parseInt((String) item.getData().get("isFocus")) == 1){
                    /**
                     * 1是互相关注，否则为已关注
                     */
                    if(Integer.parseInt((String) item.getData().get("isFans")) == 1){
                        button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
                        button.setText("\u4e92\u76f8\u5173\u6ce8");
                        button.setTextColor(mContext.getResources().getColor(R.color.black_text2));
                    }else {
                        button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
                        button.setText("\u5df2\u5173\u6ce8");
                        button.setTextColor(mContext.getResources().getColor(R.color.black_text2));
                    }
                }else {
                    button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
                    button.setText("\u5173\u6ce8TA");
                    button.setTextColor(mContext.getResources().getColor(R.color.verify_code));
                }
                // Registers the button for the adapter's child-click callback, where the follow
                // action is handled by whoever set that listener.
                helper.addOnClickListener(R.id.button4);
                break;
            case 3:
                Glide.with(mContext).load(item.getData().get("image")).into((ImageView) helper.getView(R.id.iv_icon));
                // Both times are parsed from strings as longs, formatted by Utils.getLongDateStr
                // and joined by a hyphen.
                helper.setText(R.id.textView43,(String) item.getData().get("title"))
                        .setText(R.id.textView44, Utils.getLongDateStr( Long.parseLong((String) item.getData().get("beginTime")))+"-"+Utils.getLongDateStr( Long.parseLong((String) item.getData().get("endTime"))));
                // Unlike the group list, this appends the price value as it is, with no trailing
                // zeros stripped.
                if(UserInfo.getInstance().getUserInfo().getSex() == 1){
                    helper.setText(R.id.textView45,"\uffe5"+item.getData().get("manPrice"));
                }else {
                    helper.setText(R.id.textView45,"\uffe5"+item.getData().get("womentPrice"));
                }
                break;
            // Any other type binds nothing.
            default:
                break;
        }
    }
}
