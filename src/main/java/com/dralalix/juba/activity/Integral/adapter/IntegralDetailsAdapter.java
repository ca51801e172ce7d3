/*
 * Binds one row of point history: the rule name, the creation time formatted by DateUtil, and the
 * change prefixed with "+".
 */
package com.dralalix.juba.activity.Integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.IntegralDetailsBean;
import com.dralalix.juba.utils.DateUtil;

import java.util.Date;

public class IntegralDetailsAdapter extends BaseQuickAdapter<IntegralDetailsBean.DetailsBean, BaseViewHolder> {
    public IntegralDetailsAdapter() {
        super(R.layout.item_integral_details);

    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsBean.DetailsBean item) {

        helper.setText(R.id.tv_type, item.getRuleName())
                .setText(R.id.tv_date, DateUtil.dateToStr(new Date(item.getCreateTime())))
                .setText(R.id.tv_integral, "+" + item.getChangeIntegral());


    }
}
