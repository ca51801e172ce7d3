/*
 * Shows report reasons as rows with a description and a radio button that mirrors
 * Report.getSelected. Radio clicks are passed on as child clicks with the row position.
 */
package com.dralalix.juba.activity.account.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.Report;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<Report, BaseViewHolder> {
    public ReportAdapter(List<Report> data) {
        super(R.layout.item_report,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Report item) {
        RadioButton checkbox = helper.getView(R.id.checkbox);
        helper.setText(R.id.tv_desc,item.getDesc());
        // Set from the model on every bind, so a recycled row never keeps another row's checked
        // state.
        checkbox.setChecked(item.getSelected());
        helper.addOnClickListener(R.id.checkbox);
    }
}
