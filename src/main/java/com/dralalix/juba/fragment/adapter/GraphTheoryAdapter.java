/*
 * Binds feed posts: avatar, nickname, text, a relative time label, distance, like and comment
 * counts, a follow button and a picture grid. Taps on the follow button, like and comment labels,
 * avatar and close icon are registered as child clicks with the base adapter, which passes them to
 * its child-click listener. Taps in the grid go to the callback given to the constructor.
 */
package com.dralalix.juba.fragment.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.DateUtils;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.widget.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GraphTheoryAdapter extends BaseQuickAdapter<TalkList.TalkListBean, BaseViewHolder> {
    private ArrayList<String> albums;
    private Activity mActivity;
    //一个bean里照片九宫格对应的回调
    private MessagePicturesLayout.Callback mCallback;
    /**
     * Reference time taken once when the adapter is built; every relative label is measured
     * against it, not against the time of binding.
     */
    private final long time;

    public GraphTheoryAdapter(Activity mActivity, MessagePicturesLayout.Callback mCallback) {
        super(R.layout.item_graph_theory);
        this.mActivity = mActivity;
        this.mCallback = mCallback;
        time = new Date().getTime();
    }


    @Override
    protected void convert(BaseViewHolder helper, TalkList.TalkListBean item) {
        //用户头像
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.imageView3));
        //昵称
        helper.setText(R.id.textView25, item.getNickname())
                .setText(R.id.textView27, item.getContent());
        // createTime arrives as a numeric string and is parsed for the DateUtils offsets below.
        Long createTime = Long.parseLong(item.getCreateTime());
        int DatDifference = DateUtils.getOffsetDay(time, createTime);
        int HouDifference = DateUtils.getOffsetHour(time, createTime);
        int MinDifference = DateUtils.getOffsetMinutes(time, createTime);
        //时间几天前
        if (DatDifference > 1) {
            helper.setText(R.id.textView26, Utils.getGraphDateStr(createTime));
        } else if (DatDifference == 1) {
            helper.setText(R.id.textView26, "昨天" + Utils.getDateLong(createTime));
        } else {
            if (HouDifference > 1) {
                helper.setText(R.id.textView26, Utils.timeStampFormat(item.getCreateTime(), "HH:mm"));
            } else {
                if (MinDifference > 5) {
                    helper.setText(R.id.textView26, MinDifference + "分钟前");
                } else {
                    helper.setText(R.id.textView26, "刚刚");
                }
            }
        }

        //距离还保留小数点后一位
        if (!TextUtils.isEmpty(item.getDistance())) {
            // Whole metres; above 1000 they are shown in kilometres with one decimal: 2560 gives
            // round(25.6) = 26, then 2.6千米.
            int distance = Integer.valueOf(item.getDistance());
            if (distance > 1000) {
                helper.setText(R.id.textView28, Math.round(distance / 100.0) / 10.0 + "千米");
            } else {
                helper.setText(R.id.textView28, distance + "米");
            }
        } else {
            // No distance: clear the label, which a recycled holder may still show.
            helper.setText(R.id.textView28, "");
        }
        //设置点赞的推荐标签和图像
        TextView textView1 = helper.getView(R.id.textView29);
        // A zero count shows the word label instead of a number; comments below follow the same
        // rule.
        if (item.getLikeNum() > 0) {
            helper.setText(R.id.textView29, item.getLikeNum() + "");
        } else {
            helper.setText(R.id.textView29, "点赞");
        }
        // Liked posts get the normal_xin heart, others the personal_xin one. setBounds is required
        // because setCompoundDrawables draws a drawable only within the bounds it already has.
        if (item.isIsLike()) {

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.normal_xin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView1.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.personal_xin);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView1.setCompoundDrawables(drawable, null, null, null);
        }
        //评论
        if (item.getCommentNum() > 0) {
            helper.setText(R.id.textView30, item.getCommentNum() + "");
        } else {
            helper.setText(R.id.textView30, "评论");
        }
        //是否关注
        if (item.isIsFocus()) {
            helper.setVisible(R.id.button2, false);
        } else {
            helper.setVisible(R.id.button2, true);
        }
        //判断关注是不是自己
        if (item.getUserId() == User.getInstance().getId()) {
            helper.setVisible(R.id.button2, false);
        }
        helper.addOnClickListener(R.id.button2);
        helper.addOnClickListener(R.id.textView29);
        helper.addOnClickListener(R.id.textView30);
        helper.addOnClickListener(R.id.imageView3);
        helper.addOnClickListener(R.id.iv_close);
        albums = (ArrayList<String>) item.getAlbums();
        // Both branches set the callback and call set, so a recycled row always gets this post's
        // picture list, empty when the post has none.
        if (albums.size() != 0) {
            MessagePicturesLayout messagePicturesLayout = helper.getView(R.id.recyclerView);
            messagePicturesLayout.setCallback(mCallback);
            List<Uri> bigUris = new ArrayList<>();
            List<Uri> smallUris = new ArrayList<>();
            for (String url : albums) {
                bigUris.add(Uri.parse(url));
                // The thumbnail URL inserts _500x500 before the last dot: a/b.jpg becomes
                // a/b_500x500.jpg.
                smallUris.add(Uri.parse(url.substring(0, url.lastIndexOf(".")) + "_500x500" + url.substring(url.lastIndexOf("."), url.length())));
            }
            messagePicturesLayout.set(bigUris, bigUris);
        } else {
            MessagePicturesLayout messagePicturesLayout = helper.getView(R.id.recyclerView);
            messagePicturesLayout.setCallback(mCallback);
            List<Uri> uris = new ArrayList<>();
            messagePicturesLayout.set(uris, uris);
        }
    }


}
