/*
 * Shows settlement records for one month, chosen with a year-and-month wheel picker. onInitView
 * sets the month to the current one, and lazyData sends the first request with it. Picking a month
 * updates the label and sends a new request for that month. settRecordList writes the total,
 * replaces the adapter's rows and adds an empty view the first time a result comes back with no
 * rows.
 */
package com.dralalix.juba.activity.partner.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.adpater.SettlementDetailsAdapter;
import com.dralalix.juba.activity.partner.contact.SettlementDetailsContact;
import com.dralalix.juba.activity.partner.impl.SettlementDetailsPresenterImp;
import com.dralalix.juba.activity.partner.model.SettlementDetailsModel;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.SettRecordList;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SettlementDetailsFragment extends BaseFragment<SettlementDetailsModel, SettlementDetailsPresenterImp>
        implements SettlementDetailsContact.View {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private Date date;
    /**
     * Month string from Utils.getMonthDateStr; the label and every request both use it.
     */
    private String time;
    private SettlementDetailsAdapter settlementDetailsAdapter;
    private View emptyView;

    @Override
    protected void lazyData() {
        mPresenter.getSettRecordList(time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_details;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        date = new Date();
        time = Utils.getMonthDateStr(date.getTime());
        tvTime.setText(time);
        tvTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        emptyView = View.inflate(getActivity(), R.layout.group_list_null, null);
        settlementDetailsAdapter = new SettlementDetailsAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(settlementDetailsAdapter);
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // A fresh picker is built on every tap, with its upper bound set to the current minute at
        // the time of the tap.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        String curreTimeStr = dateFormat.format(date);
        Calendar maxTime = Calendar.getInstance();
        // The yyyyMMddHHmm string is cut by position: characters 0–4 are the year, 4–6 the month,
        // 6–8 the day, 8–10 the hour and 10–12 the minute. Calendar months count from 0, so a
        // month text of 06 becomes 5.
        maxTime.set(Integer.parseInt(curreTimeStr.substring(0, 4)),
                Integer.parseInt(curreTimeStr.substring(4, 6)) - 1,
                Integer.parseInt(curreTimeStr.substring(6, 8)),
                Integer.parseInt(curreTimeStr.substring(8, 10)),
                Integer.parseInt(curreTimeStr.substring(10, 12)));

        // Calendar.set with five fields leaves seconds and milliseconds at the values getInstance
        // gave, for both bounds.
        Calendar minTime = Calendar.getInstance();
        // February 2019 is the earliest month the picker allows.
        minTime.set(2019, Calendar.FEBRUARY, 1, 1, 1);

        // The six setType flags turn on only the year and month wheels, so the user never chooses
        // the day, hour or minute parts of the returned Date.
        TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the month of the chosen Date reaches time, which then drives both the label
                // and the new request.
                time = Utils.getMonthDateStr(date.getTime());
                tvTime.setText(time);
                mPresenter.getSettRecordList(time);


            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setTitleText("开团时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(0xFFE4007F)//确定按钮文字颜色
                .setCancelColor(Color.LTGRAY)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//年月日时分秒的单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .setRangDate(minTime, maxTime)
                .build();


        pickerView.show();

    }

    @Override
    public void settRecordList(SettRecordList settRecordList) {
        tvTotal.setText("结算 ￥"+settRecordList.getTotal().toPlainString());
        settlementDetailsAdapter.setNewData(settRecordList.getSettList());
        // The empty view is set only when the list is empty and no empty view is attached yet, so
        // it is added at most once. size() requires the list in the response to be non-null.
        if (settRecordList.getSettList().size()==0&&settlementDetailsAdapter.getEmptyView()==null){
            settlementDetailsAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(getActivity(),msg);
    }
}
