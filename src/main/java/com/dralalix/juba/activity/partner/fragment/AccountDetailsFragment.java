/*
 * Shows account entries between a begin date and an end date, each picked from a calendar dialog.
 * Both dates start at the day before now, and lazyData sends the first request with them. Each
 * confirmed dialog sends another request with the current pair. The presenter answers through
 * inAccListSuccess, which writes the total, replaces the adapter's rows and attaches an empty view
 * when no rows come back. One listener serves both dialogs, so timeType, set on each click,
 * decides which date a confirmation changes.
 */
package com.dralalix.juba.activity.partner.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.adpater.AccountDetailsAdapter;
import com.dralalix.juba.activity.partner.contact.AccountDetailsContact;
import com.dralalix.juba.activity.partner.impl.AccountDetailsPresenterImp;
import com.dralalix.juba.activity.partner.model.AccountDetailsModel;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.InAccList;
import com.dralalix.juba.dialog.CalendarViewDialog;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

import java.util.Date;

public class AccountDetailsFragment extends BaseFragment<AccountDetailsModel, AccountDetailsPresenterImp>
        implements CalendarViewDialog.OnClickListenerInterface, AccountDetailsContact.View {
    @BindView(R.id.tv_beginTime)
    TextView tvBeginTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private CalendarViewDialog beginTimeDialog;
    private AccountDetailsAdapter accountDetailsAdapter;
    /**
     * Kept as strings from Utils.getTimeDateStr or from the dialog, and passed to the presenter
     * unchanged.
     */
    private String beginDate;
    private String endDate;
    /**
     * 0 after the begin label is tapped and 1 after the end label; doConfirm reads it to choose
     * which date, label and dialog to update.
     */
    private int timeType;
    /**
     * Null on the first lazyData request, then reset to an empty string before each request that a
     * date change triggers.
     */
    private String lastId;
    private CalendarViewDialog endTimeDialog;
    private View emptyView;

    @Override
    protected void lazyData() {
        mPresenter.getInAccList(beginDate, endDate,lastId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_details;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // 1000 * 60 * 60 * 24 is 86,400,000 ms, which is one day, so both dates start as the day
        // before now. The product fits easily in an int, which tops out at 2,147,483,647.
        beginDate = Utils.getTimeDateStr(new Date().getTime() - 1000 * 60 * 60 * 24);
        endDate = beginDate;
        tvBeginTime.setText(beginDate);
        tvEndTime.setText(endDate);
        tvBeginTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvEndTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Inflated once here, and handed to the adapter only when an empty result arrives.
        emptyView = View.inflate(getActivity(), R.layout.group_list_null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountDetailsAdapter = new AccountDetailsAdapter();
        recyclerView.setAdapter(accountDetailsAdapter);


    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @OnClick({R.id.tv_beginTime, R.id.tv_endTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_beginTime:
                timeType = 0;
                // Each dialog is created on first use and then reused, with this fragment as its
                // confirm listener.
                if (beginTimeDialog == null) {
                    beginTimeDialog = new CalendarViewDialog(getActivity());
                    beginTimeDialog.setClicklistener(this);
                }
                beginTimeDialog.show();
                break;
            case R.id.tv_endTime:
                timeType = 1;
                if (endTimeDialog == null) {
                    endTimeDialog = new CalendarViewDialog(getActivity());
                    endTimeDialog.setClicklistener(this);

                }
                endTimeDialog.show();
                break;
        }

    }

    @Override
    public void doConfirm(String time) {
        // Clears lastId so a request for a new range never carries an id from the previous range,
        // whichever date changed.
        lastId="";
        if (timeType == 0) {
            // An empty time from the dialog keeps the old date: the label is rewritten with it and
            // the request still goes out.
            if (TextUtils.isEmpty(time)){
                tvBeginTime.setText(beginDate);
            }else {
                beginDate = time;
                tvBeginTime.setText(time);
            }
            beginTimeDialog.dismiss();

        } else {
            if (TextUtils.isEmpty(time)){
                tvEndTime.setText(endDate);
            }else {
                endDate = time;
                tvEndTime.setText(time);
            }
            endTimeDialog.dismiss();
        }

        mPresenter.getInAccList(beginDate, endDate,lastId);

    }

    @Override
    public void inAccListSuccess(InAccList inAccList) {
        tvTotal.setText("入账 ￥"+inAccList.getTotal().toPlainString());
        accountDetailsAdapter.setNewData(inAccList.getInAccList());
        // The getEmptyView check attaches the empty view only once, even if later results are also
        // empty. size() is called directly, so the list in the response must not be null.
        if (inAccList.getInAccList().size()==0&&accountDetailsAdapter.getEmptyView()==null){
            accountDetailsAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(getActivity(),msg);
    }
}
