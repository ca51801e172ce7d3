/*
 * Binds the feedback screen's list of picked photos plus a footer row, using the multi-type
 * adapter to choose a layout for each item type. Only photo rows are filled in, and each one's
 * delete button is registered as a child click for the host screen to handle.
 */
package com.dralalix.juba.activity.setting.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;

import java.util.List;

public class FeedBackAdapter extends BaseMultiItemQuickAdapter<EditingMultipleItem, BaseViewHolder> {

    public FeedBackAdapter(List<EditingMultipleItem> data) {
        super(data);
        addItemType(EditingMultipleItem.ITEM_TYPE_ONE, R.layout.item_editing_materials);
        addItemType(EditingMultipleItem.ITEM_TYPE_TWO, R.layout.item_editing_footer);

    }

    @Override
    protected void convert(BaseViewHolder helper, EditingMultipleItem item) {
        // Footer rows (ITEM_TYPE_TWO) have no case here, so they show exactly as their layout
        // inflates.
        switch (helper.getItemViewType()) {
            case EditingMultipleItem.ITEM_TYPE_ONE:
                Glide.with(mContext).load(item.getData().getOriginalPath()).into((ImageView) helper.getView(R.id.iv_photo));
                helper.addOnClickListener(R.id.iv_delete);
                // With false, setGone sets customView to GONE, so it takes no space in photo rows.
                helper.setGone(R.id.customView, false);
                break;
        }
    }

}
