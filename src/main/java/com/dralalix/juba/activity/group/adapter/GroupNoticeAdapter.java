/*
 * Shows each string of the given list in the tv_notice text of an item_group_notice row; the list
 * is handed to BaseQuickAdapter as the adapter's data.
 */
package com.dralalix.juba.activity.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;

import java.util.List;

/**
 * The group's notices, one line each.
 */
public class GroupNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroupNoticeAdapter(List<String> groupContexts) {
        super(R.layout.item_group_notice, groupContexts);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_notice, item);
    }
}
