/*
 * Shows the comments on one talk and lets the user post a new one. onInitView reads talkId and
 * commentNum from the intent, requests the first page of 20 comments and sets up the list;
 * talkCommentList replaces the adapter data with each response. Sending from the keyboard calls
 * talkComments. On success, commentsSuccess raises the local count, broadcasts it on EventBus and
 * reloads page 1, and flag makes that next list update scroll to the top.
 */
package com.dralalix.juba.activity.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.comment.adapter.CommentAdapter;
import com.dralalix.juba.activity.comment.contact.CommentContact;
import com.dralalix.juba.activity.comment.impl.CommentPresenterImp;
import com.dralalix.juba.activity.comment.model.CommentModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.CommentList;
import com.dralalix.juba.utils.StatusBarUtils;
import com.dralalix.juba.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends BaseActivity<CommentModel, CommentPresenterImp> implements CommentContact.View, TextView.OnEditorActionListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private CommentAdapter commentAdapter;
    private int id;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.et_put)
    EditText etPut;
    /**
     * It stays 1 in this class: commentsSuccess resets it before each reload and nothing
     * increments it, so only the first page of 20 is ever requested.
     */
    private int pageNumber=1;
    private  int commentNum;
    private View emptyView;
    /**
     * commentsSuccess sets it and talkCommentList clears it after scrolling, so only the reload
     * after a posted comment jumps to position 0.
     */
    private boolean flag=false;
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        StatusBarUtils.setWindowStatusBarColor(this,android.R.color.white);
        setStringTitle(getString(R.string.comment));
        // A missing extra leaves id at -1, and that value is still passed to getTalkCommentList
        // and talkComments.
        id = getIntent().getIntExtra("talkId", -1);
        commentNum=getIntent().getIntExtra("commentNum",0);
        tvLink.setText(String.valueOf(commentNum));
        etPut.setOnEditorActionListener(this);
        mPresenter.getTalkCommentList(id,pageNumber,20);
        // Inflated without a parent; it is attached to the adapter only when an empty list
        // arrives.
        emptyView=View.inflate(this,R.layout.comment_null,null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter=new CommentAdapter();
        recyclerview.setAdapter(commentAdapter);
    }

    @Override
    protected void initBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void talkCommentList(CommentList commentList) {
        commentAdapter.setNewData(commentList.getTalkList());
        // The getEmptyView check means setEmptyView runs at most once, on the first empty load;
        // later loads keep the same view.
        if (commentList.getTalkList().size()==0&&commentAdapter.getEmptyView()==null){
            commentAdapter.setEmptyView(emptyView);
        }
        if (flag){
            recyclerview.smoothScrollToPosition(0);
            flag=false;
        }
    }

    @Override
    public void commentsSuccess() {
        flag=true;
        etPut.setText("");
        // The count is kept locally. Starting from commentNum 5, a successful post shows 6 and
        // posts the string "6" under the key commentNum.
        commentNum++;
        tvLink.setText(String.valueOf(commentNum));
        // Reloading from page 1 replaces the list through talkCommentList, and the flag set above
        // makes that call scroll to position 0.
        pageNumber=1;
        //发送消息
        EventBus.getDefault().post(new MessageEvent("commentNum", commentNum+""));
        mPresenter.getTalkCommentList(id,pageNumber,20);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the IME send action and a hardware Enter key; returning false for any other
        // action leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
            // A hardware Enter comes as a key-down and a key-up: the down submits, the up is only consumed.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
               // Because of trim, input of only spaces counts as empty and shows the toast instead
               // of sending a request.
               String content=etPut.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                // The field is cleared only in commentsSuccess, so the typed text stays until the
                // post succeeds.
                mPresenter.talkComments(content,id);
            }else {
                ToastUtils.showToast(this,"评论内容不能为空！");
            }
            return true;
        }
        return false;
    }


}
