/*
 * Pairs a UserVoucher.VouchersBean with a row type. UserVoucherAdapter binds ITEM_TYPE_ONE to
 * item_voucher_one and ITEM_TYPE_TWO to item_voucher_two, and only the latter shows price and
 * threshold.
 */
package com.dralalix.juba.activity.account.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.bean.UserVoucher;

public class VoucherMultipleItem implements MultiItemEntity {
    public static final int ITEM_TYPE_ONE = 1; //特殊券
    public static final int ITEM_TYPE_TWO = 2; //抵扣券

    private UserVoucher.VouchersBean data;
    private int itemType;

    public VoucherMultipleItem(int itemType, UserVoucher.VouchersBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public UserVoucher.VouchersBean getData() {
        return data;
    }
}
