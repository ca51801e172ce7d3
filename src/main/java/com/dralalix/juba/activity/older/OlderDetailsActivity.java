/*
 * Shows one group-purchase order and offers the actions its status allows. onInitView reads the
 * status, order number, purchase id and an optional serialized order from the Intent, sets the
 * header text, colour and button labels for that status, then asks the presenter for the order
 * detail. The presenter answers through the View callbacks, which fill the views and cache the
 * detail that the store link, code, phone and share actions read. Both buttons dispatch on
 * orderStatus, which the cancel reply and an "evaluateStatus" EventBus event can change while the
 * screen is open. For status 1 a Handler ticks once a second as a countdown and closes the screen
 * when time runs out, and onDestroy undoes both the EventBus registration and the pending tick.
 */
package com.dralalix.juba.activity.older;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.contact.OlderDetailsContact;
import com.dralalix.juba.activity.older.fragment.adapter.OlderDetailsGroupBuyingAdapter;
import com.dralalix.juba.activity.older.fragment.adapter.OlderDetailsManAdapter;
import com.dralalix.juba.activity.older.impl.OlderDetailsPresenterImp;
import com.dralalix.juba.activity.older.model.OlderDetailsModel;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.Cause;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.bean.Report;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.OlderCodeDialog;
import com.dralalix.juba.dialog.PhoneDialog;
import com.dralalix.juba.dialog.ReportDialog;
import com.dralalix.juba.utils.DateUtil;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter's View contract, the class takes the refund reason chosen in ReportDialog
 * through reportSubmit and the call confirmation from PhoneDialog through ok.
 */
public class OlderDetailsActivity extends BaseActivity<OlderDetailsModel, OlderDetailsPresenterImp> implements OlderDetailsContact.View , ReportDialog.ReportOnClickListener ,PhoneDialog.PhotoClickListenerInterface {
    @BindView(R.id.tv_desc)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.bt_1)
    Button bt1;
    @BindView(R.id.bt_2)
    Button bt2;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.male_recyclerview)
    RecyclerView maleRecyclerview;
    private OlderDetailsManAdapter manAdapter;
    @BindView(R.id.famle_recyclerview)
    RecyclerView famleRecyclerview;
    @BindView(R.id.group_recyclerview)
    RecyclerView groupRecyclerview;

    private OlderDetailsManAdapter womanAdapter;
    @BindView(R.id.tv_dicountCount)
    TextView tvDicountCount;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_countDown)
    TextView tvCountDown;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Comes from the "orderStatus" extra, or -1 when it is absent. No switch case matches -1, so
     * the layout's default header stays and neither button does anything.
     */
    private int orderStatus;
    private String orderNo;//订单号
    @BindView(R.id.iv_code)
    ImageView ivCode;
    private OlderCodeDialog olderCodeDialog;
    private PhoneDialog  phoneDialog;
    private ReportDialog reportDialog;
    /**
     * Read from the "olderPay" extra. Only status 1 (expiry time and the hand-off to PayActivity)
     * and status 4 (order number for the evaluation screen) use it.
     */
    private OrderInfo.OrderInfosBean orderInfosBean;
    private   Handler handler = new Handler();
    /**
     * Seconds left before the unpaid order expires. update_thread counts it down.
     */
    private  Long leftTime ;
    /**
     * Cached presenter reply. It is also needed later by the share, store, code and phone actions
     * and by ok().
     */
    private OrderDetail detail;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.rl_group_info)
    RelativeLayout rlGroupInfo;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;
    /**
     * Only used to build the share links.
     */
    private String purchaseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_older_details;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.older_details));
        EventBus.getDefault().register(this);
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        orderNo = getIntent().getStringExtra("orderNo");
        purchaseId =  getIntent().getStringExtra("purchaseId");
        orderInfosBean = (OrderInfo.OrderInfosBean) getIntent().getSerializableExtra("olderPay");
        switch (orderStatus) {
            case 1:

                long nowTime = new Date().getTime();
                // Milliseconds are turned into whole seconds, and integer division drops the rest.
                // For example, an expiry 90,500 ms from now gives 90. If the expiry has already
                // passed, the value is zero or negative and the first tick closes the screen.
                leftTime = (orderInfosBean.getExpiryDate() - nowTime) /  1000;
                // The first tick runs one second from now and decrements before it displays, so 90
                // shows as 89 first.
                handler.postDelayed(update_thread, 1000);
                tvTitle.setText("快来一起玩");
                rlTitle.setBackgroundColor(getResources().getColor(R.color.verify_code));
                break;
            case 2:
                tvTitle.setText("等其他小哥哥小姐姐ing");
                rlTitle.setBackgroundColor(getResources().getColor(R.color.verify_code));
                bt1.setText("分享好友");
                bt2.setText("申请退款");
                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("组队成功咯\n请按约定时间到店参与party~");
                rlTitle.setBackgroundColor(getResources().getColor(R.color.green));
                bt1.setText("分享好友");
                bt2.setText("申请退款");
                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvTitle.setText("party结束啦\n玩的开心吗？赞美or吐槽一下下~");
                rlTitle.setBackgroundColor(getResources().getColor(R.color.orange));
                bt1.setText("去评价");
                bt2.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvTitle.setText("这一pa就到这\n是时候计划下一次玩耍啦~");
                rlTitle.setBackgroundColor(getResources().getColor(R.color.older_blue));
                bt2.setText("删除订单");
                bt1.setVisibility(View.GONE);
                ivPhone.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvTitle.setText("party已走远╥﹏╥");
                rlTitle.setBackgroundColor(getResources().getColor(R.color.red));
                bt2.setText("删除订单");
                bt1.setVisibility(View.GONE);
                break;
        }


        // Male and female participants are laid out in five-column grids. Nested scrolling is
        // turned off so the enclosing layout does the scrolling.
        maleRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        maleRecyclerview.setNestedScrollingEnabled(false);

        famleRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        famleRecyclerview.setNestedScrollingEnabled(false);

        groupRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        groupRecyclerview.setNestedScrollingEnabled(false);
        groupRecyclerview.setFocusableInTouchMode(false);
        groupRecyclerview.requestFocus();


        // One adapter class serves both grids. Each is filled separately by manGroupList and
        // womenGroupList.
        manAdapter = new OlderDetailsManAdapter();
        womanAdapter = new OlderDetailsManAdapter();


        maleRecyclerview.setAdapter(manAdapter);
        famleRecyclerview.setAdapter(womanAdapter);

        // detail stays null until orderDetail is called. The store link, code, phone and share
        // actions all read it, so they do nothing until that reply has arrived.
        mPresenter.getOrderDetail(User.getInstance().getId(),   orderStatus,   orderNo);

    }

    @Override
    public void orderDetail(OrderDetail orderDetail) {
         // Stored first, because the leader and refund checks below read the field rather than the
         // parameter.
         this.detail =orderDetail;
        tvStoreName.setText(orderDetail.getOrderInfo().getStoreName());
        Glide.with(this)
                .load(orderDetail.getOrderInfo().getGroupPurchaseImageUrl())
                .into(ivGroup);
        tvGroupName.setText(orderDetail.getOrderInfo().getGroupPurchaseTitle());
        // Shown as a range in the form "begin--end", using Utils.getDateStr for each end.
        tvTime.setText(Utils.getDateStr(orderDetail.getOrderInfo().getBeginTime()) + "--" + Utils.getDateStr(orderDetail.getOrderInfo().getEndTime()));
        tvPrice.setText("￥"+orderDetail.getOrderInfo().getPrice().toString());
        tvDicountCount.setText("-" + orderDetail.getOrderInfo().getDicountCount().toString());
        tvPayment.setText("总价 ￥" + orderDetail.getOrderInfo().getPayment());

        // The leader block stays hidden unless the detail reports a leader. A sex value of 1 picks
        // the male icon, and any other value picks the female one.
        if (detail.getHavaColonel()) {
            rlGroup.setVisibility(View.VISIBLE);
            rlGroupInfo.setVisibility(View.VISIBLE);
            if (1==orderDetail.getOrderInfo().getColonelUsersex()) {
                ivSex.setImageResource(R.mipmap.group_man);
            } else {
                ivSex.setImageResource(R.mipmap.group_women);
            }

            Glide.with(this)
                    .load(orderDetail.getOrderInfo().getColonelUserIcon())
                    .into(ivIcon);
            tvNickName.setText(orderDetail.getOrderInfo().getColonelUserName());
            tvFansNum.setText(orderDetail.getOrderInfo().getFansNum()+"");
        }

        tvOrderNo.setText(orderDetail.getOrderInfo().getOrderNo());
        tvCreateTime.setText(Utils.getDateStrTime(orderDetail.getOrderInfo().getCreateTime()));
        tvPayTime.setText(Utils.getDateStrTime(orderDetail.getOrderInfo().getPayTime()));
        tvRefund.setText(orderDetail.getOrderInfo().getGroupRefund());
        // Inserts two tabs after every complete run of four characters. For example, "12345678"
        // becomes "1234\t\t5678\t\t", and a short tail stays as is, so "123456" becomes
        // "1234\t\t56". The result is written back into the order info, so the code dialog later
        // shows the spaced form.
        orderDetail.getOrderInfo().setQrCode(orderDetail.getOrderInfo().getQrCode().replaceAll("(.{4})", "$1\t\t"));
        // 包厢房间号
        if (!TextUtils.isEmpty(orderDetail.getOrderInfo().getRoom())){
            rlRoom.setVisibility(View.VISIBLE);
            tvCode.setText(orderDetail.getOrderInfo().getRoom());
        }

        // For statuses 2 and 3 the refund button was labelled in onInitView. It is hidden here
        // when the order's refund flag is false.
        if ((orderStatus==2||orderStatus==3)&&!detail.getOrderInfo().getRefundFlag()) {
            bt2.setVisibility(View.GONE);
        }
        // A new adapter is built from the set-meal list on every reply instead of updating an
        // existing one.
        OlderDetailsGroupBuyingAdapter adapter = new OlderDetailsGroupBuyingAdapter(detail.getSetMealDetails());
        groupRecyclerview.setAdapter(adapter);
    }

    @Override
    public void manGroupList(List<OrderDetail.JoyUserInfosBean> list) {
        manAdapter.setNewData(list);
    }

    @Override
    public void womenGroupList(List<OrderDetail.JoyUserInfosBean> list) {
        womanAdapter.setNewData(list);
    }

    /**
     * Each refund reason becomes an unselected Report. The dialog is kept in reportDialog, so
     * later refund clicks show it again without fetching the reasons a second time.
     */
    @Override
    public void refundCause(Cause cause) {

        List<Report> list = new ArrayList<>();

        for(Cause.RefundCasuesBean bean :  cause.getRefundCasues()){
            list.add(new Report(bean.getContext(),false));
        }

        reportDialog = new ReportDialog(this, list);
        reportDialog.setTitle("退款原因");
        reportDialog.setClicklistener(this);
        reportDialog.show();
    }

    /**
     * Called after the refund request succeeds. It opens the result screen and closes this one.
     */
    @Override
    public void olderRefundSuccess() {
        startActivity(new Intent(this, RefundOlderResultActivity.class));
        finish();
    }

    /**
     * Cancelling moves the screen to status 6 in place, with the same header and buttons as case 6
     * in onInitView, but the phone icon is also hidden. The order number goes out with the
     * "cancleOrder" event for any subscriber.
     */
    @Override
    public void cancleOrderSuccess() {
        orderStatus = 6;
        // The order is no longer payable, so the countdown stops and won't close the screen.
        handler.removeCallbacks(update_thread);
        tvTitle.setText("party已走远╥﹏╥");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.red));
        bt2.setText("删除订单");
        bt1.setVisibility(View.GONE);
        ivPhone.setVisibility(View.GONE);
        EventBus.getDefault().post(new MessageEvent("cancleOrder", orderNo));
    }

    @Override
    public void deleteOrderSuccess() {
        // The event is posted before finish, so subscribers receive the deleted order number while
        // this screen is still alive.
        EventBus.getDefault().post(new MessageEvent("deleteOrder", orderNo));
        finish();
    }

    @Override
    public void showErrorWithStatus(String content) {
        ToastUtils.showToast(this,content);
    }

    @OnClick({R.id.iv_code, R.id.tv_storeName,R.id.iv_phone, R.id.bt_1, R.id.bt_2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_1:
                switch (orderStatus) {
                    // Status 1 hands the order to PayActivity. It then closes both this screen and
                    // OlderListActivity.
                    case 1:
                        intent = new Intent(this, PayActivity.class);
                        intent.putExtra("olderPay", orderInfosBean);
                        intent.putExtra("type","OlderFragment");
                        startActivity(intent);
                        finish();
                        ActivityManager.finishSingleActivityByClass(OlderListActivity.class);
                        break;
                    case 2:
                    case 3:
                        // Without the detail there is no store name or image to share, so the
                        // click does nothing. The share links are built from purchaseId.
                        if (detail == null) break;
                        //分享好友
                        OnekeyShare oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();

                        // title标题，微信、QQ和QQ空间等平台使用
                        oks.setTitle("喵部落");
                        // titleUrl QQ和QQ空间跳转链接
                        oks.setTitleUrl("http://share.example/joy?gid=" + purchaseId);
                        // text是分享文本，所有平台都需要这个字段
                        oks.setText(detail.getOrderInfo().getStoreName());
                        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
                        oks.setImageUrl(detail.getOrderInfo().getGroupPurchaseImageUrl());
                        // url在微信、Facebook等平台中使用的程序跳转链接
                        oks.setUrl("http://share.example/joy?gid=" + purchaseId);
                        // site是分享此内容的网站名称，仅在QQ空间使用
                        oks.setSite("喵部落");
                        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
                        oks.setSiteUrl("http://share.example/joy?gid=" + purchaseId);
                        // 启动分享GUI
                        oks.show(this);
                        break;
                    case 4:
                        // When the evaluation is done, refresh() receives "evaluateStatus" and
                        // switches this screen to status 5.
                        intent = new Intent(this, StayEvaluateActivity.class);
                        intent.putExtra("orderNo", orderInfosBean.getOrderNo());
                        startActivity(intent);

                        break;
                }
                break;
            case R.id.bt_2:
                // Status 1 cancels the order, statuses 2 and 3 start a refund, and statuses 5 and
                // 6 delete the order. Status 4 hid this button in onInitView, so it has no case
                // here.
                switch (orderStatus) {
                    case 1:
                        mPresenter.cancleOrder(UserInfo.getInstance().getUserInfo().getId(), orderNo);
                        break;
                    case 2:
                    case 3:
                        // The first refund click only fetches the reasons. refundCause then builds
                        // and shows the dialog, and later clicks reuse it.
                        if (reportDialog != null) {
                            reportDialog.show();
                        } else {
                            mPresenter.refundCause(UserInfo.getInstance().getUserInfo().getId());
                        }
                        break;
                    case 5:
                    case 6:
                        mPresenter.deleteOrder(UserInfo.getInstance().getUserInfo().getId(), orderNo);
                        break;
                }
                break;
            case R.id.tv_storeName:
                if (detail == null) break;
                intent = new Intent(this, StoreInfoActivity.class);
                intent.putExtra("storeNo", detail.getOrderInfo().getStoreNo());
                startActivity(intent);
                break;
            case R.id.iv_code:
                if (detail == null) break;
                // The dialog is created once with the spaced code from orderDetail and cannot be
                // dismissed by cancelling. Later clicks show the same instance.
                if (olderCodeDialog == null) {
                    olderCodeDialog = new OlderCodeDialog(this, detail.getOrderInfo().getQrCode());
                    olderCodeDialog.setCancelable(false);
                    olderCodeDialog.show();
                } else {
                    olderCodeDialog.show();
                }
                break;
            case R.id.iv_phone: //拨打电话
                if (detail == null) break;
                // The leader's mobile is captured when the dialog is first created. ok() later
                // dials the number from detail.
                if (phoneDialog == null) {
                    phoneDialog = new PhoneDialog(this);
                    phoneDialog.setClicklistener(this);
                    phoneDialog.setPhone(detail.getOrderInfo().getColonelUserMobile());
                }
                phoneDialog.show();

                break;
            default:
                break;
        }
    }



    /**
     * Runs on the main thread through handler. Each run reschedules itself one second later until
     * leftTime reaches zero.
     */
    Runnable   update_thread = new Runnable(){

        public void run() {
            //每隔1秒重绘TextView
            leftTime--;
            if(leftTime > 0) {
                tvCountDown.setText(DateUtil.formatToTimeStr(leftTime));
                handler.postDelayed(this, 1000);

            }
            else{
                //倒计时结束,去掉回调函数
                handler.removeCallbacks(update_thread);
                EventBus.getDefault().post(new MessageEvent("olderlist"));
                finish();
            }
        }
    };

    /**
     * Receives the reason picked in ReportDialog. A successful refund comes back through
     * olderRefundSuccess.
     */
    @Override
    public void reportSubmit(String reason) {
        mPresenter.orderRefund(UserInfo.getInstance().getUserInfo().getId(),orderNo,reason);
    }

    /**
     * Delivered on the main thread, because it changes views directly. Only the "evaluateStatus"
     * message is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        if (event!=null&&"evaluateStatus".equals(event.getMessage())) {
            // Status 5 as in onInitView, so bt_2 now deletes the order.
            orderStatus = 5;
            // Only the first line of the status-5 header is used here, and bt_2 is made visible
            // again because status 4 had hidden it.
            tvTitle.setText("这一pa就到这");
            rlTitle.setBackgroundColor(getResources().getColor(R.color.older_blue));
            bt2.setText("删除订单");
            bt2.setVisibility(View.VISIBLE);
            bt1.setVisibility(View.GONE);
        }
    }


    /**
     * Removing the pending tick stops a countdown from posting "olderlist" or calling finish after
     * the activity is destroyed. Unregistering here matches the registration in onInitView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        leftTime = 0l;
        handler.removeCallbacks(update_thread);
    }

    /**
     * phoneDialog and detail are both set by the time this runs, because the phone dialog is only
     * created after the detail has arrived.
     */
    @Override
    public void ok() {
        phoneDialog.dismiss();
        Utils.callPhone(detail.getOrderInfo().getColonelUserMobile(), this);
    }
}
