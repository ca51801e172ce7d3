/*
 * Binds ranking rows: the top three layout positions show medal images and the rest a numeric
 * rank. Each row then shows the circle-cropped avatar, profile texts with group, praise and fan
 * counts, and a sex badge.
 */
package com.dralalix.juba.fragment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Colonels;

public class ColonelRankingAdapter extends BaseQuickAdapter<Colonels.ColonelsBean, BaseViewHolder> {

    /**
     * No list is passed in; data reaches the adapter later through the base adapter.
     */
    public ColonelRankingAdapter() {
        super(R.layout.item_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, Colonels.ColonelsBean item) {
        // The rank comes from the row's position, not from a field of the bean, so the order of
        // the list decides the ranking.
        int position = helper.getLayoutPosition();
        // setGone with true makes the view visible, false hides the other one of a reused row. Rank
        // text is position + 1, so the fourth row shows 4.
        if (position < 3) {
            helper.setGone(R.id.iv_ranking, true).setGone(R.id.tv_ranking, false);
            // Positions 0, 1 and 2 map to the first, second and third medal images.
            if (position == 0) {
                helper.setImageResource(R.id.iv_ranking, R.mipmap.ranking_one);
            } else if (position == 1) {
                helper.setImageResource(R.id.iv_ranking, R.mipmap.ranking_two);
            } else {
                helper.setImageResource(R.id.iv_ranking, R.mipmap.ranking_three);
            }
        } else {
            helper.setGone(R.id.tv_ranking, true).setGone(R.id.iv_ranking, false);
            helper.setText(R.id.tv_ranking, (position + 1) + "");
        }
        ImageView iv = helper.getView(R.id.iv_icon);

        // CircleCrop makes the avatar round.
        Glide.with(mContext).load(item.getIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
        helper.setText(R.id.tv_nickName, item.getNickname())
                .setText(R.id.tv_age, item.getAge() + "")
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_groupNum, "带团数：" + item.getGroupNum())
                .setText(R.id.tv_goodNum, "好评数：" + item.getGoodNum())
                .setText(R.id.tv_fansNum, "粉丝数：" + item.getFansNum());
        // Only 1 counts as male; any other value, 0 included, shows the female sign on the pink
        // badge.
        if (item.getSex() == 1) {
            helper.setText(R.id.tv_sex, "♂");
            helper.setBackgroundRes(R.id.ll_sex, R.drawable.shape_blue_btn);
        } else {
            helper.setText(R.id.tv_sex, "♀");
            helper.setBackgroundRes(R.id.ll_sex, R.drawable.shape_pink_btn);
        }
    }
}
