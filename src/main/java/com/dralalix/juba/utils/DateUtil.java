/*
 * Formatters for dates and second countdowns; each call makes its own SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.dralalix.juba.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** 2024-03-05 */
    public static String dateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 2024-03-05 12:30:45 */
    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * A countdown of seconds as "2天03时04分05秒", without the days when there are none.
     */
    public static String formatLongToTimeStr(Long seconds) {
        // Unboxing means a null seconds throws NullPointerException. Example: 183845 is 2 days and
        // 11045 s, giving "2天03时04分05秒"; hours wrap at 24 because days are shown separately.
        long s = seconds;
        String time = String.format(Locale.CHINA, "%02d时%02d分%02d秒", s / 3600 % 24, s / 60 % 60, s % 60);
        return s >= 86400 ? s / 86400 + "天" + time : time;
    }

    /**
     * A countdown of seconds as "04:05", or "01:04:05" from one hour up.
     */
    public static String formatToTimeStr(Long seconds) {
        long s = seconds;
        // Below an hour minutes are not wrapped: 245 gives "04:05", 3845 gives "01:04:05".
        return s >= 3600
                ? String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
