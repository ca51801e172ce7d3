/*
 * Flat list that acts like expandable rows: items holds meal rows and, right after an expanded
 * one, its detail rows, and the adapter renders items directly. A child click either posts the
 * chosen meal and closes, or toggles that meal's details. Details are fetched once per meal
 * through the presenter, which answers in mealDetails, and are kept as the row's sub items.
 * loadingItem ties a pending detail request to the row that asked for it.
 */
package com.dralalix.juba.activity.partner;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.partner.adpater.SelectSetMealAdapter;
import com.dralalix.juba.activity.partner.adpater.SetMeal2Item;
import com.dralalix.juba.activity.partner.adpater.SetMealItem;
import com.dralalix.juba.activity.partner.contact.SelectSetMealContact;
import com.dralalix.juba.activity.partner.impl.SelectSetMealPresenterImp;
import com.dralalix.juba.activity.partner.model.SelectSetMealModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.bean.SetMeal;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择套餐：列出门店（extra "storeNo"）的套餐；rl_meal 展开/收起套餐内容（首次展开时加载），
 * rl_next 把选中的 SetMeal.SetMealListBean 经 EventBus 交回 HairCorpsActivity 并关闭。
 */
public class SelectSetMealActivity extends BaseActivity<SelectSetMealModel, SelectSetMealPresenterImp>
        implements SelectSetMealContact.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private SelectSetMealAdapter setMealAdapter;
    /**
     * Shared with the adapter; every change is followed by setNewData or notifyDataSetChanged so
     * the list redraws.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    // 正在加载内容的套餐行
    private SetMealItem loadingItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_set_meal;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle("选择套餐");
        setMealAdapter = new SelectSetMealAdapter(items);
        setMealAdapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(setMealAdapter);
        mPresenter.getSetMealByStoreNo(getIntent().getStringExtra("storeNo"), User.getInstance().getId());
    }

    @Override
    public void success(SetMeal setMeal) {
        // Rebuilds from scratch, so earlier rows, including any shown detail rows, are dropped; a
        // null result or null meal list leaves it empty.
        items.clear();
        if (setMeal != null && setMeal.getSetMealList() != null) {
            for (SetMeal.SetMealListBean bean : setMeal.getSetMealList()) {
                items.add(new SetMealItem(bean));
            }
        }
        setMealAdapter.setNewData(items);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SetMealItem item = (SetMealItem) items.get(position);
        if (view.getId() == R.id.rl_next) {
            EventBus.getDefault().post(item.getSetMeal());
            finish();
        } else if (view.getId() == R.id.rl_meal) {
            if (item.isExpanded()) {
                // Detail rows sit directly after their meal, so this removes exactly them; for
                // example a meal at 2 with 3 details clears indices 3 to 5.
                items.subList(position + 1, position + 1 + item.getSubItems().size()).clear();
                item.setExpanded(false);
                setMealAdapter.notifyDataSetChanged();
            } else if (item.getSubItems() != null) {
                expand(item);
            } else {
                // Remembered so the reply, which carries no row, can be attached to this meal; a
                // second tap on another meal before the reply replaces it.
                loadingItem = item;
                mPresenter.getSetMealDetailInfo(User.getInstance().getId(), item.getSetMeal().getId());
            }
        }
    }

    @Override
    public void mealDetails(List<MealDetails.SetMealDetailsBean> details) {
        // The row is not expanded in this case.
        if (loadingItem == null || details == null || details.isEmpty()) {
            ToastUtils.showToast(this, "暂无套餐内容");
            return;
        }
        for (MealDetails.SetMealDetailsBean bean : details) {
            loadingItem.addSubItem(new SetMeal2Item(bean));
        }
        expand(loadingItem);
        loadingItem = null;
    }

    private void expand(SetMealItem item) {
        // indexOf finds the row's current position, which may differ from the tapped one if other
        // meals expanded or collapsed while the request was pending.
        items.addAll(items.indexOf(item) + 1, item.getSubItems());
        item.setExpanded(true);
        setMealAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }
}
