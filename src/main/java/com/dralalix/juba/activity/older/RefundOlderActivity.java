/*
 * Lists the user's refund orders and opens detail, progress or store screens from them. onInitView
 * sets up the list and asks the presenter for refund orders once. The answer arrives in olderInfo,
 * which stores it in older and feeds its order list to the adapter. Both click handlers read older
 * by adapter position, so they rely on older holding the same list the adapter shows.
 */
package com.dralalix.juba.activity.older;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.adapter.RefundOlderAdapter;
import com.dralalix.juba.activity.older.contact.RefundOlderContact;
import com.dralalix.juba.activity.older.impl.RefundOlderPresenterImp;
import com.dralalix.juba.activity.older.model.RefundOlderModel;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 退款订单
 */
public class RefundOlderActivity extends BaseActivity<RefundOlderModel, RefundOlderPresenterImp> implements RefundOlderContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RefundOlderAdapter refundOlderAdapter;
    /**
     * Shown in place of the list when a result has no orders. It is inflated once with no parent.
     */
    private View emptyView;
    private OrderInfo older;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_older;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.refund_older));

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        refundOlderAdapter = new RefundOlderAdapter();
        recyclerview.setAdapter(refundOlderAdapter);
        refundOlderAdapter.setOnItemClickListener(this);
        refundOlderAdapter.setOnItemChildClickListener(this);
        emptyView = View.inflate(this, R.layout.older_null, null);

        // This is the only request made in this class; nothing here loads further pages.
        mPresenter.getRefundOlder(UserInfo.getInstance().getUserInfo().getId(), 1, 20);
    }

    @Override
    public void olderInfo(OrderInfo orderInfo) {
        older = orderInfo;
        // setNewData replaces whatever the list showed before.
        refundOlderAdapter.setNewData(orderInfo.getOrderInfos());
        // The empty view is attached only the first time an empty result arrives. After that it
        // stays attached, so it is not set again.
        if (orderInfo.getOrderInfos().size() == 0 && refundOlderAdapter.getEmptyView() == null)
            refundOlderAdapter.setEmptyView(emptyView);
    }

    @Override
    public void showErrorWithStatus(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the status and order number so the detail screen can load the order itself.
        Intent intent = new Intent(this, RefundOlderDetails.class);
        intent.putExtra("orderStatus", older.getOrderInfos().get(position).getOrderStatus());
        intent.putExtra("orderNo", older.getOrderInfos().get(position).getOrderNo());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click other than bt_1 opens the store page for that order's storeNo.
        if (view.getId() == R.id.bt_1) {    //进度
            Intent intent = new Intent(this, RefundOlderProgress.class);
            intent.putExtra("orderNo", older.getOrderInfos().get(position).getOrderNo());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, StoreInfoActivity.class);
            intent.putExtra("storeNo", older.getOrderInfos().get(position).getStoreNo());
            startActivity(intent);
        }
    }
}
