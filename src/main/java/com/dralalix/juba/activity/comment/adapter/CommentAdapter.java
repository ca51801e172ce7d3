/*
 * Renders each comment row from the item_comment layout: the avatar loaded with Glide from
 * getIcon(), the nickname, the content and the creation time.
 */
package com.dralalix.juba.activity.comment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.CommentList;
import com.dralalix.juba.utils.Utils;

public class CommentAdapter extends BaseQuickAdapter<CommentList.TalkListBean, BaseViewHolder> {
    public CommentAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentList.TalkListBean item) {
        // The cast requires the imageView3 view in item_comment to be an ImageView or a subclass
        // of it.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.imageView3));
        helper.setText(R.id.textView25,item.getNickname())
                .setText(R.id.textView27,item.getContent());
        // createTime is formatted with the pattern HH:mm, so a row shows only its hour and minute,
        // for example 09:05, with no date.
        helper.setText(R.id.textView26,Utils.timeStampFormat(item.getCreateTime(),"HH:mm"));
    }
}
