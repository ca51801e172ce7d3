/*
 * Wraps one search hit for a BaseQuickAdapter multi-type list: getItemType picks the row layout
 * and getData exposes the hit's fields.
 */
package com.dralalix.juba.activity.group.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Map;

/**
 * One search hit: the view type (1 store, 2 user, 3 group purchase) and the hit's fields as the
 * server sent them. The map is kept as given, so callers can update it in place.
 */
public class SheachMultipleItem implements MultiItemEntity {
    /**
     * Fixed at construction with no setter, so changing a hit's type needs a new item.
     */
    private int itemType;
    private Map<String, Object> data;

    public SheachMultipleItem(int itemType, Map<String, Object> data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
