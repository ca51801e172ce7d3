// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves: one layout per item type.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : -255;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts == null ? 0 : layouts.get(viewType, 0);
        // The library has no such fallback: a type with no registered layout makes its inflation
        // fail.
        if (layout == 0) {
            // A type without a layout gets an empty row.
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return createBaseViewHolder(empty);
        }
        return createBaseViewHolder(parent, layout);
    }
}
