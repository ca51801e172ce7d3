/*
 * Lists the current user's released group items in a paged list and handles taps on them.
 * onInitView sets up the adapter and asks the presenter for the first page, using a null cursor
 * and the user's id. The presenter answers through releasedList, which feeds both groupListBeans
 * and the adapter. When the list is scrolled to its end, onLoadMoreRequested asks for the next
 * page, using the id of the last loaded item as the cursor. The click handlers use the adapter
 * position to read groupListBeans, then open a detail screen, open a store screen, start a repeat
 * publish, or show a share sheet.
 */
package com.dralalix.juba.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.GroupBuyingActivity;
import com.dralalix.juba.activity.partner.adpater.MyReleasedAdapter;
import com.dralalix.juba.activity.partner.contact.MyReleasedContact;
import com.dralalix.juba.activity.partner.impl.MyReleasedPresenterImp;
import com.dralalix.juba.activity.partner.model.MyReleasedModel;
import com.dralalix.juba.activity.release.HairCorpsActivity;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Again;
import com.dralalix.juba.bean.Released;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReleasedActivity extends BaseActivity<MyReleasedModel, MyReleasedPresenterImp> implements MyReleasedContact.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;


    /**
     * Holds every item received so far, across all pages. The click handlers read items from it by
     * adapter position, and its last item supplies the paging cursor.
     */
    private List<Released.GroupListBean> groupListBeans = new ArrayList<>();
    private MyReleasedAdapter myReleasedAdapter;
    /**
     * Stays null for the first request. onLoadMoreRequested then sets it to the last item's id as
     * a string.
     */
    private String lastId;
    private View emptyView;
    /**
     * Chooses in releasedList whether a response replaces the adapter data or is appended to it.
     * onLoadMoreRequested sets it to true, and nothing in this class sets it back to false.
     */
    private boolean loadingMore = false;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.released));
        emptyView = View.inflate(this, R.layout.group_list_null, null);
        myReleasedAdapter = new MyReleasedAdapter();
        myReleasedAdapter.setOnItemChildClickListener(this);
        myReleasedAdapter.setOnItemClickListener(this);
        myReleasedAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyReleasedActivity.this));
        recyclerView.setAdapter(myReleasedAdapter);
        mPresenter.getReleased(lastId, User.getInstance().getId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_released;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void releasedList(Released released) {
        groupListBeans.addAll(released.getGroupList());
        if (groupListBeans.size() == 0) {
            // The empty view is attached only once, and only when the accumulated list has no
            // items.
            if (myReleasedAdapter.getEmptyView() == null) {
                myReleasedAdapter.setEmptyView(emptyView);
            }
        }
        if (loadingMore) {
            myReleasedAdapter.addData(released.getGroupList());
            // An empty page ends paging with loadMoreEnd. A non-empty page calls loadMoreComplete,
            // so the next page can be requested. For example, a second page of 0 items ends
            // paging.
            if (released.getGroupList().size() == 0) {
                myReleasedAdapter.loadMoreEnd();
            } else {
                myReleasedAdapter.loadMoreComplete();
            }
        } else {
            myReleasedAdapter.setNewData(released.getGroupList());
            // The first page turns off load-more when it does not fill the screen.
            myReleasedAdapter.disableLoadMoreIfNotFullPage();
        }

    }

    @Override
    public void again(Again again) {
        Intent intent = new Intent(this, HairCorpsActivity.class);
        intent.putExtra("again", again);
        startActivity(intent);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
        // Marks any pending load-more as failed, so the user can retry from the list footer.
        myReleasedAdapter.loadMoreFail();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.bt_1) {
            // The presenter answers through again(), which opens HairCorpsActivity with the
            // returned Again object under the key "again".
            mPresenter.again(groupListBeans.get(position).getId());
        } else if (view.getId() == R.id.tv_name) {
            Intent intent = new Intent(MyReleasedActivity.this, StoreInfoActivity.class);
            intent.putExtra("storeNo", groupListBeans.get(position).getStoreNo());
            startActivity(intent);
        } else {


            // Any child view other than bt_1 and tv_name opens the share sheet. The sheet carries
            // the item's title and image URL, and its links are built from the item id.
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle("示例社区");
            oks.setTitleUrl("http://share.example/joy?gid=" + groupListBeans.get(position).getId());
            oks.setText(groupListBeans.get(position).getTitle());
            oks.setImageUrl(groupListBeans.get(position).getImageUrl());
            oks.setUrl("http://share.example/joy?gid=" + groupListBeans.get(position).getId());
            oks.setSite("示例社区");
            oks.setSiteUrl("http://share.example/joy?gid=" + groupListBeans.get(position).getId());
            oks.show(MyReleasedActivity.this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(MyReleasedActivity.this, GroupBuyingActivity.class);
        intent.putExtra("id", groupListBeans.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        loadingMore = true;
        // Assumes at least one item is loaded. For example, a last item with id 57 gives lastId
        // "57".
        lastId = groupListBeans.get(groupListBeans.size() - 1).getId() + "";
        mPresenter.getReleased(lastId, User.getInstance().getId());
    }
}
