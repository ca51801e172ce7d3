/*
 * Assorted helpers: a salted MD5 hex digest, opening the dialer, and fixed-pattern date formatters
 * that all go through format with the China locale and the default time zone.
 */
package com.dralalix.juba.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * Lowercase hex MD5 of password + salt.
     */
    public static String md5(String password, String salt) {
        try {
            // The salt is simply appended, so md5("a","bc") and md5("ab","c") give the same
            // digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest((password + salt).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 prints as "ff";
                // each byte gives two digits, 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every Java platform must support MD5, so this is not expected; wrapping it spares
            // callers a checked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(String phone, Activity activity) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 2024-03-05 12:30 */
    public static String getDateStr(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** 12:30, shown after "昨天". */
    public static String getDateLong(long time) {
        return format(time, "HH:mm");
    }

    /** 2024-03-05 12:30:45 */
    public static String getDateStrTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** 03-05 12:30 */
    public static String getGraphDateStr(long time) {
        return format(time, "MM-dd HH:mm");
    }

    /** 2024.03.05 */
    public static String getLongDateStr(long time) {
        return format(time, "yyyy.MM.dd");
    }

    /** 2024年03月05日 12:30 */
    public static String getLongDateStrTime(long time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /** 2024年03月05日 */
    public static String longDateStr(long time) {
        return format(time, "yyyy年MM月dd日");
    }

    /** 2024-03, the month sent to the server. */
    public static String getMonthDateStr(long time) {
        return format(time, "yyyy-MM");
    }

    /** 2024-03-05, the day sent to the server. */
    public static String getTimeDateStr(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Formats a millisecond timestamp given as text with the pattern.
     */
    public static String timeStampFormat(String time, String pattern) {
        // The text must be a decimal millisecond count; anything else throws
        // NumberFormatException.
        return format(Long.parseLong(time), pattern);
    }
}
