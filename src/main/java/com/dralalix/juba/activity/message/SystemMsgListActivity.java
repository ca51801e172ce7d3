/*
 * Shows a paged list of system messages. It works like the comment and like lists but uses
 * SystemMsgPresenterImp, SystemMsgAdapter and MsgSystem replies with category "3". The first
 * request has an empty cursor and is sent from onInitView and on each new intent. Each later
 * request sends the id of the last item received. messageList uses the LOADMORE flag set just
 * before the request to replace or append the data.
 */
package com.dralalix.juba.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.message.adapter.SystemMsgAdapter;
import com.dralalix.juba.activity.message.contact.SystemMsgContact;
import com.dralalix.juba.activity.message.imp.SystemMsgPresenterImp;
import com.dralalix.juba.activity.message.model.SystemMsgModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.MsgSystem;
import com.dralalix.juba.utils.ToastUtils;

/**
 * activity
 */

public class SystemMsgListActivity extends BaseActivity<SystemMsgModel, SystemMsgPresenterImp> implements SystemMsgContact.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private SystemMsgAdapter systemMsgAdapter;
    /**
     * Holds the latest reply. messageList's parameter has the same name, so the assignment there
     * needs this.
     */
    private MsgSystem msgSystem;
    private int LOADMORE = 0; //是否是加载更多 0 不是 1 是
    private View emptyView;  //无数据图

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.system_message));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = View.inflate(this, R.layout.message_null, null);
        systemMsgAdapter = new SystemMsgAdapter();
        systemMsgAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(systemMsgAdapter);
        mPresenter.getSystemCategoryList("3", "");
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void messageList(MsgSystem msgSystem) {
        this.msgSystem = msgSystem;
        if (LOADMORE == 0) {
            // The generic message_null view is attached only when the first page is empty, and
            // only once.
            if (msgSystem.getList().size() == 0 && null == systemMsgAdapter.getEmptyView()) {
                systemMsgAdapter.setEmptyView(emptyView);
            }
            systemMsgAdapter.setNewData(msgSystem.getList());
            // Turns off load-more when the first page cannot fill the screen.
            systemMsgAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (msgSystem.getList().size() == 0) {
                // An empty further page means the end of the list, so paging stops; otherwise the
                // rows are appended and the footer is reset.
                systemMsgAdapter.loadMoreEnd();
            } else {
                systemMsgAdapter.addData(msgSystem.getList());
                systemMsgAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showErrorWithStatus(String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Starts over from the first page, so the reply replaces the rows shown.
        LOADMORE = 0;
        mPresenter.getSystemCategoryList("3", "");
    }

    @Override
    public void onLoadMoreRequested() {
        LOADMORE = 1;
        // For example, if the last page ended with id 8, the request is category "3" with cursor
        // "8".
        mPresenter.getSystemCategoryList("3", msgSystem.getList().get(msgSystem.getList().size() - 1).getId() + "");
    }


}
