/*
 * Receives JPush broadcasts and branches on the intent action. It stores the registration id,
 * bumps a per-type unread counter in SharedPreferences when a notification arrives, and when one
 * is opened it resets that counter and starts the matching list screen; all other actions are only
 * logged. The type is read from the notification's extra JSON after parsing it into a map. Types 3
 * and 4 share the SystemMsgList counter and the same screen.
 */
package com.dralalix.juba.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dralalix.juba.activity.message.CommentListActivity;
import com.dralalix.juba.activity.message.FabulousListActivity;
import com.dralalix.juba.activity.message.SystemMsgListActivity;
import com.dralalix.juba.utils.JsonUtil;
import com.dralalix.juba.utils.SharedPreferencesUtil;

import java.util.Map;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each action is compared constant-first, so a null action matches no branch and ends in
        // the unhandled log instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The id is passed to SharedPreferencesUtil under the key jpushRegistrationID.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            //保存id
            SharedPreferencesUtil.saveData(context, "jpushRegistrationID", regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "收到了通知");
            //收到通知后，取出通知的类型，进行本地标记
            String json = bundle.getString("cn.jpush.android.EXTRA");
            // The extra JSON is parsed into a raw Map, and only its "type" value is used below.
            Map map = JsonUtil.parseJsonToMap(json);
            // No extras or no type give "null". Types other than "1" to "4" change nothing.
            String type = String.valueOf(map == null ? null : map.get("type"));
            // String.valueOf turns any value whose text is "1", such as the Integer 1 or the
            // String "1", into a match for case "1".
            switch (type) {
                case "1":
                    //存放一键评论列表数量
                    int value = (int) SharedPreferencesUtil.getData(context, "CommentListNumber", 0);
                    SharedPreferencesUtil.saveData(context, "CommentListNumber", value + 1);
                    break;
                case "2":
                    //存放点赞列表数量
                    int value1 = (int) SharedPreferencesUtil.getData(context, "FabulousList", 0);
                    SharedPreferencesUtil.saveData(context, "FabulousList", value1 + 1);
                    break;
                case "3":
                    //存放系统消息列表数量
                    int value2 = (int) SharedPreferencesUtil.getData(context, "SystemMsgList", 0);
                    SharedPreferencesUtil.saveData(context, "SystemMsgList", value2 + 1);
                    break;
                case "4":
                    //存放系统消息列表数量
                    int value3 = (int) SharedPreferencesUtil.getData(context, "SystemMsgList", 0);
                    SharedPreferencesUtil.saveData(context, "SystemMsgList", value3 + 1);
                    break;
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开通知后，取出通知的类型，清除本地标记并跳转
            String json = bundle.getString("cn.jpush.android.EXTRA");
            Map map = JsonUtil.parseJsonToMap(json);
            // No extras or no type give "null", which opens nothing.
            String type = String.valueOf(map == null ? null : map.get("type"));
            switch (type) {
                case "1":
                    //存放一键评论列表数量，点击后清0
                    SharedPreferencesUtil.saveData(context, "CommentListNumber", 0);
                    Intent intent1 = new Intent(context, CommentListActivity.class);
                    // A BroadcastReceiver context has no activity task, so FLAG_ACTIVITY_NEW_TASK
                    // is needed to start an activity from it.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;
                case "2":
                    //存放点赞列表数量
                    SharedPreferencesUtil.saveData(context, "FabulousList", 0);
                    Intent intent2 = new Intent(context, FabulousListActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
                case "3":
                    //存放系统消息列表数量
                    SharedPreferencesUtil.saveData(context, "SystemMsgList", 0);
                    Intent intent3 = new Intent(context, SystemMsgListActivity.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent3);
                    break;
                case "4":
                    //存放系统消息列表数量
                    SharedPreferencesUtil.saveData(context, "SystemMsgList", 0);
                    Intent intent4 = new Intent(context, SystemMsgListActivity.class);
                    intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent4);
                    break;
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // The rich push extra is only logged; nothing is stored or opened.
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // false is used when the extra is missing, and the connection state is only logged,
            // never stored.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action, including a null one, is logged and otherwise ignored.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
