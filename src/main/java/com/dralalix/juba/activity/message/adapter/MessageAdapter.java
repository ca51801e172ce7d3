/*
 * Binds each message entry to an item_message row: an optional goods image, the sender's avatar,
 * nickname, comments, content and a relative time label. Ages come from the DateUtils offset
 * helpers. They are measured from the moment the adapter was built, and the label moves from a
 * full date to yesterday, hours, minutes or just now.
 */
package com.dralalix.juba.activity.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Message;
import com.dralalix.juba.utils.DateUtils;
import com.dralalix.juba.utils.Utils;

import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<Message.ListBean, BaseViewHolder> {
    /**
     * Set once in the constructor, so every row's age is measured from adapter creation, not from
     * when the row is bound.
     */
    private final long time;

    public MessageAdapter() {
        super(R.layout.item_message);
        time = new Date().getTime();
    }


    @Override
    protected void convert(BaseViewHolder helper, Message.ListBean item) {
        //商品图片
        if (TextUtils.isEmpty(item.getImageUrl())) {
            // An empty URL hides the goods image (setGone with false) and a present URL shows it;
            // both branches still start a Glide load into that view.
            helper.setGone(R.id.iv_image, false);
            Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_image));
        } else {
            helper.setGone(R.id.iv_image, true);
            Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_image));
        }
        //头像
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_icon));

        int offsetDay = DateUtils.getOffsetDay(time, item.getCreateTime());
        int offsetHour = DateUtils.getOffsetHour(time, item.getCreateTime());
        int offsetMinutes = DateUtils.getOffsetMinutes(time, item.getCreateTime());

        // Offsets (0, 1, 90) skip the hour branch because 1 is not above 1 and show "90分钟前";
        // offsets (0, 0, 5) fall through to "刚刚" because 5 is not above 5.
        if (offsetDay > 1) {
            helper.setText(R.id.tv_time, Utils.getDateStr(item.getCreateTime()));
        } else if (offsetDay == 1) {
            helper.setText(R.id.tv_time, "昨天" + Utils.getDateLong(item.getCreateTime()));
        } else if (offsetHour > 1) {
            helper.setText(R.id.tv_time, offsetHour + "小时前");
        } else if (offsetMinutes > 5) {
            helper.setText(R.id.tv_time, offsetMinutes + "分钟前");
        } else {
            helper.setText(R.id.tv_time, "刚刚");
        }

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_comments, item.getComments())
                .setText(R.id.tv_content, item.getContent());
    }


}
