/*
 * Keeps one static, process-wide list of open activities so that groups of screens can be closed
 * at once. BaseActivity adds each activity in onCreate and removes it in onDestroy. The bulk
 * finish methods only call finish, so their entries leave the list later, when those activities
 * are destroyed. finishSingleActivity is the exception, because it removes its entry right away.
 */
package com.dralalix.juba.base;

import android.app.Activity;

import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.login.LoginActivity;
import com.dralalix.juba.activity.older.OlderListActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Description:activity的管理类
 */
public class ActivityManager {
    //运行的Activity列表
    private static List<Activity> activities = new LinkedList<Activity>();

    // 添加我们开启的Activity
    public static void addActiviry(Activity activity) {
        // The contains check keeps each activity in the list at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }

    }

    // 移除我们开启的Activity
    public static void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }

    }

    // 销毁所有的我们开启的Activity
    public static void finishActivityAll() {
        // The list is not changed inside these loops; removal waits for each activity's onDestroy.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    // 返回到MainActivity
    public static void returnMainActivity() {
        for (Activity activity : activities) {
            // MainActivity instances stay open, and every other tracked activity is finished.
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    // 返回到OlderActivity
    public static void returnOlderActivity() {
        for (Activity activity : activities) {
            // Only OlderListActivity and MainActivity instances are left open.
            if (!(activity instanceof OlderListActivity || activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    // 销毁除LoginActivity外所有我们开启的Activity
    public static void finishActivityAllLogin() {
        for (Activity activity : activities) {
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * 销毁指定Activity
     * @param activityNeedFinish 要销毁的Activity
     */
    public static void finishSingleActivity(Activity activityNeedFinish) {
        if (activityNeedFinish != null) {
            // Removing the entry at once keeps later list walks from finishing it again, and
            // finish still runs for an activity that was never tracked.
            if (activities.contains(activityNeedFinish)) {
                activities.remove(activityNeedFinish);
            }
            activityNeedFinish.finish();
        }
    }

    /**
     * 通过其类名销毁指定Activity
     * @param classname 要销毁的类名
     */
    public static void finishSingleActivityByClass(Class<?> classname) {
        Activity needfinishActivity = null;
        // The loop has no break, so with several instances of the class the last one added wins.
        // The match is on the exact class, not on subclasses.
        for (Activity activity : activities) {
            if (activity.getClass().equals(classname)) {
                needfinishActivity = activity;
            }
        }
        // With no match this passes null, which finishSingleActivity ignores.
        finishSingleActivity(needfinishActivity);
    }
}
