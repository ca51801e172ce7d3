/*
 * Shows a list of photo items, each with a progress value, alongside footer items from the same
 * data list. The constructor maps ITEM_TYPE_ONE to item_editing_materials and ITEM_TYPE_TWO to
 * item_hair_footer. convert fills only photo rows, so a footer row shows its layout as inflated.
 */
package com.dralalix.juba.activity.partner.adpater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;
import com.dralalix.juba.widget.CustomView;

import java.util.List;

public class HairCorpsAdapter extends BaseMultiItemQuickAdapter<EditingMultipleItem, BaseViewHolder> {
    public HairCorpsAdapter(List<EditingMultipleItem> data) {
        super(data);
        addItemType(EditingMultipleItem.ITEM_TYPE_ONE, R.layout.item_editing_materials);
        addItemType(EditingMultipleItem.ITEM_TYPE_TWO, R.layout.item_hair_footer);
    }


    @Override
    protected void convert(BaseViewHolder helper, EditingMultipleItem item) {
        // Photo rows load the original path through Glide, send iv_delete taps to the item-child
        // click listener, and drive the CustomView overlay from the item's progress.
        if (helper.getItemViewType() == EditingMultipleItem.ITEM_TYPE_ONE) {
            Glide.with(mContext).load(item.getData().getOriginalPath()).into((ImageView) helper.getView(R.id.iv_photo));
            helper.addOnClickListener(R.id.iv_delete);
            CustomView customView = helper.getView(R.id.customView);
            // At exactly 100 the progress overlay is hidden. Any other value shows it again (a
            // recycled row may have hidden it) and is passed to CustomView.
            if (item.getData().getProgress() == 100) {
                helper.setGone(R.id.customView, false);
            } else {
                helper.setGone(R.id.customView, true);
                customView.setProgress(item.getData().getProgress());
            }

        }
    }
}
