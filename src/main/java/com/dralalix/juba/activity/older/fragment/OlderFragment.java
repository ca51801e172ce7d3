/*
 * Shows one tab of the user's orders, filtered by the status string passed to newInstance, as a
 * paged list. The presenter fetches pages of 15 rows, and olderInfo either replaces the shared
 * list (first load or refresh) or appends to it (load more). LOADMORE tells those two cases apart,
 * and pageNum tracks the last page kept. Row taps open the order details, and the row buttons act
 * on the order's status: pay, share, open details, evaluate, cancel, or delete after a confirm
 * dialog. The clicked row is kept in position for the cancel and delete replies, and EventBus
 * messages from other screens patch or reload the list.
 */
package com.dralalix.juba.activity.older.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.OlderDetailsActivity;
import com.dralalix.juba.activity.older.PayActivity;
import com.dralalix.juba.activity.older.StayEvaluateActivity;
import com.dralalix.juba.activity.older.contact.OlderContact;
import com.dralalix.juba.activity.older.fragment.adapter.OlderAdapter;
import com.dralalix.juba.activity.older.impl.OlderPresenterImp;
import com.dralalix.juba.activity.older.model.OlderModel;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.BaseFragment;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.QuickTipsDialog;
import com.dralalix.juba.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter view callbacks, it serves as the adapter's click, child-click and
 * load-more listener. It is also the delete dialog's confirm listener; these are wired in
 * onInitView and, for the dialog, lazily in onItemChildClick.
 */
public class OlderFragment extends BaseFragment<OlderModel, OlderPresenterImp>implements OlderContact.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, QuickTipsDialog.ClickListenerInterface {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The order rows. After setNewData the adapter holds this same list, so removals and status
     * changes made here show after notifyDataSetChanged.
     */
    private List<OrderInfo.OrderInfosBean> list = new ArrayList<>();
    private OlderAdapter olderAdapter;
    /**
     * Bundle key shared by newInstance, which writes it, and onInitView, which reads it.
     */
    private static final String KEY = "orderStatus";
    private String orderStatus;
    /**
     * Inflated once in onInitView and attached by the first olderInfo that replaces rows, so the
     * adapter shows it whenever the list is empty.
     */
    private View emptyView;
    /**
     * The last page loaded. It starts at 1 and is raised when a load-more page arrives, so a failed
     * page is asked for again.
     */
    private int pageNum = 1;
    /**
     * 0 means the first-load path and 1 means load-more. onLoadMoreRequested sets it and a refresh
     * clears it, and olderInfo and showErrorWithStatus branch on it.
     */
    private int LOADMORE = 0;
    /**
     * Row of the most recent item or child click. cancleOrderSuccess, deleteOrderSuccess and
     * doConfirm all act on whatever row this holds when they run.
     */
    private int position;
    /**
     * Created on the first delete click and reused for later ones.
     */
    private QuickTipsDialog quickTipsDialog;


    @Override
    protected void lazyData() {
        // Loads page pageNum (1 on a fresh fragment) with 15 rows; the reply arrives in olderInfo
        // or showErrorWithStatus.
        mPresenter.getOlder(User.getInstance().getId(), orderStatus, pageNum, 15);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Without arguments orderStatus stays null and is passed to the presenter as it is.
        if (getArguments() != null) {
            orderStatus = getArguments().getString(KEY);
        }
        // Registered here and unregistered in onDestroy, so refresh receives events only between
        // those two calls.
        EventBus.getDefault().register(this);
        emptyView = View.inflate(getContext(), R.layout.older_null, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        olderAdapter = new OlderAdapter();
        // Ties the load-more trigger to this RecyclerView; onLoadMoreRequested fires when the user
        // scrolls to the end of the list.
        olderAdapter.setOnLoadMoreListener(this, recyclerview);
        recyclerview.setAdapter(olderAdapter);
        olderAdapter.setOnItemClickListener(this);
        olderAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_older;
    }

    /**
     * 返回的fragment
     */
    public static OlderFragment newInstance(String status) {
        OlderFragment fragment = new OlderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 刷新我的订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        if (event != null) {
            // The other events name their order; each tab changes only its own row of that order.
            int row = -1;
            // If several rows share the order number, the last one wins; row stays -1 when none
            // matches.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getOrderNo().equals(event.getContent())) {
                    row = i;
                }
            }
            // Checked before row, so a reload happens even when the event's content matches no
            // order.
            if ("olderlist".equals(event.getMessage())) {
                // Starts over from page 1; olderInfo replaces the rows.
                pageNum = 1;
                LOADMORE = 0;
                mPresenter.getOlder(User.getInstance().getId(), orderStatus, pageNum, 15);
            } else if (row < 0) {
                return;
            } else if ("cancleOrder".equals(event.getMessage())) {
                // Marks the row with status 6, which the adapter draws with the delete button as
                // its only action.
                list.get(row).setOrderStatus(6);
                olderAdapter.notifyDataSetChanged();
            } else if ("deleteOrder".equals(event.getMessage())) {
                list.remove(row);
                olderAdapter.notifyDataSetChanged();
            } else if ("evaluateStatus".equals(event.getMessage())) {
                // Status 5 likewise leaves the delete button as the row's only action.
                list.get(row).setOrderStatus(5);
                olderAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * 返回的订单列表
     */
    @Override
    public void olderInfo(OrderInfo orderInfo) {
        // The first load (or a refresh) fills the shared list anew and then rebinds the adapter to
        // that same list.
        if (LOADMORE == 0) {
            list.clear();
            list.addAll(orderInfo.getOrderInfos());
            // Set only once; later replacements keep the same empty view.
            if (olderAdapter.getEmptyView() == null) {
                olderAdapter.setEmptyView(emptyView);
            }
            olderAdapter.setNewData(list);
            //判断不足以一页是是否禁用上拉
            olderAdapter.disableLoadMoreIfNotFullPage();

        } else {
            // An empty page ends load-more and leaves pageNum as it is.
            if (orderInfo.getOrderInfos().size() == 0) {
                // Tells the adapter there are no more pages, so it stops asking for them.
                olderAdapter.loadMoreEnd();
            } else {
                // Only a non-empty page advances pageNum. For example, after page 1, a filled page
                // 2 makes pageNum 2, and the next request asks for page 3.
                pageNum++;
                // list is the adapter's data, so addData also extends it
                olderAdapter.addData(orderInfo.getOrderInfos());
                olderAdapter.loadMoreComplete();

            }
        }


    }

    /**
     * 取消订单成功
     */
    @Override
    public void cancleOrderSuccess() {
        // Uses the row clicked last, then redraws. The cancleOrder event does the same thing by
        // order number.
        list.get(position).setOrderStatus(6);
        olderAdapter.notifyDataSetChanged();
    }

    /**
     * 删除订单成功
     */
    @Override
    public void deleteOrderSuccess() {
        // Removing shifts the later rows up, so position no longer names the deleted order
        // afterwards.
        list.remove(position);
        olderAdapter.notifyDataSetChanged();
    }

    /**
     * 失败提示
     */
    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Only a load-more failure resets the footer so the user can retry; a first-load failure
        // just shows the toast.
        if (LOADMORE == 1) {
            olderAdapter.loadMoreFail();
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * 我的订单详情页
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored so that the cancel and delete replies know which row to change.
        this.position = position;
        Intent intent = new Intent(getActivity(), OlderDetailsActivity.class);
        // The details screen receives the status, the order number, the group purchase id and the
        // whole row under olderPay.
        intent.putExtra("orderStatus", list.get(position).getOrderStatus());
        intent.putExtra("orderNo", list.get(position).getOrderNo());
        intent.putExtra("purchaseId", list.get(position).getGroupPurchaseId());
        intent.putExtra("olderPay", list.get(position));
        startActivity(intent);
    }

    /**
     * 根据不同状态设置不同的按钮操作
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored for cancleOrderSuccess, deleteOrderSuccess and doConfirm.
        this.position = position;
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_name://进入商家详情
                intent = new Intent(mContext, StoreInfoActivity.class);
                intent.putExtra("storeNo", list.get(position).getStoreNo());
                startActivity(intent);
                break;
            case R.id.bt_1:

                OnekeyShare oks;
                // What bt_1 does depends on the status, matching the label OlderAdapter gives it.
                switch (list.get(position).getOrderStatus()) {
                    case 1:
                        intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("olderPay", list.get(position));
                        intent.putExtra("type", "OlderFragment");
                        startActivity(intent);
                        // The hosting activity is closed once the pay screen starts, so this order
                        // list is not left behind it.
                        mActivity.finish();
                        break;
                    case 2://分享好友
                        // Builds a share dialog whose title and site name are fixed, whose text
                        // and image come from the row, and whose three links all carry the group
                        // purchase id.
                        oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        // 标题
                        oks.setTitle("喵部落");
                        // 标题链接
                        oks.setTitleUrl("http://links.sample.example/joy?gid=" + list.get(position).getGroupPurchaseId());
                        // 分享文本
                        oks.setText(list.get(position).getStoreName());
                        // 图片地址
                        oks.setImageUrl(list.get(position).getGroupPurchaseImageUrl());
                        //网页路径
                        oks.setUrl("http://links.sample.example/joy?gid=" + list.get(position).getGroupPurchaseId());
                        // 网站名称
                        oks.setSite("喵部落");
                        // 网站地址
                        oks.setSiteUrl("http://links.sample.example/joy?gid=" + list.get(position).getGroupPurchaseId());
                        // 启动分享GUI
                        oks.show(mContext);
                        break;
                    case 3://待使用，进入订单详情
                        intent = new Intent(getActivity(), OlderDetailsActivity.class);
                        intent.putExtra("orderStatus", list.get(position).getOrderStatus());
                        intent.putExtra("orderNo", list.get(position).getOrderNo());
                        intent.putExtra("purchaseId", list.get(position).getGroupPurchaseId());
                        intent.putExtra("olderPay", list.get(position));
                        startActivity(intent);
                        break;
                    case 4://进入评价页面
                        intent = new Intent(getActivity(), StayEvaluateActivity.class);
                        intent.putExtra("orderNo", list.get(position).getOrderNo());
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.bt_2:
                // bt_2 is shown only for statuses 1, 5 and 6, so other statuses do nothing here.
                switch (list.get(position).getOrderStatus()) {

                    case 1://取消订单
                        // The cancel request is sent with the UserInfo id, while list loading uses
                        // User. On success, cancleOrderSuccess marks the row.
                        mPresenter.cancleOrder(UserInfo.getInstance().getUserInfo().getId(), list.get(position).getOrderNo());
                        break;

                    case 5://已完成，删除订单
                    case 6://已取消，删除订单
                        // The dialog is built once. Confirm goes to doConfirm, and touching
                        // outside does not close it.
                        if (quickTipsDialog == null) {
                            quickTipsDialog = new QuickTipsDialog(mContext);
                            quickTipsDialog.setClicklistener(this);
                            quickTipsDialog.setCanceledOnTouchOutside(false);
                        }
                        quickTipsDialog.show();
                        break;
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Asks for the page after the last one loaded: after the first load, page 2.
        LOADMORE = 1;
        mPresenter.getOlder(User.getInstance().getId(), orderStatus, pageNum + 1, 15);
    }

    /**
     * 提示弹窗确认事件
     */
    @Override
    public void doConfirm() {
        // Deletes the row clicked last; deleteOrderSuccess removes it locally when the presenter
        // reports success.
        quickTipsDialog.dismiss();
        mPresenter.deleteOrder(UserInfo.getInstance().getUserInfo().getId(), list.get(position).getOrderNo());
    }
}
