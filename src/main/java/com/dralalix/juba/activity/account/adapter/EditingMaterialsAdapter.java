/*
 * Lists images with a progress overlay, plus a footer row type. Each item's getItemType picks the
 * layout: ITEM_TYPE_ONE rows load the image's original path with Glide and expose the delete icon
 * as a child click. They show the CustomView with the current progress until progress is exactly
 * 100. Footer rows get only their layout; convert sets nothing on them.
 */
package com.dralalix.juba.activity.account.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.widget.CustomView;

import java.util.List;

public class EditingMaterialsAdapter extends BaseMultiItemQuickAdapter<EditingMultipleItem, BaseViewHolder> {
    public EditingMaterialsAdapter(List<EditingMultipleItem> data) {
        super(data);
        addItemType(EditingMultipleItem.ITEM_TYPE_ONE, R.layout.item_editing_materials);
        addItemType(EditingMultipleItem.ITEM_TYPE_TWO, R.layout.item_editing_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditingMultipleItem item) {
        switch (helper.getItemViewType()) {
            case EditingMultipleItem.ITEM_TYPE_ONE:
                Glide.with(mContext).load(item.getData().getOriginalPath()).into((ImageView) helper.getView(R.id.iv_photo));
                // Taps on the delete icon reach the adapter's child-click listener with this row's
                // position.
                helper.addOnClickListener(R.id.iv_delete);
                CustomView customView = helper.getView(R.id.customView);
                // Only exactly 100 hides the overlay; for example 40 keeps it visible and draws
                // 40. Both branches set visibility, so a recycled row never keeps an earlier row's
                // state.
                if (item.getData().getProgress() == 100) {
                    helper.setGone(R.id.customView, false);
                } else {
                    helper.setGone(R.id.customView, true);
                    customView.setProgress(item.getData().getProgress());
                }
                break;
        }
    }
}
