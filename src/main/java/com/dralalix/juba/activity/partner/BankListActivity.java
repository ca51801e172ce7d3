/*
 * Shows the common bank list in a RecyclerView and hands the picked bank to whatever is subscribed
 * on the default EventBus. On start it asks the presenter for the current user's banks. The reply
 * arrives through banlList, which keeps the list and gives it to the adapter. A tap posts the bank
 * at that position and closes the screen, so the caller gets the choice as an event, not as an
 * activity result.
 */
package com.dralalix.juba.activity.partner;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.adpater.BankListAdapter;
import com.dralalix.juba.activity.partner.contact.BankListContact;
import com.dralalix.juba.activity.partner.impl.BankListPresenterImp;
import com.dralalix.juba.activity.partner.model.BankListModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Bank;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BankListActivity extends BaseActivity<BankListModel,BankListPresenterImp>implements BankListContact.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private BankListAdapter bankListAdapter;
    /**
     * This is the same list object given to the adapter, so onItemClick can index it directly by
     * adapter position.
     */
    private List<Bank.BankListBean> bankList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.bank_list));
        bankListAdapter=new BankListAdapter();
        // The activity itself handles item taps, through onItemClick below.
        bankListAdapter.setOnItemClickListener(this);
        recyclerview.setLayoutManager( new LinearLayoutManager(this));
        recyclerview.setAdapter(bankListAdapter);

        // The user id comes from the User singleton; the bank list arrives later through banlList.
        mPresenter.getCommonBank(User.getInstance().getId());
    }

    @Override
    public void banlList(Bank bank) {
        bankList = bank.getBankList();
        bankListAdapter.setNewData(bankList);
    }

    @Override
    public void showErrorWithStatus(String errorText) {
        ToastUtils.showToast(this,errorText);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Posts the Bank.BankListBean object itself. finish() follows at once, so only a
        // subscriber registered outside this screen receives the pick.
        EventBus.getDefault().post(bankList.get(position));
        finish();
    }
}
