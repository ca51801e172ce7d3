/*
 * Shows the accounts the current user follows as a paged RecyclerView, reusing the fans layout and
 * FansListAdapter with the "focus" type. Pages of 15 are loaded through the presenter and merged
 * into listBeans, which the adapter shares. Tapping a row opens that user's profile, while tapping
 * any other child view asks to confirm unfollowing, and a successful unfollow removes the row.
 * While that profile is showing, its events remove or rename the row at position.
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
import com.dralalix.juba.activity.account.fragment.adapter.FansListAdapter;
import com.dralalix.juba.activity.account.fragment.contact.RelationContact;
import com.dralalix.juba.activity.account.fragment.impl.RelationPresenterImp;
import com.dralalix.juba.activity.account.fragment.model.RelationModel;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.base.RelationList;
import com.dralalix.juba.dialog.QuickTipsDialog;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusFragment extends BaseFragment<RelationModel, RelationPresenterImp> implements RelationContact.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, QuickTipsDialog.ClickListenerInterface {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private FansListAdapter fansListAdapter;

    private List<RelationList.RelationListBean> listBeans = new ArrayList<>();
    private int pageNumber = 1;
    /**
     * 0 for the first page and 1 after any load-more request; it is never reset here, so every
     * later success is treated as an append.
     */
    private int LOADMORE = 0;

    /**
     * Index of the row last tapped; doConfirm, unFocusSuccess and refresh all use it.
     */
    private int position;
    /**
     * True while a profile opened from this tab is showing: its events concern this tab's row at position.
     */
    private boolean opened;
    private QuickTipsDialog quickTipsDialog;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    protected void lazyData() {
        // Requests page pageNumber, 1 at first, with 15 rows of the "focus" relation.
        mPresenter.relation(pageNumber, 15, "focus");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        fansListAdapter = new FansListAdapter("focus");
        // Uses the focus-specific empty layout while sharing the fans list layout and adapter.
        emptyView = View.inflate(getContext(), R.layout.focus_null, null);
        fansListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(fansListAdapter);
        fansListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void success(List<RelationList.RelationListBean> relationListBeans) {
        if (LOADMORE == 0) {
            listBeans.addAll(relationListBeans);
            // Passing listBeans itself makes adapter rows and listBeans one list, so later
            // removals from listBeans also remove adapter rows.
            fansListAdapter.setNewData(listBeans);
            if (listBeans.size() == 0) {
                if (fansListAdapter.getEmptyView() == null) {
                    fansListAdapter.setEmptyView(emptyView);
                }
            }
            // A first page too short to fill the screen turns load-more off.
            fansListAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // An empty later page ends paging; a non-empty one is appended and the footer is
            // reset.
            if (relationListBeans.size() == 0) {
                fansListAdapter.loadMoreEnd();
            } else {
                // the adapter shares listBeans, so addData appends to it as well
                fansListAdapter.addData(relationListBeans);
                fansListAdapter.loadMoreComplete();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        // Applied only while a profile opened from this tab is up, since only then does position
        // name that profile's row.
        if (event != null && opened) {
            if ("foucsstatus".equals(event.getMessage())) {
                // A content of "0" means the user is no longer followed, so the row leaves this
                // list; any other content leaves the row as it is.
                if ("0".equals(event.getContent())) {
                    listBeans.remove(position);
                    fansListAdapter.notifyDataSetChanged();
                }
            } else if ("remark_name".equals(event.getMessage())) {
                listBeans.get(position).setNickname(event.getContent());
                fansListAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Nothing to update: every row here is already followed, and this fragment never calls focus.
     */
    @Override
    public void focusSuccess() {

    }

    @Override
    public void unFocusSuccess() {
        // Removing from listBeans also removes the adapter row, because both hold the same list.
        // For example, unfollowing row 2 of 5 leaves 4 rows and shifts the later ones up.
        listBeans.remove(position);
        // When the last followed user is removed, the empty layout is attached once so the list is
        // not left blank.
        if (listBeans.size() == 0) {
            if (fansListAdapter.getEmptyView() == null) {
                fansListAdapter.setEmptyView(emptyView);
            }
        }
        fansListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.showToast(getActivity(),s);
        if (LOADMORE == 1) {
            fansListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        position = i;
        // Any child click other than cl_item is treated as an unfollow request and goes through
        // the confirmation dialog.
        if (view.getId() == R.id.cl_item) {
            opened = true;
            Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
            intent.putExtra("userId", listBeans.get(i).getUserId());
            startActivity(intent);
        } else {
            // The dialog is built once and reused; its confirm button calls doConfirm on this
            // fragment.
            if (quickTipsDialog == null) {
                quickTipsDialog = new QuickTipsDialog(mContext);
                quickTipsDialog.setMsgText("取消关注吗？");
                quickTipsDialog.setRightBtnText("确定");
                quickTipsDialog.setClicklistener(this);
            }
            quickTipsDialog.show();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears opened when this tab is back, so later events from other screens are ignored.
        opened = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onLoadMoreRequested() {
        LOADMORE = 1;
        // The first load-more asks for page 2, the next for page 3.
        pageNumber += 1;
        mPresenter.relation(pageNumber, 15, "focus");
    }

    @Override
    public void doConfirm() {
        // Unfollows the user in the row saved by onItemChildClick; unFocusSuccess then removes
        // that same row.
        mPresenter.unfocused(listBeans.get(position).getUserId());
        quickTipsDialog.dismiss();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
