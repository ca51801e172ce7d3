/*
 * Shows the details of one group-buying offer and lets the user join it, or grab it as an order
 * when the Intent carries a commission. onInitView reads the offer id and the user's latest
 * coordinates and asks the presenter for the offer. The presenter answers through
 * groupPurchaseInfo, which fills the page, builds the member and notice adapters, and may start a
 * once-a-second countdown on the main-thread handler. Later callbacks (manGroupList,
 * womenGroupList, mealDetails, grabGroupSuccess) and the dialog listeners ok, doConfirm and
 * onAccess act on the fields that groupPurchaseInfo and the click handler set, so the offer must
 * arrive before they run.
 */
package com.dralalix.juba.activity.group;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.group.adapter.GroupNoticeAdapter;
import com.dralalix.juba.activity.group.adapter.ManAdapter;
import com.dralalix.juba.activity.group.contact.GroupBuyingContact;
import com.dralalix.juba.activity.group.impl.GroupBuyingPresenterImp;
import com.dralalix.juba.activity.group.model.GroupBuyingModel;
import com.dralalix.juba.activity.older.ConfirmOlderActivity;
import com.dralalix.juba.activity.older.PayActivity;
import com.dralalix.juba.activity.setting.RealNameActivity;
import com.dralalix.juba.activity.store.StoreInfoActivity;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.base.MessageEvent;
import com.dralalix.juba.bean.GroupPurchaseInfo;
import com.dralalix.juba.bean.GroupPurchaseInfo.GroupAlbumsBean;
import com.dralalix.juba.bean.GroupPurchaseInfo.JoyUserInfosBean;
import com.dralalix.juba.bean.Location;
import com.dralalix.juba.bean.MealDetails;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.dialog.GrabSheetDialog;
import com.dralalix.juba.dialog.GrabSheetStatusDialog;
import com.dralalix.juba.dialog.GroupBuyingDialog;
import com.dralalix.juba.dialog.PhoneDialog;
import com.dralalix.juba.dialog.QuickTipsDialog;
import com.dralalix.juba.helper.GlideImageLoader;
import com.dralalix.juba.utils.DateUtil;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;
import com.dralalix.juba.widget.CircleImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//拼团详情
public class GroupBuyingActivity extends BaseActivity<GroupBuyingModel, GroupBuyingPresenterImp> implements
        GroupBuyingContact.View,
        PhoneDialog.PhotoClickListenerInterface,
        QuickTipsDialog.ClickListenerInterface, GrabSheetDialog.GrabSheetListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_manNum)
    TextView tvManNum;

    @BindView(R.id.tv_womenNum)
    TextView tvWomenNum;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.male_recyclerview)
    RecyclerView maleRecyclerview;

    @BindView(R.id.famle_recyclerview)
    RecyclerView famleRecyclerview;

    @BindView(R.id.group_recyclerview)
    RecyclerView groupRecyclerview;

    @BindView(R.id.tv_grouprefund)
    TextView tvGrouprefund;

    @BindView(R.id.tv_man_marketPrice)
    TextView tvManMarketPrice;

    @BindView(R.id.tv_women_marketPrice)
    TextView tvWomenMarketPrice;

    @BindView(R.id.tv_womentPrice)
    TextView tvWomentPrice;

    @BindView(R.id.tv_manPrice)
    TextView tvManPrice;

    @BindView(R.id.ll_havaColonel)
    LinearLayout llHavaColonel;

    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;

    @BindView(R.id.iv_type)
    ImageView ivType;

    @BindView(R.id.iv_sheard)
    ImageView ivSheard;

    @BindView(R.id.iv_phone)
    ImageView iv_phone;

    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;

    @BindView(R.id.tv_mealname)
    TextView tvMealname;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.rl_havaColonel)
    RelativeLayout rlHavaColonel;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;

    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Offer id from the Intent extra "id", or 0 when absent; sent with the first info request and
     * reused by grabGroup in onAccess.
     */
    private int id;

    private ManAdapter manAdapter;
    private ManAdapter womanAdapter;

    private QuickTipsDialog quickTipsDialog;

    private PhoneDialog phoneDialog;

    private GroupBuyingDialog groupBuyingDialog;

    private GrabSheetDialog grabSheetDialog;

    private GrabSheetStatusDialog grabSheetStatusDialog;

    /**
     * A non-empty value switches the page into grab-order mode: the button reads as a grab action,
     * the date line shows this commission and no countdown starts, and rl_group opens
     * GrabSheetDialog instead of the join flow.
     */
    private String commission;

    /**
     * Filled only by the mealDetails callback, so non-null means the dialog already exists and a
     * second tap on rl_type reopens it without another request.
     */
    private List<MealDetails.SetMealDetailsBean> mealDetailsList;//拼团类型

    /**
     * Banner image URLs, appended from the offer's albums in groupPurchaseInfo.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Seconds left until the offer begins; set only when the user may order, then lowered by one
     * each tick of update_thread.
     */
    private Long leftTime;

    /**
     * Starts as an empty object and is replaced by the presenter's result; every click handler and
     * dialog callback reads the offer from here.
     */
    private GroupPurchaseInfo groupPurchaseInfo1 = new GroupPurchaseInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buying;
    }
    /**
     * Created on the main thread, so update_thread runs there and may touch views directly.
     */
    private Handler handler = new Handler();

    /**
     * Countdown tick: it lowers leftTime first and then tests it. With leftTime 90 the first tick,
     * one second after posting, shows 89. Once the value reaches 0 or below, for example when the
     * begin time has already passed, it shows the end text and stops posting itself.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            leftTime--;
            if(leftTime>0){
                String remianTime = DateUtil.formatLongToTimeStr(leftTime);
                tvDate.setText(remianTime);
                handler.postDelayed(this, 1000);
            }else {
                tvDate.setText("拼团结束");
                handler.removeCallbacks(update_thread);
            }
        }
    };
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Read before any layout work because both the button text and the later groupPurchaseInfo
        // branch depend on it.
        commission = getIntent().getStringExtra("commission");
        if( ! TextUtils.isEmpty(commission)){
            tvText.setText("立即抢单");
        }
        id = getIntent().getIntExtra("id",0);
        String longitude = Location.getInstance().getLongitude();
        String dimension = Location.getInstance().getDimension(); //最新经纬度
        // Starts the load; the page stays unfilled until the presenter calls groupPurchaseInfo
        // back.
        mPresenter.getGroupPurchaseInfo(User.getInstance().getId(),id,longitude,dimension);
        // 中划线
        tvManMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        tvWomenMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        // Five avatars per row for each gender's member grid.
        maleRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        maleRecyclerview.setNestedScrollingEnabled(false);
        famleRecyclerview.setLayoutManager(new GridLayoutManager(this, 5));
        famleRecyclerview.setNestedScrollingEnabled(false);
        groupRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        groupRecyclerview.setNestedScrollingEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initBar() {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .transparentStatusBar()
                .init();
    }

    @OnClick({R.id.rl_type,R.id.iv_phone,R.id.rl_address,R.id.rl_group,R.id.iv_sheard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // The first tap fetches the meal details, and mealDetails then creates and shows
                // the dialog; later taps only show it again.
                if( mealDetailsList != null){
                    groupBuyingDialog.show();
                }else {
                    mPresenter.getSetMealDetailInfo(User.getInstance().getId(),groupPurchaseInfo1.getGroupPurchase().getSetMealId());
                }
                break;
            case R.id.iv_phone:
                // The dialog is built once, so the phone number it holds is the one loaded when it
                // was first opened.
                if(phoneDialog == null){
                    phoneDialog = new PhoneDialog(this);
                    phoneDialog.setClicklistener(this);
                    phoneDialog.setPhone(groupPurchaseInfo1.getGroupPurchase().getMobile());
                }
                phoneDialog.show();
                break;
            case R.id.iv_sheard:
                // Every share link carries the offer id as its gid query value, and the offer
                // title is the share text.
                OnekeyShare oks = new OnekeyShare();
//关闭sso授权
                oks.disableSSOWhenAuthorize();
// title标题，微信、QQ和QQ空间等平台使用
                oks.setTitle("喵部落");
// titleUrl QQ和QQ空间跳转链接
                oks.setTitleUrl("http://share.tribe-share.example/joy?gid="+groupPurchaseInfo1.getGroupPurchase().getId());
// text是分享文本，所有平台都需要这个字段
                oks.setText(groupPurchaseInfo1.getGroupPurchase().getTitle());
                // Uses the first album image; without an album the share goes without an image.
                if (!groupPurchaseInfo1.getGroupAlbums().isEmpty()) {
                    oks.setImageUrl(groupPurchaseInfo1.getGroupAlbums().get(0).getImageUrl());
                }
                oks.setUrl("http://share.tribe-share.example/joy?gid="+groupPurchaseInfo1.getGroupPurchase().getId());
// site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite("喵部落");
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
                oks.setSiteUrl("http://share.tribe-share.example/joy?gid="+groupPurchaseInfo1.getGroupPurchase().getId());
// 启动分享GUI
                oks.show(this);
                break;
            case R.id.rl_address:
                Intent storeIntent = new Intent(this, StoreInfoActivity.class);
                storeIntent.putExtra("storeNo",groupPurchaseInfo1.getGroupPurchase().getStoreNo());
                storeIntent.putExtra("start",groupPurchaseInfo1.getGroupPurchase().getStar());
                startActivity(storeIntent);
                break;
            case R.id.rl_group:
                // In grab-order mode the tap only opens the grab confirmation; onAccess sends the
                // request.
                if( ! TextUtils.isEmpty(commission)){
                    grabSheetDialog = new GrabSheetDialog(this,this);
                    grabSheetDialog.show();
                }else {
                    // Status 2 allows joining, status 1 shows an under-review toast, and any other
                    // status prompts for real-name verification.
                    if(2 == UserInfo.getInstance().getUserInfo().getStatus()){
                        // Without a confirmed order the whole offer goes to ConfirmOlderActivity
                        // to create one; with one, that order goes straight to PayActivity, tagged
                        // with the source "ConfirmOlderActivity".
                        if(groupPurchaseInfo1.getConfirmOlder()==null){
                            Intent creatIntent = new Intent(this, ConfirmOlderActivity.class);
                            creatIntent.putExtra("PurchaseInfo",groupPurchaseInfo1);
                            startActivity(creatIntent);
                        }else {
                            Intent intent = new Intent(this, PayActivity.class);
                            intent.putExtra("olderPay",groupPurchaseInfo1.getConfirmOlder());
                            intent.putExtra("type","ConfirmOlderActivity");
                            startActivity(intent);
                        }
                    }else  if(1 == UserInfo.getInstance().getUserInfo().getStatus()){
                        ToastUtils.showToast(this, "资料审核中...");
                    } else  {
                        // Built once and reused; its confirm button leads to doConfirm.
                        if(quickTipsDialog == null){
                            quickTipsDialog = new QuickTipsDialog(this);
                            quickTipsDialog.setCanceledOnTouchOutside(false);
                            quickTipsDialog.setClicklistener(this);
                            quickTipsDialog.setMsgText("您还未实名认证！");
                            quickTipsDialog.setRightBtnText("去认证");
                        }
                        quickTipsDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void groupPurchaseInfo(GroupPurchaseInfo groupPurchaseInfo) {
        // Stored first so that clicks and dialog callbacks read the loaded offer.
        groupPurchaseInfo1 = groupPurchaseInfo;
        // Adds to urlList without clearing it, so each call appends this offer's album URLs after
        // any already there.
        for (GroupAlbumsBean item : groupPurchaseInfo.getGroupAlbums()){
            urlList.add(item.getImageUrl());
        }
        banner.setImageLoader(new GlideImageLoader()).setImages(urlList)
                .setBannerStyle(6)
                .setDelayTime(3000).start();
        if( groupPurchaseInfo.getGroupPurchase().getStoreType() == 1){ //店铺类型
            ivType.setImageResource(R.mipmap.ktv_maker);
        }else {
            ivType.setImageResource(R.mipmap.jiu_maker);
        }
        tvTitle.setText(groupPurchaseInfo.getGroupPurchase().getTitle());
        tvWomenNum.setText(groupPurchaseInfo.getGroupPurchase().getWomenNum()+"");
        tvManNum.setText(groupPurchaseInfo.getGroupPurchase().getManNum()+"");
        tvTime.setText("时间："+ Utils.getDateStr(groupPurchaseInfo.getGroupPurchase().getBeginTime())
                + "--" + Utils.getDateStr(groupPurchaseInfo.getGroupPurchase().getEndTime()));
        tvAddress.setText("地址："+ groupPurchaseInfo.getGroupPurchase().getStoreAddress());
        // The distance comes as an integer string in meters; a value that is not an integer makes
        // parseInt throw NumberFormatException.
        int distance = Integer.parseInt(groupPurchaseInfo.getDistance());
        if(distance > 1000){
            // Rounds to one decimal in kilometers: 2345 m gives 2345/100.0 = 23.45, which rounds
            // to 23 and then /10.0 gives 2.3. Exactly 1000 stays in the meter branch as "1000米".
            double info = ((double)(Math.round(distance/100.0)))/10.0;//保留一位小数的情况下四舍五入。
            tvDistance.setText(info+"千米");
        }else {
            tvDistance.setText(distance+"米");
        }
        tvMealname.setText("套餐："+ groupPurchaseInfo.getGroupPurchase().getSetMealName());
        // The leader block stays at its layout visibility unless the offer has a leader.
        if( groupPurchaseInfo.getHavaColonel() ){
            llHavaColonel.setVisibility(View.VISIBLE);
            rlHavaColonel.setVisibility(View.VISIBLE);
            if("1".equals(groupPurchaseInfo.getGroupPurchase().getSex())){
                ivSex.setImageResource(R.mipmap.group_man);
            }else {
                ivSex.setImageResource(R.mipmap.group_women);
            }
            Glide.with(this).load(groupPurchaseInfo.getGroupPurchase().getIcon()).into(ivIcon);
            tvNickname.setText(groupPurchaseInfo.getGroupPurchase().getNickname());
            tvFansNum.setText(groupPurchaseInfo.getGroupPurchase().getFansNum()+"");
        }
        tvGrouprefund.setText(groupPurchaseInfo.getGroupPurchase().getGroupRefund());
        tvManMarketPrice.setText("￥" + groupPurchaseInfo.getGroupPurchase().getMarketPrice().toString());
        tvWomenMarketPrice.setText("￥" + groupPurchaseInfo.getGroupPurchase().getMarketPrice().toString());
        tvWomentPrice.setText(groupPurchaseInfo.getGroupPurchase().getWomenPrice().toString());
        tvManPrice.setText(groupPurchaseInfo.getGroupPurchase().getManPrice().toString());
        // The join-mode state (phone button, disabled button or countdown) applies only without a
        // commission.
        if(TextUtils.isEmpty(commission)){
            if( groupPurchaseInfo.isJoin() ) {   //自己是否是拼团员
                iv_phone.setVisibility(View.VISIBLE);
            }
            // When ordering is not allowed the button is grayed and disabled, and tvDate shows the
            // server's remark instead of a countdown.
            if(!groupPurchaseInfo.isPermissionsOrder()){
                rlGroup.setBackgroundColor(getResources().getColor(R.color.gray));
                rlGroup.setEnabled(false);
                tvDate.setText(groupPurchaseInfo.getRemark());
            }else {
                Date now = new Date();
                // The begin time is in milliseconds, so dividing the difference from now by 1000
                // gives seconds. A start 90 000 ms away gives 90.
                leftTime = (groupPurchaseInfo.getGroupPurchase().getBeginTime() - now.getTime())/1000;
                // The first tick runs after one second and then keeps posting itself.
                handler.postDelayed(update_thread,1000);
            }
        }else {
            tvDate.setText("佣金 ￥:"+commission);
        }

        GroupNoticeAdapter noticeAdapter = new GroupNoticeAdapter(groupPurchaseInfo.getGroupPurchase().getGroupContexts());
        groupRecyclerview.setAdapter(noticeAdapter);
        // The member adapters are created here, so manGroupList and womenGroupList must come after
        // groupPurchaseInfo or their adapter fields are still null.
        manAdapter = new ManAdapter();
        womanAdapter = new ManAdapter();
        maleRecyclerview.setAdapter(manAdapter);
        famleRecyclerview.setAdapter(womanAdapter);

    }

    @Override
    public void manGroupList(List<JoyUserInfosBean> manGroupList) {
        // Replaces the male grid's data with the presenter's list.
        manAdapter.setNewData(manGroupList);
    }

    @Override
    public void womenGroupList(List<JoyUserInfosBean> womanGroupList) {
        womanAdapter.setNewData(womanGroupList);
    }

    @Override
    public void mealDetails(List<MealDetails.SetMealDetailsBean> mealDetailsList) {
        // Cached so that later rl_type taps reuse the same dialog.
        this.mealDetailsList = mealDetailsList;
        groupBuyingDialog = new GroupBuyingDialog(this,mealDetailsList);
        groupBuyingDialog.show();
    }

    @Override
    public void grabGroupSuccess(HashMap map) {
        // The button is disabled whatever the outcome, so a second grab cannot be sent from this
        // page.
        rlGroup.setBackgroundColor(getResources().getColor(R.color.gray));
        rlGroup.setEnabled(false);
        grabSheetStatusDialog = new GrabSheetStatusDialog(this);
        // The map must hold a Boolean under "grabSuccess" and a String under "desc"; only the
        // image and headline differ between the two branches.
        if((Boolean)map.get("grabSuccess")){
            grabSheetStatusDialog.setImage(R.mipmap.grab_access);
            grabSheetStatusDialog.setTextStatus("恭喜您，抢单成功！");
            grabSheetStatusDialog.seTexttDesc((String) map.get("desc"));
        }else {
            grabSheetStatusDialog.setImage(R.mipmap.grab_failed);
            grabSheetStatusDialog.setTextStatus("抱歉，抢单失败！");
            grabSheetStatusDialog.seTexttDesc((String) map.get("desc"));
        }
        grabSheetStatusDialog.show();
        // Tells EventBus subscribers that a grab attempt finished, in both outcomes.
        EventBus.getDefault().post(new MessageEvent("grabsheet"));
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing the count and removing the callbacks stops a pending tick from updating views
        // after destroy.
        leftTime = 0L;
        handler.removeCallbacks(update_thread);
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void ok() {
        // Called from the phone dialog's confirm, so phoneDialog was already built by the iv_phone
        // click.
        phoneDialog.dismiss();
        Utils.callPhone(groupPurchaseInfo1.getGroupPurchase().getMobile(),this);
    }

    @Override
    public void doConfirm() {
        quickTipsDialog.dismiss();
        startActivity(new Intent(this, RealNameActivity.class));
    }

    @Override
    public void onAccess() {
        grabSheetDialog.dismiss();
        // The grab result returns through grabGroupSuccess, or through showErrorWithStatus when it
        // fails.
        mPresenter.grabGroup(id);
    }

}
