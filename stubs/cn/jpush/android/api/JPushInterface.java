// Stand-in for JPush's JPushInterface: no push service here. init registers at once, announcing the registration id to the
// app's receiver as JPush does (cn.jpush.android.intent.REGISTRATION); the stopped/running switch is kept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    private static boolean stopped;

    public static void init(Context context) {
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", "stand-in-" + Integer.toHexString(context.getPackageName().hashCode()));
        context.sendBroadcast(intent);
    }

    /**
     * Only sets a flag here; JPush itself also halts its push service, so nothing else changes.
     */
    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
