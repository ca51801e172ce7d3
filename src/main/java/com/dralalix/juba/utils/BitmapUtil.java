/*
 * Encodes a bitmap as text for sending: JPEG at quality 90, so any transparency is lost, then
 * single-line Base64.
 */
package com.dralalix.juba.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /**
     * The bitmap as JPEG (quality 90), Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
