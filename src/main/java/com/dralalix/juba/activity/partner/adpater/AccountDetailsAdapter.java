/*
 * Binds each account entry to an item_account_details row: title, a begin-to-end time range joined
 * by "--", and the commission after a yuan sign. No click handlers are registered, so rows are
 * display only.
 */
package com.dralalix.juba.activity.partner.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.InAccList;
import com.dralalix.juba.utils.Utils;

public class AccountDetailsAdapter extends BaseQuickAdapter<InAccList.InAccListBean, BaseViewHolder> {
    public AccountDetailsAdapter() {
        super(R.layout.item_account_details);
    }


    @Override
    protected void convert(BaseViewHolder helper, InAccList.InAccListBean item) {

        // toPlainString keeps the commission out of exponent notation.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, Utils.getDateStr(item.getBeginTime()) + "--" +  Utils.getDateStr(item.getEndTime()))
                .setText(R.id.tv_commission, "￥" + item.getCommission().toPlainString());

    }
}
