/*
 * Binds each activity row: an image loaded with Glide, the title, a begin–end date range, and an
 * optional distance. The distance is shown in metres up to 1000 and in kilometres with one decimal
 * above that.
 */
package com.dralalix.juba.activity.account.fragment.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Activity;
import com.dralalix.juba.utils.Utils;

//个人中心活动列表
public class PersonalActivityAdapter extends BaseQuickAdapter<Activity.ActivityListBean, BaseViewHolder> {


    public PersonalActivityAdapter() {
        super(R.layout.item_personal_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, Activity.ActivityListBean item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getImageUrl()).into(imageView);
        helper.setText(R.id.tv_content,item.getTitle())
                .setText(R.id.tv_time,Utils.getDateStr(item.getBeginTime())+"--"+Utils.getDateStr(item.getEndTime()));
        // A null distance hides the field entirely instead of showing an empty value.
        if (item.getDistance() != null) {
              helper.setVisible(R.id.tv_distance, true);
              // The distance arrives as a string; Integer.valueOf throws NumberFormatException if
              // it is not a whole number.
              int distance = Integer.valueOf(item.getDistance());
                if (distance > 1000) {
                    // Rounds to the nearest 100 m. For example, 1550 gives round(15.5) = 16, then
                    // 1.6 km; exactly 1000 stays in the metres branch.
                    double km = Math.round(distance / 100.0) / 10.0;
                    helper.setText(R.id.tv_distance, km + "千米");
                }else
                    helper.setText(R.id.tv_distance, distance + "米");

             }else
                helper.setVisible(R.id.tv_distance, false);
    }
}
