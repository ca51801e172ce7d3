package com.dralalix.juba.utils;

import java.util.Locale;

/**
 * 数值格式化
 */
public class NumUtil {
    // 小数格式化
    public static String NumberFormat(float f,int count)
    {
        // Builds a pattern like "%.2f", so (3.14159f, 2) gives "3.14", with a point in every
        // locale, as Float.parseFloat reads it.
        StringBuilder format = new StringBuilder("%.");
        format.append(count);
        format.append("f");
        return String.format(Locale.US, format.toString(),f);
    }

    // 小数格式化并转换
    public static float NumberFormatFloat(float f,int count)
    {
        return Float.parseFloat(NumberFormat(f,count));
    }
}
