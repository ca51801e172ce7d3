// Stand-in for Logger 1.x (com.orhanobut.logger), which no registry serves: prints through android.util.Log under the set tag unless
// the level is NONE; json() indents the text first.
package com.orhanobut.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Logger {
    private static final Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init(String tag) {
        settings.tag = tag;
        return settings;
    }

    private static void log(int priority, String message, Object... args) {
        if (settings.logLevel == LogLevel.NONE) return;
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        if (settings.showThreadInfo) text = "Thread: " + Thread.currentThread().getName() + "\n" + text;
        // Each message goes out as one plain logcat line under the tag, without the bordered box
        // and caller method lines that the library draws around it.
        Log.println(priority, settings.tag, text == null ? "null" : text);
    }

    public static void d(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    public static void i(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    public static void w(String message, Object... args) {
        log(Log.WARN, message, args);
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    public static void json(String json) {
        if (json == null || json.trim().isEmpty()) {
            d("Empty/Null json content");
            return;
        }
        try {
            String text = json.trim();
            d(text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2));
        } catch (JSONException e) {
            e("Invalid Json: " + json);
        }
    }
}
