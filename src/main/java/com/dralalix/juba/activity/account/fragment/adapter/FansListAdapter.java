/*
 * Binds follower and following rows: nickname, age, an avatar loaded with Glide, a sex badge, and
 * a follow button. The button's label and colours depend on whether the list is "fans" and whether
 * the relation is mutual. Clicks on the whole row and on the button go through the adapter's
 * child-click listener.
 */
package com.dralalix.juba.activity.account.fragment.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.base.RelationList;

public class FansListAdapter extends BaseQuickAdapter<RelationList.RelationListBean, BaseViewHolder> {

    /**
     * Only the value "fans" gets special handling; any other non-null value is shown as a
     * following list. A null value makes equals throw in convert.
     */
    private String relation;

    public FansListAdapter(String relation) {
        super(R.layout.item_fans);
        this.relation=relation;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationList.RelationListBean item) {
        helper.setText(R.id.tv_age,item.getAge())
                .setText(R.id.tv_name,item.getNickname());
         ImageView imageView = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIcon()).into(imageView);
        Button button = helper.getView(R.id.button4);
        helper.addOnClickListener(R.id.cl_item);
        if (relation.equals("fans")) {
            if (item.isMutual()) {
                button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
                button.setText("互相关注");
                button.setTextColor(mContext.getResources().getColor(R.color.black_text2));
            }else {
                button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red));
                button.setText("关注TA");
                button.setTextColor(mContext.getResources().getColor(R.color.verify_code));
            }
        } else {
            if (item.isMutual()) {
                button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
                button.setText("互相关注");
                button.setTextColor(mContext.getResources().getColor(R.color.black_text2));
            } else {
                button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray));
                button.setText("已关注");
                button.setTextColor(mContext.getResources().getColor(R.color.black_text2));
            }
        }
        helper.addOnClickListener(R.id.button4);
        // Sex 1 shows the blue male badge; any other value, including 0, shows the pink female
        // badge.
        if (item.getSex() == 1) {
            helper.setText(R.id.tv_sex,"♂");
                helper.setBackgroundRes(R.id.ll_sex,R.drawable.shape_blue_btn);
            } else {
            helper.setText(R.id.tv_sex,"♀");
            helper.setBackgroundRes(R.id.ll_sex,R.drawable.shape_pink_btn);
            }
    }
}
