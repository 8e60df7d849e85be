/*
 * Writes info and error messages to android.util.Log only when the caller's debug flag is true.
 */
package com.elladex.base.utils;

import android.util.Log;

/**
 * 日志工具: 只在 debug 为 true 时输出
 */
public class LogUtil {

    public static void i(boolean debug, String tag, String msg) {
        // Concatenating turns a null message into the text "null".
        if (debug)
            Log.i(tag, "" + msg);
    }

    public static void e(boolean debug, String tag, String msg) {
        if (debug)
            Log.e(tag, "" + msg);
    }
}
