/*
 * Renders the home screen as three row types, and each row hosts its own nested RecyclerView: a
 * horizontal banner strip, a two-column group-purchase grid and a vertical business recommendation
 * list. Every bind builds a fresh layout manager and child adapter from the row's HomeData. The
 * child adapter of the type-three row is kept in a field so that refreshList can swap its contents
 * later.
 */
package com.dralalix.juba.fragment.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralalix.juba.R;
import com.dralalix.juba.bean.RecommendList;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {

    /**
     * Child adapter of the most recently bound type-three row; it stays null until such a row
     * binds.
     */
    private BusinessAdapter businessAdapter;

    public HomeAdapter(List<HomeMultipleItem> data) {
        super(data);

        // Maps each HomeMultipleItem type constant to the layout that is inflated for rows of that
        // type.
        addItemType(HomeMultipleItem.BANNER_TYPE, R.layout.item_home_banner);
        addItemType(HomeMultipleItem.ITEM_TYPE_TWO, R.layout.item_home_two);
        addItemType(HomeMultipleItem.ITEM_TYPE_THREE, R.layout.item_home_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        switch (helper.getItemViewType()) {
            case HomeMultipleItem.BANNER_TYPE:
                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                BannerAdapter bannerAdapter = new BannerAdapter(item.getData().getBannerList());
                recyclerView.setAdapter(bannerAdapter);
                break;
            case HomeMultipleItem.ITEM_TYPE_TWO:

                // A tap on rl_group or tv_ranking goes to the adapter's child-click listener.
                helper.addOnClickListener(R.id.rl_group, R.id.tv_ranking);

                RecyclerView recyclerView1 = helper.getView(R.id.recyclerview);
                recyclerView1.setFocusableInTouchMode(false);
                recyclerView1.requestFocus();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerView1.setLayoutManager(gridLayoutManager);
                GroupAdapter groupAdapter = new GroupAdapter(item.getData().getGroupPurchList());

                // The empty view is installed only when the group list has no entries, so an empty
                // response shows the home_group_null layout instead of a blank grid.
                View view1 = View.inflate(mContext, R.layout.home_group_null, null);

                if (item.getData().getGroupPurchList().size() == 0 && groupAdapter.getEmptyView() == null) {
                    groupAdapter.setEmptyView(view1);
                }

                recyclerView1.setAdapter(groupAdapter);
                break;
            case HomeMultipleItem.ITEM_TYPE_THREE:

                // Routes taps on iv_refresh to the adapter's child-click listener.
                helper.addOnClickListener(R.id.iv_refresh);

                RecyclerView recyclerView2 = helper.getView(R.id.recyclerview);
                recyclerView2.setFocusableInTouchMode(false);
                recyclerView2.requestFocus();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recyclerView2.setLayoutManager(linearLayoutManager);

                View view = View.inflate(mContext, R.layout.home_group_null, null);

                // Because this field is replaced on every bind, refreshList always targets the
                // adapter of the last bound row. A rebind also discards data set by refreshList
                // and reloads item.getData().getDataList().
                businessAdapter = new BusinessAdapter(item.getData().getDataList());

                if (item.getData().getDataList().size() == 0 && businessAdapter.getEmptyView() == null) {
                    businessAdapter.setEmptyView(view);
                }

                recyclerView2.setAdapter(businessAdapter);
                break;
        }
    }

    /**
     * Swaps the recommendation rows in place. A type-three row must have been bound first, because
     * businessAdapter is null before that.
     */
    public void refreshList(List<RecommendList.DataListBean> matchingList) {
        businessAdapter.setNewData(matchingList);
    }

}
