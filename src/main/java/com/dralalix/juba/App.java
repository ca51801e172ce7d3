/*
 * Runs once per process start: keeps the Application as a static instance, turns logging on only
 * when the build is debuggable, and starts JPush with this context.
 */
package com.dralalix.juba;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.dralalix.juba.utils.LogUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用启动时只初始化一次的：日志与极光推送。
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogUtil.initLog((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        JPushInterface.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }
}
