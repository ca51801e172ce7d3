/*
 * Lists one user's activities on the personal center screen and opens the group buying screen for
 * a tapped row. The user id comes from the fragment arguments set by newInstance. lazyData fetches
 * the first page with the current location while lastId is still null, and onLoadMoreRequested
 * fetches the next page with the last loaded activity's id as lastId. listBeans keeps every loaded
 * activity in adapter order so taps map back to ids. When this tab becomes visible, it registers
 * itself with PersonalCenterActivity, which can then ask it for its RecyclerView.
 */
package com.dralalix.juba.activity.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.account.fragment.adapter.PersonalActivityAdapter;
import com.dralalix.juba.activity.account.fragment.contact.PersonalActivityContact;
import com.dralalix.juba.activity.account.fragment.impl.PersonalActivityPresenterImp;
import com.dralalix.juba.activity.account.fragment.model.PersonalActivityModel;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Activity;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivityFragment extends BaseFragment<PersonalActivityModel, PersonalActivityPresenterImp>
        implements PersonalActivityContact.View, PersonalCenterActivity.PersonalCenterListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private int userId;

    private View emptyView;

    private PersonalActivityAdapter personalActivityAdapter;

    /**
     * Null until the first load-more; afterwards it holds the last activity's id as text.
     */
    private String lastId;
    /**
     * False for the first page. It is set true by the first load-more and never cleared here, so
     * activityList appends every later page.
     */
    private boolean loadingMore = false;

    private List<Activity.ActivityListBean> listBeans = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the tab becoming visible registers, so the activity's listener follows whichever
        // tab was shown last.
        if (isVisibleToUser) {
            // The cast relies on this fragment being hosted by PersonalCenterActivity; getActivity
            // is null when the fragment is not attached, so that case is skipped.
            PersonalCenterActivity activity = (PersonalCenterActivity) getActivity();
            if (activity != null) {
                activity.setPersonalCenterListener(this);
            }
        }
    }


    @Override
    protected void lazyData() {
        mPresenter.getActivity(
                Location.getInstance().getLongitude(),
                Location.getInstance().getDimension(),
                lastId, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_graph;
    }

    /**
     * Storing userId in the arguments lets it survive the fragment being recreated; onInitView
     * reads it back.
     */
    public static PersonalActivityFragment newInstance(int userId) {
        PersonalActivityFragment fragment = new PersonalActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Without arguments, userId stays 0.
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
        }
        emptyView = View.inflate(getContext(), R.layout.data_null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        personalActivityAdapter = new PersonalActivityAdapter();
        personalActivityAdapter.setOnItemClickListener(this);
        personalActivityAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(personalActivityAdapter);
    }

    @Override
    public void activityList(Activity activity) {
        // listBeans collects every page in the same order as the adapter rows, so onItemClick can
        // find the tapped activity's id.
        listBeans.addAll(activity.getActivityList());
        // An empty page, whether first or later, attaches the empty layout once if none is set.
        if (activity.getActivityList().size() == 0) {
            if (personalActivityAdapter.getEmptyView() == null) {
                personalActivityAdapter.setEmptyView(emptyView);
            }
        }
        if (loadingMore) {
            personalActivityAdapter.addData(activity.getActivityList());
            // An empty later page ends paging; otherwise the footer is reset for the next request.
            if (activity.getActivityList().size() == 0) {
                personalActivityAdapter.loadMoreEnd();
            } else {
                personalActivityAdapter.loadMoreComplete();
            }
        } else {
            // The first page is handed to the adapter as its own list; listBeans separately holds
            // the same items.
            personalActivityAdapter.setNewData(activity.getActivityList());
            personalActivityAdapter.disableLoadMoreIfNotFullPage();
        }
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.showToast(mContext, s);
        // Every error resets the load-more footer, whether or not a load-more was pending.
        personalActivityAdapter.loadMoreFail();
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Intent intent = new Intent(mContext, GroupBuyingActivity.class);
        // i indexes both listBeans and the adapter, since both received the same pages in the same
        // order.
        intent.putExtra("id", listBeans.get(i).getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        loadingMore = true;
        // The last loaded activity's id becomes the cursor; for example, a last id of 57 sends
        // lastId "57".
        lastId = "" + listBeans.get(listBeans.size() - 1).getId();
        mPresenter.getActivity(
                Location.getInstance().getLongitude(),
                Location.getInstance().getDimension(),
                lastId, userId);
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
