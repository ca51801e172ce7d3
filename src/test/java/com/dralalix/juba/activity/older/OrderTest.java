package com.dralalix.juba.activity.older;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.bean.ConfirmOlder;
import com.dralalix.juba.bean.UserInfo;
import com.dralalix.juba.net.NetworkService;
import com.dralalix.juba.net.PostBody;

import java.util.Map;

/** Orders made and paid as the app does it (olderPay, confirmPayment, the Alipay stand-in answering paid). */
public abstract class OrderTest extends ServerTest {
    protected JSONObject me;
    /** The answer of the last olderPay. */
    protected ConfirmOlder made;

    /** A signed-in user of this sex, as the app holds it once the account page has loaded. */
    protected JSONObject me(int sex) {
        me = signIn("13800000001", "abc123");
        me.put("sex", sex);
        UserInfo info = new UserInfo();
        info.setUserInfo(new UserInfo.UserInfoBean());
        info.getUserInfo().setId(me.getIntValue("id"));
        info.getUserInfo().setSex(sex);
        UserInfo.setInstance(info);
        return me;
    }

    protected String order(int groupId) {
        JSONObject body = new JSONObject().fluentPut("userId", me.get("id")).fluentPut("groupPurchaseId", groupId);
        made = NetworkService.getInstance().getApiService().olderPay(new PostBody(body)).blockingFirst().getData();
        return made.getOrderNo();
    }

    protected void pay(String orderNo) {
        JSONObject body = new JSONObject().fluentPut("orderNo", orderNo).fluentPut("type", "ALIPAY");
        String alipay = NetworkService.getInstance().getApiService().confirmPayment(new PostBody(body)).blockingFirst().getData().getAlipay();
        PayTask.nextResult = Map.of("resultStatus", "9000");
        new PayTask(null).payV2(alipay, true);
    }

    protected JSONObject record(String orderNo) {
        return backend.Db.find(server.db.orders, "orderNo", orderNo);
    }

    protected JSONObject group(int id) {
        return backend.Db.find(server.db.groupPurchases, "id", id);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // butterknife takes one click per frame
        v.performClick();
    }

    /** Row i of a list, laid out as on a phone screen. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
