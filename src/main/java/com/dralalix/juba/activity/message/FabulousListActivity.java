/*
 * Shows a paged list of like notifications, driven the same way as the comment list but with
 * category "2" and its own empty-state layout. The first request goes out with an empty cursor,
 * from onInitView and again on each new intent. Scrolling to the end sends the id of the last item
 * received. messageList reads LOADMORE to decide whether a reply replaces the adapter's data or is
 * appended to it.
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
import com.dralalix.juba.activity.message.adapter.MessageAdapter;
import com.dralalix.juba.activity.message.contact.MessageContact;
import com.dralalix.juba.activity.message.imp.MessageListPresenterImp;
import com.dralalix.juba.activity.message.model.MessageModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Message;
import com.dralalix.juba.utils.ToastUtils;

/**
 * activity
 */

public class FabulousListActivity extends BaseActivity<MessageModel, MessageListPresenterImp> implements MessageContact.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private MessageAdapter messageAdapter;
    /**
     * Only the latest reply is kept, and onLoadMoreRequested takes its cursor from it.
     */
    private Message message1;
    private int LOADMORE = 0; //是否是加载更多 0 不是 1 是
    private  View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.fabulous_message));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView =  View.inflate(this,R.layout.fabulous_message_null,null);
        messageAdapter = new MessageAdapter();
        messageAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(messageAdapter);
        mPresenter.getCategoryList("2", "");
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void messageList(Message message) {
        message1 = message;
        if (LOADMORE == 0) {
            // The like-specific empty view is set only for an empty first page, and never twice.
            if (message.getList().size() == 0&&null == messageAdapter.getEmptyView()) {
                messageAdapter.setEmptyView(emptyView);
            }
            messageAdapter.setNewData(message.getList());
            // Stops load-more from firing when the first page is too short to fill the screen.
            messageAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (message.getList().size() == 0) {
                // An empty appended page ends paging; a non-empty one is added and the loading
                // footer is cleared.
                messageAdapter.loadMoreEnd();
            } else {
                messageAdapter.addData(message.getList());
                messageAdapter.loadMoreComplete();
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
        // A new intent restarts from the first page, and the flag makes the reply replace the old
        // rows.
        LOADMORE = 0;
        mPresenter.getCategoryList("2", "");
    }

    @Override
    public void onLoadMoreRequested() {
        LOADMORE = 1;
        // For example, if the last page ended with id 17, the request is category "2" with cursor
        // "17".
        mPresenter.getCategoryList("2", message1.getList().get(message1.getList().size() - 1).getId() + "");
    }
}
