/*
 * Static wrappers over the Logger library under the tag "HttpInfo"; initLog must run first, and
 * with debug off the NONE level silences output.
 */
package com.dralalix.juba.utils;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 日志管理辅助类
 *
 */

public class LogUtil {

    //日志工具日志前缀
    private static final String LOG_TAG = "HttpInfo";

    public static void initLog(Boolean IS_DEBUG) {
        // methodOffset(2) shifts the reported call stack past wrapper frames such as these
        // methods.
        Logger.init(LOG_TAG).hideThreadInfo().logLevel(IS_DEBUG ? LogLevel.FULL : LogLevel.NONE).methodOffset(2);
    }
    public static void d(String message) {
        Logger.d(message);
    }

    public static void i(String message) {
        Logger.i(message);
    }

    public static void w(String message, Throwable tr) {
        // A null throwable is written as the text "null" after the message.
        Logger.w(message + "："+(tr !=null ? tr.toString() : "null"));
    }

    public static void e(String message) {
       Logger.d(message);
    }

    public static void json(String jsonFormat){
        Logger.json(jsonFormat);
    }
}
