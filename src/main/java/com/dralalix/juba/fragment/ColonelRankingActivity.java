/*
 * Lists the colonel ranking for the city held by the Location singleton. onInitView sets the
 * title, attaches the adapter and then asks the presenter for data, in that order, so the adapter
 * already exists when clonelRanking() delivers the result. Errors come back through
 * showErrorWithStatus() and are shown as a toast.
 */
package com.dralalix.juba.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Colonels;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.fragment.adapter.ColonelRankingAdapter;
import com.dralalix.juba.fragment.contact.ColonelRankingContact;
import com.dralalix.juba.fragment.impl.ColonelRankingPresenterImp;
import com.dralalix.juba.fragment.model.ColonelRankingModel;
import com.dralalix.juba.utils.ToastUtils;

/**
 * 团长排行榜：按当前定位城市加载（getColonelRanking）。
 */
public class ColonelRankingActivity extends BaseActivity<ColonelRankingModel, ColonelRankingPresenterImp> implements ColonelRankingContact.View {

    /**
     * Assigned by ColonelRankingActivity_ViewBinding from R.id.recyclerview.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private ColonelRankingAdapter rankingAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_colonel_ranking;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("团长排行榜");
        rankingAdapter = new ColonelRankingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rankingAdapter);
        mPresenter.getColonelRanking(Location.getInstance().getCity());
    }

    @Override
    public void clonelRanking(Colonels data) {
        // A null response passes null to the adapter instead of calling getColonels() on it.
        rankingAdapter.setNewData(data == null ? null : data.getColonels());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
