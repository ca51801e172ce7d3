/*
 * Lists settlement records in the item_account_details layout, with the fields put to other uses:
 * tv_title shows the settlement time, tv_commission the amount after a yuan sign, and tv_time a
 * status label.
 */
package com.dralalix.juba.activity.partner.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.SettRecordList;
import com.dralalix.juba.utils.Utils;

public class SettlementDetailsAdapter extends BaseQuickAdapter<SettRecordList.SettListBean, BaseViewHolder> {
    public SettlementDetailsAdapter() {
        super(R.layout.item_account_details);
    }


    @Override
    protected void convert(BaseViewHolder helper, SettRecordList.SettListBean item) {


        helper.setText(R.id.tv_title, Utils.getLongDateStr(item.getSettTime()))
                .setText(R.id.tv_commission, "￥" + item.getSettAmount());

        // Statuses 2, 3 and 4 map to processing, success and failure; any other status leaves
        // tv_time as the recycled row left it.
        switch (item.getStatus()) {
            case 2:
                helper.setText(R.id.tv_time, "结算处理中");
                break;
            case 3:
                helper.setText(R.id.tv_time, "结算成功");
                break;
            case 4:
                helper.setText(R.id.tv_time, "结算失败");
                break;

        }
    }
}
