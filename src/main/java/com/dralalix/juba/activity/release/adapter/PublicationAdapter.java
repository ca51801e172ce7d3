/*
 * Shows one picked image per cell, loaded from its local path, with either an upload progress view
 * or a delete button depending on the item's progress value.
 */
package com.dralalix.juba.activity.release.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Image;
import com.dralalix.juba.widget.CustomView;

/**
 * 动态添加图时的适配器
 */
public class PublicationAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {
    /**
     * Holds only the progress view of the cell bound most recently, because convert overwrites it
     * on every bind.
     */
    private CustomView customView;

    public PublicationAdapter() {
        super(R.layout.item_publication);
    }

    @Override
    protected void convert(BaseViewHolder helper, Image item) {
        Glide.with(mContext).load(item.getOriginalPath()).into(((ImageView)helper.getView(R.id.iv_photo)));
        // Registering the delete view lets taps on it reach the adapter's item child click
        // listener instead of the whole-item click.
        helper.addOnClickListener(R.id.iv_delete);
        customView = helper.getView(R.id.customView);
        // setGone(id, visible) hides a view when visible is false, so at exactly 100 the progress
        // view is hidden and delete shown; any other value, such as 40, shows progress and hides
        // delete.
        if (item.getProgress() == 100) {
            helper.setGone(R.id.customView,false);
            helper.setGone(R.id.iv_delete,true);
        }else{
            helper.setGone(R.id.customView,true);
            helper.setGone(R.id.iv_delete,false);
        }
        customView.setProgress(item.getProgress());

    }
}
