/*
 * Shows the current account's fans as a paged RecyclerView and lets the user follow back or
 * unfollow each fan. lazyData loads page 1 with 15 rows, onLoadMoreRequested asks for the next
 * page, and success either seeds or appends to listBeans, which the adapter shares. Button clicks
 * and the confirm dialog call the presenter, whose callbacks update the row stored in position.
 * While a profile opened from a row is showing, EventBus messages update that same row's mutual
 * flag or nickname.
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

public class FansFragment extends BaseFragment<RelationModel, RelationPresenterImp> implements RelationContact.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, QuickTipsDialog.ClickListenerInterface {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private FansListAdapter fansListAdapter;

    private View emptyView;

    private List<RelationList.RelationListBean> listBeans = new ArrayList<>();

    /**
     * Index of the last row tapped. focusSuccess, unFocusSuccess, doConfirm and refresh all act on
     * this row, so it must be set by onItemChildClick before any of them run.
     */
    private int position;
    /**
     * True while a profile opened from this tab is showing: its events concern this tab's row at position.
     */
    private boolean opened;

    private QuickTipsDialog quickTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    /**
     * 0 until the first load-more request, then 1 for the rest of the fragment's life; success and
     * showErrorWithStatus use it to tell the first page from later ones.
     */
    private int LOADMORE = 0;

    /**
     * The first load-more asks for page 2, the next for page 3, and so on; the page size stays 15.
     */
    private int pageNumber = 1;

    @Override
    protected void lazyData() {
        mPresenter.relation(pageNumber, 15, "fans");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so refresh receives events from view
        // setup until the fragment is destroyed.
        EventBus.getDefault().register(this);
        fansListAdapter = new FansListAdapter("fans");
        emptyView = View.inflate(getContext(), R.layout.fans_null, null);
        // Binding the load-more listener to recyclerView lets the adapter call onLoadMoreRequested
        // when the list is scrolled to its end.
        fansListAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(fansListAdapter);
        fansListAdapter.setOnItemChildClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        // Events are ignored unless this tab opened the profile, since only then does position
        // point at that profile's row.
        if (event != null && opened) {
            if ("foucsstatus".equals(event.getMessage())) {
                // Any content other than "0", including null, marks the fan as followed back; for
                // example "1" sets mutual to true.
                if ("0".equals(event.getContent())) {
                    listBeans.get(position).setMutual(false);
                } else {
                    listBeans.get(position).setMutual(true);
                }
                fansListAdapter.notifyDataSetChanged();

            } else if ("remark_name".equals(event.getMessage())) {
                listBeans.get(position).setNickname(event.getContent());
                fansListAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void success(List<RelationList.RelationListBean> relationListBeans) {
        if (LOADMORE == 0) {
            listBeans.addAll(relationListBeans);
            // Passing listBeans itself, not a copy, keeps adapter rows and listBeans index-aligned
            // so position can address both.
            fansListAdapter.setNewData(listBeans);
            // With no rows, the empty layout is attached once; the null check keeps an already set
            // empty view.
            if (listBeans.size() == 0) {
                if (fansListAdapter.getEmptyView() == null) {
                    fansListAdapter.setEmptyView(emptyView);
                }
            }
            // If the first page does not fill the screen, load-more is turned off so a short list
            // never triggers onLoadMoreRequested.
            fansListAdapter.disableLoadMoreIfNotFullPage();
        } else {
            // An empty later page ends paging, so loadMoreEnd stops further requests.
            if (relationListBeans.size() == 0) {
                fansListAdapter.loadMoreEnd();
            } else {
                // the adapter shares listBeans, so addData appends to it as well
                fansListAdapter.addData(relationListBeans);
                fansListAdapter.loadMoreComplete();
            }
        }


    }

    @Override
    public void focusSuccess() {
        // Follow is only requested for a non-mutual fan, so on success the row at position becomes
        // mutual.
        listBeans.get(position).setMutual(true);
        fansListAdapter.notifyDataSetChanged();

    }

    @Override
    public void unFocusSuccess() {
        listBeans.get(position).setMutual(false);
        fansListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showErrorWithStatus(String s) {
        ToastUtils.showToast(getActivity(),s);
        // Only a failed load-more has a pending footer to reset; a failed first load or follow
        // request just shows the toast.
        if (LOADMORE == 1) {
            fansListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        position = i;
        // button4 toggles the follow state. A non-mutual fan is followed at once, while a mutual
        // one needs the confirmation dialog first.
        if (view.getId() == R.id.button4) {
            if (!listBeans.get(i).isMutual()) {
                mPresenter.focus(listBeans.get(i).getUserId());
            }else {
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
        }else if (view.getId() == R.id.cl_item) {
            // Set before starting the profile screen; onResume clears it when this fragment is
            // back, so only events sent while the profile is up are applied.
            opened = true;
            Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
            intent.putExtra("userId", listBeans.get(i).getUserId());
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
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
        pageNumber += 1;
        mPresenter.relation(pageNumber, 15, "fans");
    }

    @Override
    public void doConfirm() {
        // Unfollows the user in the row stored when the dialog was opened.
        mPresenter.unfocused(listBeans.get(position).getUserId());
        quickTipsDialog.dismiss();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
