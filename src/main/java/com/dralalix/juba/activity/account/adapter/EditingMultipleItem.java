/*
 * Pairs an Image with a row type so EditingMaterialsAdapter can choose a layout per row.
 */
package com.dralalix.juba.activity.account.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.Image;

public class EditingMultipleItem implements MultiItemEntity {
    /**
     * These values only need to differ from each other, since they are the keys the adapter maps
     * to layouts.
     */
    public static final int ITEM_TYPE_ONE = 2; //素材列表
    public static final int ITEM_TYPE_TWO = 3; //最底层

    private Image data;
    private int itemType;

    public EditingMultipleItem(int itemType, Image data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Image getData() {
        return data;
    }
}
