/*
 * Shows toasts from a string or a string resource. Every overload ends in show(Context, String,
 * int), which maps the requested duration to one of the two Toast lengths.
 */
package com.elladex.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具. show() takes Toast.LENGTH_SHORT/LENGTH_LONG or a time in ms; 2 s or more shows long.
 */
public class ToastUtil {

    public static void shortShow(Context context, int resId) {
        // getString resolves the resource id first, so an unknown id throws here before any toast
        // is made.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void shortShow(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void longShow(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void longShow(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getString(resId), duration);
    }

    public static void show(Context context, String text, int duration) {
        // LENGTH_LONG is 1 and LENGTH_SHORT is 0, both below 2000, so LENGTH_LONG is checked by
        // name. Then 3000 maps to long, while 1500 or LENGTH_SHORT maps to short.
        int length = (duration == Toast.LENGTH_LONG || duration >= 2000) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, text, length).show();
    }
}
