/*
 * Renders a user's posts as a timeline with month header rows, image posts and text-only posts.
 * The row type and its data come from MyMultipleItem; the adapter does no grouping of its own.
 * Each row formats createTime, a numeric string. Post rows show day of month, content, a time from
 * Utils.getDateLong, comment and like counts, and a heart icon picked by isLink.
 */
package com.dralalix.juba.activity.account.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.utils.Utils;

import java.util.List;

public class PersonalAdapter extends BaseMultiItemQuickAdapter<MyMultipleItem, BaseViewHolder> {

    public PersonalAdapter(List<MyMultipleItem> data) {
        super(data);
        addItemType(MyMultipleItem.HEAD_TYPE, R.layout.personal_item_head);
        addItemType(MyMultipleItem.ITEM_TYPE_ONE, R.layout.personal_item1);
        addItemType(MyMultipleItem.ITEM_TYPE_TWO, R.layout.personal_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMultipleItem item) {
        switch (helper.getItemViewType()) {
            case MyMultipleItem.HEAD_TYPE:
                // Header rows show only year and month, taken from the createTime of the bean they
                // carry.
                helper.setText(R.id.textView14, Utils.timeStampFormat(item.getData().getCreateTime(), "yyyy-MM"));
                break;
            case MyMultipleItem.ITEM_TYPE_ONE:
                // Day of month plus the 日 suffix, e.g. "05日". Counts are joined with "" because
                // setText with an int would take it as a string resource id.
                helper.setText(R.id.textView16, Utils.timeStampFormat(item.getData().getCreateTime(), "dd") + "日")
                        .setText(R.id.textView17, item.getData().getContent())
                        .setText(R.id.textView18, Utils.getDateLong(Long.parseLong(item.getData().getCreateTime())))
                        .setText(R.id.textView20, item.getData().getCommentNum() + "")
                        .setText(R.id.textView19, item.getData().getLikeNum() + "");
                isLink(helper, item);
                // Only the first album entry is shown, so image rows need at least one entry in
                // albums.
                Glide.with(mContext).load(item.getData().getAlbums().get(0)).into((ImageView) helper.getView(R.id.imageView7));
                break;
            case MyMultipleItem.ITEM_TYPE_TWO:
                // The text-only layout puts content and time on textView22 and textView21 but
                // shares textView16, 19 and 20 with image rows.
                helper
                        .setText(R.id.textView16, Utils.timeStampFormat(item.getData().getCreateTime(), "dd") + "日")
                        .setText(R.id.textView22, item.getData().getContent())
                        .setText(R.id.textView21, Utils.getDateLong(Long.parseLong(item.getData().getCreateTime())))
                        .setText(R.id.textView20, item.getData().getCommentNum() + "")
                        .setText(R.id.textView19, item.getData().getLikeNum() + "");
                isLink(helper, item);
                break;
        }
    }

    /**
     * Sets the heart icon on the like-count view from isIsLike.
     */
    private void isLink(BaseViewHolder helper, MyMultipleItem item) {
        //判断是否点赞
        TextView textView = helper.getView(R.id.textView19);
        // Both branches set a drawable because rows are recycled; otherwise a reused row would
        // keep the previous row's heart.
        if (item.getData().isIsLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.normal_xin);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.personal_xin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
