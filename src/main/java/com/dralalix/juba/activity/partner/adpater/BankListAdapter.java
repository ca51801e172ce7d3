/*
 * Shows one item_bank row per bank: the bank's logo loaded by Glide from its image address, and
 * the bank name. No click handlers are registered here.
 */
package com.dralalix.juba.activity.partner.adpater;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Bank;

public class BankListAdapter  extends BaseQuickAdapter<Bank.BankListBean, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.item_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bank.BankListBean item) {
        // The view is cast to ImageView, so iv_icon in item_bank must be one.
        Glide.with(mContext).load(item.getBankImg()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_bankName, item.getBankName());

    }
}
