/*
 * Shows a store's rating summary and a paged list of its comments. The first request passes an
 * empty cursor, and its response fills the header, the rating bar and the list. Each later request
 * passes the id of the last comment in storeEvaluate1's list, and its response is appended. The
 * LOADMORE flag tells storeComment and showErrorWithStatus which of the two kinds of response has
 * arrived.
 */
package com.dralalix.juba.activity.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.store.adapter.StoreEvaluateAdapter;
import com.dralalix.juba.activity.store.contact.StoreEvaluateContact;
import com.dralalix.juba.activity.store.impl.StoreEvaluatePresenterImp;
import com.dralalix.juba.activity.store.model.StoreEvaluateModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.StoreEvaluate;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.RatingBar;

public class StoreEvaluateActivity extends BaseActivity<StoreEvaluateModel, StoreEvaluatePresenterImp> implements StoreEvaluateContact.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String storeNo;
    private StoreEvaluateAdapter storeEvaluateAdapter;
    private StoreEvaluate storeEvaluate1;
    /**
     * Stays 0 until the first load-more request sets it to 1. Nothing sets it back, so every
     * response after that is treated as a page to append.
     */
    private int LOADMORE = 0;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_evaluate;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.evaluate));
        storeNo = getIntent().getStringExtra("storeNo");
        emptyView = View.inflate(this, R.layout.store_null, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        storeEvaluateAdapter = new StoreEvaluateAdapter();
        storeEvaluateAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(storeEvaluateAdapter);
        // An empty cursor asks for the first page of comments.
        mPresenter.getStoreComment(storeNo, "");
    }

    @Override
    public void storeComment(StoreEvaluate storeEvaluate) {
        if (LOADMORE == 0) {
            // This first response is kept because onLoadMoreRequested reads its comment list to
            // find the next cursor.
            this.storeEvaluate1 = storeEvaluate;
            tvStar.setText(storeEvaluate1.getStar() + "分");
            // The star value is turned into text and parsed back as a float for the rating bar;
            // for example 4.5 becomes "4.5" and then 4.5f.
            ratingBar.setStar(Float.parseFloat(String.valueOf(storeEvaluate1.getStar())));
            tvCount.setText(storeEvaluate1.getCount() + "次评价");
            // The empty view is installed only when the first page comes back with no comments.
            if (storeEvaluate.getComments().size() == 0) {
                storeEvaluateAdapter.setEmptyView(emptyView);
            }
            storeEvaluateAdapter.setNewData(storeEvaluate1.getComments());
            // If the first page does not fill the screen, load-more is switched off so no further
            // page is requested.
            storeEvaluateAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // An empty later page ends paging for good, while a non-empty one is appended and the
            // footer is reset so the next scroll can ask again.
            if (storeEvaluate.getComments().size() == 0) {
                storeEvaluateAdapter.loadMoreEnd();
            } else {
                storeEvaluateAdapter.addData(storeEvaluate.getComments());
                storeEvaluateAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
        // The footer is put into its failed state only during paging, because a failed first load
        // has no footer to reset.
        if (LOADMORE == 1) {
            storeEvaluateAdapter.loadMoreFail();
        }
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        LOADMORE = 1;
        // The cursor is the id of the last comment in storeEvaluate1's list.
        mPresenter.getStoreComment(storeNo, storeEvaluate1.getComments().get(storeEvaluate1.getComments().size() - 1).getId());
    }
}
