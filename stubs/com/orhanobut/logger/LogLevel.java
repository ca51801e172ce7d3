// Stand-in for Logger 1.x (com.orhanobut.logger), which no registry serves: FULL prints, NONE stays silent.
package com.orhanobut.logger;

public enum LogLevel {
    FULL, NONE
}
