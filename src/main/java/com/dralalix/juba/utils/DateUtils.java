/*
 * getOffsetDay counts calendar days between two times in the default time zone, while the hour and
 * minute offsets truncate the raw millisecond difference.
 */
package com.dralalix.juba.utils;

import java.util.Calendar;

/**
 * How long before now a time was: in calendar days, or in whole hours and minutes.
 */
public class DateUtils {

    public static int getOffsetDay(long now, long time) {
        return (int) Math.round((dayStart(now) - dayStart(time)) / (24.0 * 60 * 60 * 1000));
    }

    public static int getOffsetHour(long now, long time) {
        return (int) ((now - time) / (60L * 60 * 1000));
    }

    public static int getOffsetMinutes(long now, long time) {
        return (int) ((now - time) / (60L * 1000));
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Both times move to noon of their day and the quotient is rounded, so a 23- or 25-hour
        // day at a daylight-saving change still counts as one; 23:00 yesterday to 01:00 today
        // gives 1.
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
