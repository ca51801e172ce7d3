/*
 * Fills each item_system_message row with a system message's title, content, optional image and a
 * relative time label. The label uses the same day, hour and minute thresholds as MessageAdapter,
 * measured from the moment this adapter was built.
 */
package com.dralalix.juba.activity.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.MsgSystem;
import com.dralalix.juba.utils.DateUtils;
import com.dralalix.juba.utils.Utils;

import java.util.Date;

public class SystemMsgAdapter extends BaseQuickAdapter<MsgSystem.SystemMsgBean, BaseViewHolder> {
    /**
     * Set once in the constructor; rows bound later still compare against that instant.
     */
    private final long time;

    public SystemMsgAdapter() {
        super(R.layout.item_system_message);
        time = new Date().getTime();
    }


    @Override
    protected void convert(BaseViewHolder helper, MsgSystem.SystemMsgBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent());
        //商品图片
        if (TextUtils.isEmpty(item.getImageUrl())) {
            // The image view is hidden for an empty URL, and Glide loads only when a URL exists.
            helper.setGone(R.id.iv_icon, false);
        } else {
            helper.setGone(R.id.iv_icon, true);
            Glide.with(mContext).load(item.getImageUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        }
        int offsetDay = DateUtils.getOffsetDay(time, item.getCreateTime());
        int offsetHour = DateUtils.getOffsetHour(time, item.getCreateTime());
        int offsetMinutes = DateUtils.getOffsetMinutes(time, item.getCreateTime());

        // An offsetDay above 1 shows the full date and exactly 1 adds the yesterday prefix; day 0
        // with offsetHour 3 shows "3小时前".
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

    }


}
