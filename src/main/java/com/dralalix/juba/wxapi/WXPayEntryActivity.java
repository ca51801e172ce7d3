/*
 * Receives the WeChat Pay result. onCreate passes the intent to the SDK, which calls onResp;
 * onResp closes PayActivity on success or shows a toast otherwise, and this activity then always
 * finishes.
 */
package com.dralalix.juba.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dralalix.juba.activity.older.PayActivity;
import com.dralalix.juba.base.ActivityManager;
import com.dralalix.juba.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调。成功时与支付宝成功一样关闭 PayActivity（其 onDestroy 打开订单列表），失败时提示。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the SDK cannot handle the intent there is no result to report, so the activity
        // closes straight away.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Closing PayActivity through ActivityManager is the only success signal this
                // screen gives.
                ActivityManager.finishSingleActivityByClass(PayActivity.class);
            } else {
                // Any errCode other than ERR_OK, a user cancel included, shows the same failure
                // toast.
                ToastUtils.showToast(this, "支付失败！");
            }
        }
        // Reached for every response type, so the activity never stays open after a result.
        finish();
    }
}
