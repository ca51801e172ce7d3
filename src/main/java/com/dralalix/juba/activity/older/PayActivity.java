/*
 * Pays for one order. It shows the amount and a countdown to the payment deadline, lets the user
 * pick WeChat Pay or Alipay, and asks the presenter to confirm payment with the chosen channel.
 * The "type" extra selects the source object under "olderPay": a ConfirmOlder when it equals
 * "ConfirmOlderActivity", otherwise an OrderInfo.OrderInfosBean. payNo then launches the matching
 * SDK, and the Alipay result comes back from a worker thread through mHandler, which closes the
 * screen on success. The countdown runnable and onDestroy share handler, and destroying the screen
 * always reopens the order list on its first tab.
 */
package com.dralalix.juba.activity.older;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.older.contact.ConfirmPayContact;
import com.dralalix.juba.activity.older.impl.ConfirmPayPresenterImp;
import com.dralalix.juba.activity.older.model.ConfirmPayModel;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.base.BaseActivity;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.bean.OrderInfo;
import com.dralalix.juba.bean.PayResult;
import com.dralalix.juba.bean.User;
import com.dralalix.juba.bean.WechatPay;
import com.dralalix.juba.utils.DateUtil;
import com.dralalix.juba.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

public class PayActivity extends BaseActivity<ConfirmPayModel, ConfirmPayPresenterImp> implements ConfirmPayContact.View {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.checkbox_wx)
    CheckBox checkboxWx;
    @BindView(R.id.checkbox_zfb)
    CheckBox checkboxZfb;
    private OrderInfo.OrderInfosBean orderInfosBean;
    /**
     * Selected channel, sent to the presenter exactly as stored. It stays "WXPAY" until the Alipay
     * box is tapped.
     */
    private String olderType = "WXPAY";
    private String type;
    /**
     * Seconds left to pay. Each tick decrements before drawing, so the first value shown is one
     * less than the value computed in onInitView.
     */
    private Long leftTime;
    private Handler handler = new Handler();
    private ConfirmOlder confirmOlder;

    /**
     * Ticks once a second on the main thread and reposts itself while time remains. If onInitView
     * computed 1 or less, because the deadline is near or past, the first tick drops the value to
     * 0 or below and the screen closes after one second.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                // 刷新剩余时间
                String strRemainTime = DateUtil.formatToTimeStr(leftTime);
                tvDate.setText(strRemainTime);
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(update_thread);
                finish();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        setStringTitle(getString(R.string.pay));
        type = getIntent().getStringExtra("type");
        Long now = new Date().getTime();
        // Orders from the confirm screen get a deadline of their creation time plus 15 minutes.
        // For an order created 5 minutes ago this gives (900000 − 300000) / 1000 = 600 seconds.
        // Other orders use their stored expiry date directly.
        if (type.equals("ConfirmOlderActivity")) {
            confirmOlder = (ConfirmOlder) getIntent().getSerializableExtra("olderPay");
            Long time = confirmOlder.getCreateTime();
            Long s = ((time + (15 * 60 * 1000)) - now) / 1000;
            leftTime = s;
            handler.postDelayed(update_thread, 1000);
            // toPlainString prints the amount without exponent notation.
            tvPayment.setText(confirmOlder.getPayment().toPlainString());
        } else {
            orderInfosBean = (OrderInfo.OrderInfosBean) getIntent().getSerializableExtra("olderPay");
            Long time = orderInfosBean.getExpiryDate();
            Long s = (time - now) / 1000;
            leftTime = s;
            handler.postDelayed(update_thread, 1000);
            tvPayment.setText(orderInfosBean.getPayment().toPlainString());
        }
    }

    @OnClick({R.id.checkbox_wx, R.id.checkbox_zfb, R.id.rl_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_wx:
                olderType = "WXPAY";
                checkboxWx.setChecked(true);
                checkboxZfb.setChecked(false);
                break;
            case R.id.checkbox_zfb:
                olderType = "ALIPAY";
                checkboxZfb.setChecked(true);
                checkboxWx.setChecked(false);
                break;
            // Takes the order number from whichever object onInitView loaded, chosen by the same
            // type test.
            case R.id.rl_pay:
                if (type.equals("ConfirmOlderActivity"))
                    mPresenter.confirmPayment(User.getInstance().getId(), confirmOlder.getOrderNo(), olderType);
                else
                    mPresenter.confirmPayment(User.getInstance().getId(), orderInfosBean.getOrderNo(), olderType);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        leftTime = 0L;
        handler.removeCallbacks(update_thread);
        // Opens the order list on its first tab whenever this screen goes away, whether through
        // payment, timeout or the back button.
        Intent intent = new Intent(this, OlderListActivity.class);
        intent.putExtra("postion", 0);
        startActivity(intent);
        ActivityManager.returnOlderActivity();
    }

    @Override
    public void payNo(final WechatPay wechatPay) {
        if (olderType.equals("ALIPAY")) {
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
            // is sent to mHandler so it can be read on the main thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayActivity.this);
                    Map<String, String> result = alipay.payV2(wechatPay.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // Without the WeChat app installed no request can be sent, so the method shows a toast
            // and returns.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast(this, "请先安装微信客户端！");
                return;
            }
            api.registerApp("YOUR_WECHAT_APP_ID");
            // Copies each signed field from the server response into the request unchanged.
            PayReq request = new PayReq();
            request.appId = wechatPay.getAppid();
            request.partnerId = wechatPay.getPartnerid();
            request.prepayId = wechatPay.getPrepayid();
            request.packageValue = wechatPay.getPackageStr();
            request.nonceStr = wechatPay.getNoncestr();
            request.timeStamp = wechatPay.getTimestamp();
            request.sign = wechatPay.getSign();
            api.sendReq(request);
        }
    }

    @Override
    public void showErrorWithStatus(String message) {
        ToastUtils.showToast(this, message);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                // Finishing triggers onDestroy, which opens the order list.
                finish();
            } else {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ToastUtils.showToast(PayActivity.this, "支付失败！");
            }
        }
    };
}
