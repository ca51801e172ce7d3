/*
 * Paged list of the user's point history. onInitView loads page 1 with 15 rows per page. Each time
 * the adapter's load-more footer is reached, onLoadMoreRequested advances page and asks for the
 * next one. integralDetail appends a non-empty page and re-arms loading, or marks the end when a
 * page comes back empty. showErrorWithStatus undoes the page advance so the failed page is asked
 * for again.
 */
package com.dralalix.juba.activity.Integral;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.Integral.adapter.IntegralDetailsAdapter;
import com.dralalix.juba.activity.Integral.contact.IntegralDetailsContact;
import com.dralalix.juba.activity.Integral.impl.IntegralDetailsPresenterImp;
import com.dralalix.juba.activity.Integral.model.IntegralDetailModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.IntegralDetailsBean;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralDetails extends BaseActivity<IntegralDetailModel, IntegralDetailsPresenterImp> implements IntegralDetailsContact.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * One-based page number: the last page that was requested, put back by one when that request fails.
     */
    private int page;
    private IntegralDetailsAdapter integralDetailsAdapter;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.integral_details));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        integralDetailsAdapter = new IntegralDetailsAdapter();
        integralDetailsAdapter.setOnLoadMoreListener(this, recyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        integralDetailsAdapter.disableLoadMoreIfNotFullPage();
        recyclerView.setAdapter(integralDetailsAdapter);
        page = 1;
        // Initial request; its reply goes through the same integralDetail path as later pages, so
        // it is appended to the empty adapter.
        mPresenter.getIntegralDetail(User.getInstance().getId() + "", page, 15);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_details;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void integralDetail(List<IntegralDetailsBean.DetailsBean> list) {
        // Only an empty page ends paging. A short but non-empty page still allows one more
        // request, which then comes back empty and calls loadMoreEnd.
        if (list.size() > 0) {
            integralDetailsAdapter.loadMoreComplete();
            integralDetailsAdapter.addData(list);
        } else {
            integralDetailsAdapter.loadMoreEnd();
        }

    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
        // Also takes the load-more footer out of its loading state; a retry asks for the failed page again.
        page--;
        // If the first request fails, page goes from 1 to 0, and the next onLoadMoreRequested
        // brings it back to 1.
        integralDetailsAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getIntegralDetail(User.getInstance().getId() + "", page, 15);
    }
}
