/*
 * Wraps a bitmap in a BitmapDrawable so it can be used where a Drawable is expected.
 */
package com.elladex.base.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AbImageUtil {

    /** null 位图返回 null */
    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }
}
