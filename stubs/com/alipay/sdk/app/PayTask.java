// Stand-in for Alipay's PayTask: billing can't be had here, so payV2 answers unpaid (resultStatus "6001", 用户取消) unless a test sets PayTask.nextResult (used once); the order string is kept in PayTask.lastOrderInfo. A paid answer ("9000") also sends Alipay's notice to the order string's notify_url, as Alipay's servers would.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile Map<String, String> nextResult;
    public static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        if ("9000".equals(result.get("resultStatus"))) {
            Map<String, String> order = new HashMap<>();
            for (String pair : orderInfo.split("&")) {
                order.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            notify(order.get("notify_url"), "{\"out_trade_no\":\"" + order.get("out_trade_no")
                    + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
        }
        return result;
    }

    /** Posts a payment notice (JSON) to the merchant's notify URL. */
    private static void notify(String url, String json) {
        // Unlike Alipay, whose notice is a signed form post sent apart from payV2, here the notice
        // is unsigned JSON, and a failure to deliver it throws out of payV2.
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            http.getInputStream().close();
        } catch (Exception e) {
            throw new IllegalStateException("pay notice not delivered: " + e);
        }
    }
}
