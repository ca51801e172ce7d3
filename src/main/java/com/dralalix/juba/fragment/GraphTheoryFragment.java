/*
 * Shows a paged list of posts fetched through the presenter with the shared location and the user
 * id. It reacts to the row buttons for comment, profile, follow, like and the more menu. Refresh
 * and load-more set refresh and lastId before asking for a page. talkList and showErrorWithStatus
 * then read refresh to decide whether to replace or append rows and which indicator to stop. Each
 * presenter success callback edits listBeans and hands it back to the adapter, and EventBus
 * messages from other screens keep comment counts, follow state, likes, remark names and deletions
 * in step.
 */
package com.dralalix.juba.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.account.PersonalCenterActivity;
import com.dralalix.juba.activity.comment.CommentActivity;
import com.dralalix.juba.activity.release.PublicationDiagramActivity;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.Report;
import com.dralalix.juba.bean.TalkList;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.dialog.ReportDialog;
import com.dralalix.juba.dialog.SelectDialog;
import com.dralalix.juba.fragment.adapter.GraphTheoryAdapter;
import com.dralalix.juba.fragment.contact.GraphTheoryContact;
import com.dralalix.juba.fragment.impl.GraphTheoryPresenterImp;
import com.dralalix.juba.fragment.model.GraphTheoryModel;
import com.dralalix.juba.helper.GlideSimpleLoader;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.widget.MessagePicturesLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed of posts. listBeans mirrors the adapter rows, and postion holds the row last touched by a
 * child click. Every later result callback, dialog action and EventBus event, except the like and
 * delete events that name their post, acts on listBeans at that index.
 */
public class GraphTheoryFragment extends BaseFragment<GraphTheoryModel, GraphTheoryPresenterImp>
        implements GraphTheoryContact.View, BaseQuickAdapter.OnItemClickListener,
        MessagePicturesLayout.Callback, BaseQuickAdapter.OnItemChildClickListener, View.OnKeyListener, SelectDialog.SelectClickListenerInterface, ReportDialog.ReportOnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.relativeLayout4)
    RelativeLayout mToolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout smartRefreshLayout;
    /**
     * Full-screen viewer for post images, opened from onThumbPictureClick and closed by the back
     * key in onKey.
     */
    private ImageWatcherHelper iwHelper;
    private GraphTheoryAdapter graphTheoryAdapter;//适配器
    private View emptyView;//空布局
    private List<TalkList.TalkListBean> listBeans = new ArrayList<>();
    /**
     * Paging cursor holding the id of the last post of the latest page, as a string; empty asks
     * for the first page. Only talkList advances it, and only when the page had rows, so an empty
     * page leaves load-more on the same cursor.
     */
    private String lastId = "";
    /**
     * Mode of the pending request: "onRefresh", "onLoadMore", or empty before any request.
     * talkList and showErrorWithStatus compare it by exact string.
     */
    private String refresh = "";
    /**
     * Both dialogs are built on first use and reused after that.
     */
    private SelectDialog selectDialog;
    private ReportDialog reportDialog;
    private int postion = 0;
    /**
     * Report reasons handed to ReportDialog; each starts unselected.
     */
    private List<Report> list = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it starts the refresh animation, which runs the
        // onRefresh listener and loads the first page.
        if (isVisibleToUser) {
            smartRefreshLayout.autoRefresh();
        }

    }
    /**
     * Reloads the first page: resets the cursor and the mode, so talkList replaces the rows.
     */
    public void refresh(){
        lastId = "";
        refresh = "onRefresh";
        // Latitude is read from getDimension, and the user id is sent in its string form.
        mPresenter.getTalkList(Location.getInstance().getDimension(), lastId,
                Location.getInstance().getLongitude(), User.getInstance().getId() + "");
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The root view must be focusable to get key events, so that back can close the image
        // viewer in onKey. It takes focus when the viewer opens.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(this);
        iwHelper = ImageWatcherHelper.with(mActivity, new GlideSimpleLoader());
        // Gets this fragment, which also implements MessagePicturesLayout.Callback, besides being
        // set as the click listener below.
        graphTheoryAdapter = new GraphTheoryAdapter(getActivity(), this);
        // Attached only after a first-page result with no posts. Its button opens the publish
        // screen.
        emptyView = View.inflate(getContext(), R.layout.fragment_graphtheory_null, null);
        Button put_graph = emptyView.findViewById(R.id.put_graph);
        put_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PublicationDiagramActivity.class));
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setAdapter(graphTheoryAdapter);
        graphTheoryAdapter.setOnItemClickListener(this);
        graphTheoryAdapter.setOnItemChildClickListener(this);
        // Both listeners send the same request and differ only in the cursor and the mode.
        // refresh() above repeats the onRefresh branch.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastId = "";
                refresh = "onRefresh";
                mPresenter.getTalkList(Location.getInstance().getDimension(), lastId,
                        Location.getInstance().getLongitude(), User.getInstance().getId() + "");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps lastId, so the request continues after the last post already shown.
                refresh = "onLoadMore";
                mPresenter.getTalkList(Location.getInstance().getDimension(), lastId,
                        Location.getInstance().getLongitude(), User.getInstance().getId() + "");
            }
        });
        // Reason labels listed in the report dialog, in this order.
        list.add(new Report("辱骂", false));
        list.add(new Report("色情骚扰", false));
        list.add(new Report("广告", false));
        list.add(new Report("违法行为", false));
        list.add(new Report("其他违规", false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_graphtheory;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void lazyData() {

    }

    /**
     * 更新列表
     *
     * @param mTalkList
     */
    @Override
    public void talkList(TalkList mTalkList) {
        // onLoadMore appends the page, any other mode replaces the rows. The adapter's data is
        // listBeans itself, so the rows and listBeans stay one list.
        List<TalkList.TalkListBean> list = mTalkList.getTalkList();
        if (!refresh.equals("onLoadMore")) {
            // The empty view is set once and stays attached; the adapter shows it only while there
            // are no rows.
            if (list.size() == 0 && graphTheoryAdapter.getEmptyView() == null) {
                /* 设置空布局 */
                graphTheoryAdapter.setEmptyView(emptyView);
            }
            listBeans.clear();
        }
        listBeans.addAll(list);
        graphTheoryAdapter.setNewData(listBeans);
        if (refresh.equals("onRefresh")) {
            smartRefreshLayout.finishRefresh();
        } else if (refresh.equals("onLoadMore")) {
            smartRefreshLayout.finishLoadMore();
        }
        // Example: a refresh returning 10 posts leaves lastId at the tenth post's id. A load-more
        // returning 5 then appends them for 15 rows and moves lastId to the fifteenth.
        if (list.size() > 0) {
            lastId = list.get(list.size() - 1).getId() + "";
        }
    }

    @Override
    public void focusSuccess() {
        //关注成功
        ToastUtils.showToast(mContext, "关注成功！");
        // Marks every post by the followed author, not only the tapped row, since one user can own
        // several rows.
        for (TalkList.TalkListBean bean : listBeans) {
            if (bean.getUserId() == listBeans.get(postion).getUserId()) {
                bean.setIsFocus(true);
            }
        }
        graphTheoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void linkSuccess(String num) {
        // The server's count is taken as given; parseInt throws if the string is not a whole
        // number.
        listBeans.get(postion).setLikeNum(Integer.parseInt(num));
        listBeans.get(postion).setIsLike(true);
        graphTheoryAdapter.setNewData(listBeans);
    }

    @Override
    public void unLikeSuccess() {
        // Unlike returns no count, so the local count drops by one.
        listBeans.get(postion).setLikeNum(listBeans.get(postion).getLikeNum() - 1);
        listBeans.get(postion).setIsLike(false);
        graphTheoryAdapter.setNewData(listBeans);
    }

    @Override
    public void shieldSuccess() {
        // Removes the row whose more menu started the shield; reportSuccess does the same for a
        // report.
        listBeans.remove(postion);
        graphTheoryAdapter.setNewData(listBeans);
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showToast(mActivity, "感谢您的积极举报，我们会郑重处理，对违规行为绝不姑息。");
        listBeans.remove(postion);
        graphTheoryAdapter.setNewData(listBeans);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(getActivity(), msg);
        // Stops whichever indicator the failed request started, so the layout does not stay in its
        // loading state.
        if (refresh.equals("onRefresh")) {
            smartRefreshLayout.finishRefresh();
        } else if (refresh.equals("onLoadMore")) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 内容图片点击事件回调
     */
    @Override
    public void onThumbPictureClick(ImageView thumbView, SparseArray<ImageView> imageArray, List<Uri> imageList) {
        iwHelper.show(thumbView, imageArray, imageList);
        rootView.requestFocus();
    }

    /**
     * 图谱列表点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 图谱列表各个子按钮点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
        this.postion = postion;
        // View ids not listed in the switch are ignored.
        switch (view.getId()) {
            case R.id.textView30:
                //评论
                Intent intent = new Intent(getActivity(), CommentActivity.class);
                intent.putExtra("talkId", listBeans.get(postion).getId());
                intent.putExtra("commentNum", listBeans.get(postion).getCommentNum());
                startActivity(intent);
                break;
            case R.id.iv_close:
                //更多
                if (selectDialog == null) {
                    // This fragment receives the dialog's shield and report choices.
                    selectDialog = new SelectDialog(mContext);
                    selectDialog.setClicklistener(this);
                }
                selectDialog.show();
                break;
            case R.id.button2:
                //关注
                mPresenter.focus(listBeans.get(postion).getUserId());
                break;
            case R.id.imageView3:
                //个人头像跳转
                Intent intent_personal = new Intent(getActivity(), PersonalCenterActivity.class);
                intent_personal.putExtra("userId", listBeans.get(postion).getUserId());
                startActivity(intent_personal);
                break;
            case R.id.textView29:
                //点赞
                if (listBeans.get(postion).isIsLike()) {
                    mPresenter.unLike(listBeans.get(postion).getId());
                } else {
                    mPresenter.like(listBeans.get(postion).getId());
                }
                break;
        }
    }

    /**
     * 评论完成刷新评论总数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCommentNum(MessageEvent messageEvent) {
        // commentNum, foucsstatus and remark_name apply to the row at postion, the last
        // child-clicked row; the like and delete events name their post. Messages are matched
        // by exact string.
        if (messageEvent != null) {
            if ("commentNum".equals(messageEvent.getMessage())) {
                // The content must parse as an integer. notifyItemChanged redraws only that row.
                listBeans.get(postion).setCommentNum(Integer.parseInt(messageEvent.getContent()));
                graphTheoryAdapter.notifyItemChanged(postion);
            } else if ("foucsstatus".equals(messageEvent.getMessage())) {
                // 个人中心关注事件同步
                for (TalkList.TalkListBean bean : listBeans) {
                    if (bean.getUserId() == listBeans.get(postion).getUserId()) {
                        // Content "1" means followed; any other value, null included, clears the
                        // follow mark for that author.
                        if ("1".equals(messageEvent.getContent())) {
                            bean.setIsFocus(true);
                        } else {
                            bean.setIsFocus(false);
                        }
                    }
                }
                graphTheoryAdapter.notifyDataSetChanged();
            } else if ("deletegraph".equals(messageEvent.getMessage())) {
                //发布删除图谱回调: the post details name the post by its id
                for (int i = 0; i < listBeans.size(); i++) {
                    if ((listBeans.get(i).getId() + "").equals(messageEvent.getContent())) {
                        // Removal shifts the later indices, so the loop stops right after the
                        // first match.
                        listBeans.remove(i);
                        graphTheoryAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
            } else if ("linkstatus".equals(messageEvent.getMessage()) || "unlinkstatus".equals(messageEvent.getMessage())) {
                //通知点赞/取消点赞事件, for the post with the id the details send
                boolean like = "linkstatus".equals(messageEvent.getMessage());
                for (int i = 0; i < listBeans.size(); i++) {
                    TalkList.TalkListBean bean = listBeans.get(i);
                    if ((bean.getId() + "").equals(messageEvent.getContent())) {
                        // Example: a post with 4 likes shows 5 after linkstatus and 4 again after
                        // unlinkstatus. Every row with that id changes.
                        bean.setLikeNum(bean.getLikeNum() + (like ? 1 : -1));
                        bean.setIsLike(like);
                        graphTheoryAdapter.notifyItemChanged(i);
                    }
                }
            } else if ("remark_name".equals(messageEvent.getMessage())) {
                // 备注名同步
                for (TalkList.TalkListBean bean : listBeans) {
                    // Renames every post by the same author as the last touched row.
                    if (bean.getUserId() == listBeans.get(postion).getUserId()) {
                        bean.setNickname(messageEvent.getContent());
                    }
                }
                graphTheoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of back is handled. It is consumed when the viewer closes an open
        // image; otherwise it passes on to the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (iwHelper.handleBackPressed()) {
                        return true;
                    } else {
                        return false;
                    }
            }
        }
        return false;
    }

    @Override
    public void shield() {
        // The menu closes first. shieldSuccess later removes the row at postion.
        selectDialog.dismiss();
        mPresenter.shield(listBeans.get(postion).getId() + "");
    }

    @Override
    public void report() {
        selectDialog.dismiss();
        if (reportDialog == null) {
            // Created once, with the reason list and with this fragment as the submit listener.
            reportDialog = new ReportDialog(mContext, list);
            reportDialog.setClicklistener(this);
        }
        reportDialog.show();

    }

    @Override
    public void reportSubmit(String reason) {
        reportDialog.dismiss();
        // Sends the reporter's id, the post author's id, the chosen reason and the post id as a
        // string.
        mPresenter.submitReport(User.getInstance().getId(), listBeans.get(postion).getUserId(), reason, listBeans.get(postion).getId() + "");
    }
}
