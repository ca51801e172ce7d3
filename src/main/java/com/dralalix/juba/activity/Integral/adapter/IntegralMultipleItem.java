/*
 * Wraps an Integral payload with the item type that IntegralAdapter uses to choose a layout and
 * binding branch. Every row carries the same kind of payload, and the type decides which part of
 * it is shown.
 */
package com.dralalix.juba.activity.Integral.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.Integral;

public class IntegralMultipleItem implements MultiItemEntity {
    public static final int ITEM_TYPE_ONE = 1;
    public static final int ITEM_TYPE_TWO = 2;
    public static final int ITEM_TYPE_THREE = 3;

    private int itemType;
    private Integral data;

    public IntegralMultipleItem(int type, Integral data) {
        this.itemType = type;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Integral getData() {
        return data;
    }

}
