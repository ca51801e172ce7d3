/*
 * Shows one user's posts as a paged list grouped by month. Each page handed to talkList is
 * appended to the shared myMultipleItems list. A month header row goes in wherever the year-month
 * changes, and posts with and without albums get different row types. Paging uses a cursor:
 * onLoadMoreRequested sends the id of the previous page's last post as lastId. The fragment
 * registers as the host PersonalCenterActivity's listener on attach and each time it becomes
 * visible. Between onInitView and onDestroy it listens on EventBus for like, comment-count and
 * delete events, which apply to the row last clicked.
 */
package com.dralalix.juba.activity.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.GraphTheoryDetails;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.account.adapter.MyMultipleItem;
import com.dralalix.juba.activity.account.adapter.PersonalAdapter;
import com.dralalix.juba.activity.account.fragment.contact.PersonalGraphContact;
import com.dralalix.juba.activity.account.fragment.impl.PersonalGraphPresenterImp;
import com.dralalix.juba.activity.account.fragment.model.PersonalGraphModel;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalGraphFragment extends BaseFragment<PersonalGraphModel, PersonalGraphPresenterImp> implements PersonalGraphContact.View, PersonalCenterActivity.PersonalCenterListener, BaseQuickAdapter.OnItemClickListener , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Read from the arguments in onInitView and sent to the presenter as a decimal string.
     */
    private int userId;
    private PersonalAdapter personalAdapter;
    /**
     * The page received most recently. onLoadMoreRequested takes its last post's id as the next
     * cursor, and talkList checks its size to decide whether paging has ended.
     */
    private TalkList lastTalkList;
    private View emptyView;
    /**
     * The one list the adapter shows. Pages are appended to it, and it is only cleared when a post
     * is deleted.
     */
    private List<MyMultipleItem> myMultipleItems=new ArrayList<>();
    /**
     * Paging cursor, null until onLoadMoreRequested first sets it, so the first lazyData request
     * goes out with a null cursor.
     */
    private String lastId;
    /**
     * True only until the first page arrives; decides which branch of talkList finishes the
     * adapter update.
     */
    private Boolean firstLoad=true;
    /**
     * Adapter position of the row last clicked; the EventBus handlers edit the row at this index.
     */
    private int position;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a PersonalCenterActivity, or this cast throws ClassCastException.
        PersonalCenterActivity mCenterActivity = (PersonalCenterActivity) context;
        if (null != mCenterActivity) {
            mCenterActivity.setPersonalCenterListener(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers again each time this page becomes visible, not only on attach.
        if (isVisibleToUser) {
            PersonalCenterActivity mCenterActivity = (PersonalCenterActivity) getActivity();
            if (null != mCenterActivity) {
                mCenterActivity.setPersonalCenterListener(this);
            }
        }
    }

    @Override
    protected void lazyData() {
        mPresenter.getTalkList(""+userId,lastId);
    }

    /**
     * userId travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static PersonalGraphFragment newInstance(int userId) {
        PersonalGraphFragment fragment = new PersonalGraphFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_graph;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed fragment.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
        }
        // Inflated once here; talkList attaches it the first time a page comes back empty.
        emptyView = View.inflate(getContext(),R.layout.data_null,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        personalAdapter = new PersonalAdapter(myMultipleItems);
        personalAdapter.setOnItemClickListener(this);
        personalAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(personalAdapter);
    }

    @Override
    public void talkList(TalkList talkList) {
        lastTalkList=talkList;
        // The getEmptyView check attaches the empty view only once, even if several empty pages
        // arrive.
        if (talkList.getTalkList().size()==0&&personalAdapter.getEmptyView()==null) {
            personalAdapter.setEmptyView(emptyView);
        }
        if (talkList.getTalkList().size()>0) {

            // A header dated from the page's first post goes before it when the list is empty or
            // the last row shown is from another month.
            int last = myMultipleItems.size() - 1;
            if (last < 0 || !Utils.timeStampFormat(talkList.getTalkList().get(0).getCreateTime(), "yyyy-MM").equals(Utils.timeStampFormat(myMultipleItems.get(last).getData().getCreateTime(), "yyyy-MM"))) {
                // The header row holds only the create time it is labelled with; its other fields
                // keep their defaults.
                TalkList.TalkListBean talkListBean =new  TalkList.TalkListBean();
                talkListBean.setCreateTime(talkList.getTalkList().get(0).getCreateTime());
                myMultipleItems.add(new MyMultipleItem(MyMultipleItem.HEAD_TYPE,talkListBean));
            }
            // Later posts are compared with the post before them on the same page. For example,
            // posts from months A, A, B give the rows item, item, header(B), item.
            for (int i=0;i<talkList.getTalkList().size();i++) {
                if (i>0) {
                    //与上一条同月则直接添加，否则先添加月份标题
                    if(Utils.timeStampFormat(talkList.getTalkList().get(i).getCreateTime(),"yyyy-MM").equals(Utils.timeStampFormat(talkList.getTalkList().get(i-1).getCreateTime(),"yyyy-MM"))){
                        // Posts with no albums become ITEM_TYPE_TWO rows, and posts with albums
                        // become ITEM_TYPE_ONE rows.
                        if (talkList.getTalkList().get(i).getAlbums().size()==0) {
                           myMultipleItems.add(new MyMultipleItem(MyMultipleItem.ITEM_TYPE_TWO,talkList.getTalkList().get(i)));
                        }else {
                            myMultipleItems.add(new MyMultipleItem(MyMultipleItem.ITEM_TYPE_ONE,talkList.getTalkList().get(i)));
                        }
                    }else {
                        TalkList.TalkListBean talkListBean =new  TalkList.TalkListBean();
                        talkListBean.setCreateTime(talkList.getTalkList().get(i).getCreateTime());
                        myMultipleItems.add(new MyMultipleItem(MyMultipleItem.HEAD_TYPE,talkListBean));
                        if (talkList.getTalkList().get(i).getAlbums().size()==0) {
                            myMultipleItems.add(new MyMultipleItem(MyMultipleItem.ITEM_TYPE_TWO,talkList.getTalkList().get(i)));
                        }else {
                            myMultipleItems.add(new MyMultipleItem(MyMultipleItem.ITEM_TYPE_ONE,talkList.getTalkList().get(i)));
                        }
                    }
                }else {
                    //第一条（有图片与无图片分别使用不同类型）
                    if (talkList.getTalkList().get(i).getAlbums().size()==0) {
                       myMultipleItems.add(new MyMultipleItem(MyMultipleItem.ITEM_TYPE_TWO,talkList.getTalkList().get(i)));
                    }else {
                       myMultipleItems.add(new MyMultipleItem(MyMultipleItem.ITEM_TYPE_ONE,talkList.getTalkList().get(i)));
                    }
                }
            }
        }
        if (firstLoad) {
            firstLoad=false;
            personalAdapter.setNewData(myMultipleItems);
            // On the first page, load-more is turned off if the rows do not fill the screen, so a
            // short list does not ask for a second page.
            personalAdapter.disableLoadMoreIfNotFullPage();
        }else {
            personalAdapter.setNewData(myMultipleItems);
            // The end of the data is only found when a further request returns zero posts; any
            // non-empty page just completes the load-more.
            if (lastTalkList.getTalkList().size()==0) {
                personalAdapter.loadMoreEnd();
            }else {
                personalAdapter.loadMoreComplete();
            }
        }
    }

    //EventBus刷新评论数、点赞状态及删除后的列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        if (event!=null) {
            if ("commentNum".equals(event.getMessage())) {
                // Uses the position from the last click, so the event must refer to that same row.
                MyMultipleItem item=myMultipleItems.get(position);
                // The event content must be a decimal integer, or parseInt throws
                // NumberFormatException.
                item.getData().setCommentNum(Integer.parseInt(event.getContent()));
                myMultipleItems.set(position,item);
                personalAdapter.setNewData(myMultipleItems);
            }else if ("deletegraph".equals(event.getMessage())) {
                // After a delete the list is rebuilt from the first page (empty cursor). firstLoad
                // stays false, so the result goes through the load-more branch.
                myMultipleItems.clear();
                mPresenter.getTalkList(""+userId,"");
            } else if ("linkstatus".equals(event.getMessage())) {
                MyMultipleItem item=myMultipleItems.get(position);
                // Each like event adds exactly one; the unlike branch below takes exactly one
                // away.
                item.getData().setLikeNum(item.getData().getLikeNum()+1);
                item.getData().setIsLike(true);
                myMultipleItems.set(position,item);
                personalAdapter.setNewData(myMultipleItems);
            } else if ("unlinkstatus".equals(event.getMessage())) {
                MyMultipleItem item=myMultipleItems.get(position);
                item.getData().setLikeNum(item.getData().getLikeNum()-1);
                item.getData().setIsLike(false);
                myMultipleItems.set(position,item);
                personalAdapter.setNewData(myMultipleItems);
            }
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Marks the load-more as failed, so the adapter can offer a retry instead of staying in
        // the loading state.
        personalAdapter.loadMoreFail();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position=position;
        // Header rows do not open anything; only post rows start the details screen.
        if (myMultipleItems.get(position).getItemType()==MyMultipleItem.ITEM_TYPE_ONE||myMultipleItems.get(position).getItemType()==MyMultipleItem.ITEM_TYPE_TWO) {
                Intent intent = new Intent(mContext, GraphTheoryDetails.class);
                // The whole row object goes into the Intent, so MyMultipleItem has to be
                // Serializable or Parcelable for this putExtra overload to compile.
                intent.putExtra("details", myMultipleItems.get(position));
            intent.putExtra("userId",userId);
                startActivity(intent);
        }

    }

        @Override
    public void onLoadMoreRequested() {
        // No request is sent after an empty page, because there is no last post to take a cursor
        // from.
        if (lastTalkList.getTalkList().size()>0) {
            lastId=lastTalkList.getTalkList().get(lastTalkList.getTalkList().size()-1).getId()+"";
            mPresenter.getTalkList(""+userId,lastId);
        }
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
