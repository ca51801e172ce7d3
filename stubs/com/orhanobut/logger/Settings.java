// Stand-in for Logger 1.x (com.orhanobut.logger), which no registry serves: the logger's settings.
package com.orhanobut.logger;

public class Settings {
    String tag = "PRETTYLOGGER";
    boolean showThreadInfo = true;
    int methodOffset;
    LogLevel logLevel = LogLevel.FULL;

    public Settings hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    public Settings logLevel(LogLevel level) {
        logLevel = level;
        return this;
    }

    /** Kept for the call; this stand-in prints no stack trace, so the offset changes nothing. */
    public Settings methodOffset(int offset) {
        methodOffset = offset;
        return this;
    }
}
