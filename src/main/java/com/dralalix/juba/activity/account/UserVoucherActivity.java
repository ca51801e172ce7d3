/*
 * Shows the current user's vouchers in a vertical list and, when opened for picking, returns the
 * tapped voucher. onInitView reads "type" (default 1) and "groupPurchaseId" (default 0), then asks
 * the presenter to load vouchers. The presenter answers through userVoucher or
 * showErrorWithStatus. userVoucher keeps the list and builds a fresh adapter on each call. With
 * type 1, taps do nothing; any other type sends the tapped voucher back as result code 2.
 */
package com.dralalix.juba.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.adapter.UserVoucherAdapter;
import com.dralalix.juba.activity.account.adapter.VoucherMultipleItem;
import com.dralalix.juba.activity.account.contact.UserVoucherContact;
import com.dralalix.juba.activity.account.impl.UserVoucherPresenterImp;
import com.dralalix.juba.activity.account.model.UserVoucherModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserVoucher;
import com.dralalix.juba.utils.ToastUtils;

import java.util.List;

public class UserVoucherActivity extends BaseActivity<UserVoucherModel, UserVoucherPresenterImp> implements UserVoucherContact.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private UserVoucherAdapter userVoucherAdapter;
    private View emptyView;
    /**
     * 1 means browse only; any other value lets a tap pick a voucher.
     */
    private int type;
    private int groupPurchaseId;
    private List<VoucherMultipleItem> list;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.user_voucher));
        type = getIntent().getIntExtra("type", 1);
        groupPurchaseId = getIntent().getIntExtra("groupPurchaseId", 0);
        // Inflated once with no parent; shown only when a loaded list is empty.
        emptyView = View.inflate(this, R.layout.voucher_null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getUserVoucher(User.getInstance().getId(),type,groupPurchaseId);
    }

    @Override
    public void userVoucher(List<VoucherMultipleItem> mList) {
        // Kept so onItemClick can index the same list the adapter displays, by the tapped
        // position.
        this.list=mList;
        userVoucherAdapter=new UserVoucherAdapter(mList);
        userVoucherAdapter.setOnItemClickListener(this);
        // The empty view is set before the adapter is attached, so an empty result shows
        // voucher_null instead of a blank list.
        if(mList.size()==0){
           userVoucherAdapter.setEmptyView(emptyView);
        }
        recyclerView.setAdapter(userVoucherAdapter);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uservoucher;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(type!=1){
            // The tapped position indexes the stored list, e.g. position 2 returns the third
            // voucher shown.
            UserVoucher.VouchersBean vouchersBean = list.get(position).getData();
            Intent intent=new Intent();
            intent.putExtra("vouchersBean",vouchersBean);
            // The voucher goes back under the "vouchersBean" extra with result code 2, then the
            // screen closes.
            setResult(2,intent);
            finish();
        }

    }
}
