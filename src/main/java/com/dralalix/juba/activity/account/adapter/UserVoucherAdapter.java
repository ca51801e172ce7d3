/*
 * Binds voucher rows of two types. Every row shows name, expiry and a scene label; only
 * ITEM_TYPE_TWO rows also show the discount amount and the threshold text.
 */
package com.dralalix.juba.activity.account.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.utils.Utils;

import java.util.List;

public class UserVoucherAdapter extends BaseMultiItemQuickAdapter<VoucherMultipleItem, BaseViewHolder> {
    public UserVoucherAdapter(List<VoucherMultipleItem> data) {
        super(data);
        addItemType(VoucherMultipleItem.ITEM_TYPE_ONE, R.layout.item_voucher_one);
        addItemType(VoucherMultipleItem.ITEM_TYPE_TWO, R.layout.item_voucher_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherMultipleItem item) {
        helper.setText(R.id.tv_title,item.getData().getName())
                .setText(R.id.tv_time,Utils.getDateStr(item.getData().getExpiryDate())+"分到期");


        // sceneType 0, 1 and 2 map to fixed labels; any other value, e.g. 3, shows the voucher's
        // store name.
        if(item.getData().getSceneType()==0){
            helper.setText(R.id.tv_type,"全场通用");
        }else if(item.getData().getSceneType()==1){
            helper.setText(R.id.tv_type,"酒吧");
        }else if(item.getData().getSceneType()==2){
            helper.setText(R.id.tv_type,"KTV");
        }else{
            helper.setText(R.id.tv_type,item.getData().getStoreName());
        }
        switch (helper.getItemViewType())
        {
            case VoucherMultipleItem.ITEM_TYPE_TWO:
                // stripTrailingZeros plus toPlainString turns 10.00 into "10" rather than "10.00"
                // or "1E+1".
                helper.setText(R.id.tv_price,item.getData().getDicountCount().stripTrailingZeros().toPlainString());
                // signum() is used because BigDecimal.equals would treat 0.00 and 0 as different,
                // since their scales differ.
                if(item.getData().getThresholdPrice().signum()==0){
                    helper.setText(R.id.tv_desc,"无门槛");
                }else{
                    // For example a threshold of 50.50 displays as 满50.5元可用.
                    helper.setText(R.id.tv_desc,"满"+item.getData().getThresholdPrice().stripTrailingZeros().toPlainString()+"元可用");
                }
                break;
            default:
                break;
        }
    }
}
