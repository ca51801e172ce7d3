/*
 * Shows the refund progress of one order. onInitView takes orderNo from the Intent and asks the
 * presenter for the refund record, which comes back through olderProgress. That method fills in
 * the amount, the dates, a description and the status line, and turns on one red marker chosen by
 * the refund status.
 */
package com.dralalix.juba.activity.older;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.contact.OlderProgressContact;
import com.dralalix.juba.activity.older.impl.OlderPrsPresenterImp;
import com.dralalix.juba.activity.older.model.OlderProgressModel;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Progress;
import com.dralalix.juba.utils.ToastUtils;
import com.dralalix.juba.utils.Utils;

public class RefundOlderProgress extends BaseActivity<OlderProgressModel, OlderPrsPresenterImp> implements OlderProgressContact.View{

    @BindView(R.id.tv_refundAmount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_red3)
    TextView tvRed3;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_red4)
    TextView tvRed4;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    // seven days in milliseconds
    private Long dateTime =DateUtils.WEEK_IN_MILLIS;
    private String orderNo;

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.progress));
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getOrderRefund(orderNo);
    }

    @Override
    public void olderProgress(Progress progress) {
        tvRefundAmount.setText(progress.getRefundAmount().toString());
        // refundTime must be a decimal string, or parseLong throws. The estimated arrival is the
        // refund time plus the week held in dateTime, so a refundTime of "1000" makes dateTime
        // 604801000.
        dateTime = Long.parseLong(progress.getRefundTime())+dateTime;
        tvTime.setText("预计"+Utils.longDateStr(dateTime)+"前到账");
        // All three step times show the same refund time.
        tvTime1.setText(Utils.longDateStr(Long.parseLong(progress.getRefundTime())));
        tvTime2.setText(Utils.longDateStr(Long.parseLong(progress.getRefundTime())));
        tvTime3.setText(Utils.longDateStr(Long.parseLong(progress.getRefundTime())));
        tvDesc.setText("您的退款申请已被支付宝/微信成功受理，退款将返还至您的微信/支付宝账户，预计到账日期"+Utils.longDateStr(dateTime)+"。如有疑问您可以凭交易号"+progress.getRefundNo()+"致电微信/支付宝客服查询到账情况。");
        // Status "1" lights the third marker and "2" lights the fourth, both with success text.
        // Status "3" lights the fourth marker with failure text. Any other value leaves both
        // markers as the layout set them and leaves the status text unchanged.
        switch (progress.getRefundStatus()){
            case "1":
                tvRed3.setVisibility(View.VISIBLE);
                tvStatus.setText("退款成功");
                break;
            case "2":
                tvRed4.setVisibility(View.VISIBLE);
                tvStatus.setText("退款成功");
                break;
            case "3":
                tvRed4.setVisibility(View.VISIBLE);
                tvStatus.setText("退款失败");
                break;
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this,msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_progress;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
