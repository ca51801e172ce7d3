/*
 * Shows the details of a refunded order. onInitView reads orderStatus and orderNo from the
 * launching Intent and sets the status text at once. It then asks the presenter for the order
 * detail, and the reply arrives through orderDetail, which fills the bound views. The orderNo
 * field is kept so that the progress button can pass the same order on to RefundOlderProgress.
 */
package com.dralalix.juba.activity.older;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.contact.RefundOlderDetailsContact;
import com.dralalix.juba.activity.older.impl.RefundOlderDetailsPresenterImp;
import com.dralalix.juba.activity.older.model.RefundOlderDetailsModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.OrderDetail;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

public class RefundOlderDetails extends BaseActivity<RefundOlderDetailsModel, RefundOlderDetailsPresenterImp> implements RefundOlderDetailsContact.View {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_dicountCount)
    TextView tvDicountCount;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    /**
     * Read from the "orderStatus" extra; it is -1 when the extra is absent.
     */
    private int orderStatus;
    private String orderNo;


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.older_details));
        orderStatus = getIntent().getIntExtra("orderStatus",-1);
        orderNo = getIntent().getStringExtra("orderNo");
        // Only status 1 gets the in-progress text with the one-to-seven-workday estimate. Every
        // other value, including the -1 default for a missing extra, shows the success text.
        if(orderStatus ==1){
            tvDesc.setText("退款中\n预计1~7个工作日退款至原账户");
        }else{
            tvDesc.setText("退款成功");
        }
        // The view fields are filled later by orderDetail, once the presenter replies. The user id
        // comes from the shared UserInfo singleton.
        mPresenter.getOrderDetail(UserInfo.getInstance().getUserInfo().getId(),orderNo);
    }

    /**
     * Called with the presenter's result. Every field is read through getOrderInfo, so that object
     * must be present.
     */
    @Override
    public void orderDetail(OrderDetail orderDetail) {
        tvStoreName.setText(orderDetail.getOrderInfo().getStoreName());
        Glide.with(this).load(orderDetail.getOrderInfo().getGroupPurchaseImageUrl()).into(ivGroup);
        tvGroupName.setText(orderDetail.getOrderInfo().getGroupPurchaseTitle());
        // Shows the validity period as two dates joined by "--", both formatted by
        // Utils.getDateStr.
        tvTime.setText(Utils.getDateStr(orderDetail.getOrderInfo().getBeginTime())+"--"+Utils.getDateStr(orderDetail.getOrderInfo().getEndTime()));
        tvPrice.setText("￥"+orderDetail.getOrderInfo().getPrice().toString());
        // The discount is shown with a leading minus sign, so a discount of 5 appears as "-5".
        tvDicountCount.setText("-"+orderDetail.getOrderInfo().getDicountCount().toString());
        tvPayment.setText("￥"+orderDetail.getOrderInfo().getPayment());
        tvOrderNo.setText(orderDetail.getOrderInfo().getOrderNo());
        tvCreateTime.setText(Utils.getDateStrTime(orderDetail.getOrderInfo().getCreateTime()));
        tvPayTime.setText(Utils.getDateStrTime(orderDetail.getOrderInfo().getPayTime()));

    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundolder_details;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Opens the refund progress screen for the same orderNo that this screen received.
     */
    @OnClick(R.id.bt_1)
    public void onViewClicked() {
        Intent intent=new Intent(this,RefundOlderProgress.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
    }
}
