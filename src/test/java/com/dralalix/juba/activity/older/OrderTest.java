/*
 * Builds and pays orders against the test server the way the app does. me(sex) signs a user in and
 * copies their id and sex into the UserInfo singleton. order(groupId) calls olderPay for that user
 * and keeps the answer in made. pay(orderNo) takes the Alipay string from confirmPayment and runs
 * PayTask primed to answer resultStatus 9000. me must be called before order, because order reads
 * the user's id from it; record and group then read the rows the backend stored in server.db.
 */
package com.dralalix.juba.activity.older;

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
        // blockingFirst waits for the server's answer, so the order already exists in server.db
        // when this returns and record(orderNo) can find it.
        made = NetworkService.getInstance().getApiService().olderPay(new PostBody(body)).blockingFirst().getData();
        return made.getOrderNo();
    }

    protected void pay(String orderNo) {
        JSONObject body = new JSONObject().fluentPut("orderNo", orderNo).fluentPut("type", "ALIPAY");
        String alipay = NetworkService.getInstance().getApiService().confirmPayment(new PostBody(body)).blockingFirst().getData().getAlipay();
        // nextResult is set just before payV2, so this call is answered with resultStatus 9000,
        // the answer the paid tests expect to settle an order.
        PayTask.nextResult = Map.of("resultStatus", "9000");
        new PayTask(null).payV2(alipay, true);
    }

    protected JSONObject record(String orderNo) {
        // Reads the backend's own stored row rather than an API answer, so assertions see exactly
        // the status the server saved.
        return backend.Db.find(server.db.orders, "orderNo", orderNo);
    }

    protected JSONObject group(int id) {
        return backend.Db.find(server.db.groupPurchases, "id", id);
    }
}
