/*
 * Wraps one home-screen row: a type constant that HomeAdapter maps to a layout, plus the HomeData
 * that the row's binding reads from.
 */
package com.dralalix.juba.fragment.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.HomeData;

public class HomeMultipleItem implements MultiItemEntity {

    public final static int BANNER_TYPE = 0;
    public final static int ITEM_TYPE_ONE = 1;
    public final static int ITEM_TYPE_TWO = 2;
    public final static int ITEM_TYPE_THREE = 3;

    private int itemType;

    /**
     * Several rows may share one HomeData instance, and each of them reads a different part of it.
     */
    private HomeData data;

    public HomeMultipleItem(int itemType, HomeData data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeData getData() {
        return data;
    }
}
