/*
 * Forwards info and error logs to com.elladex.base.utils.LogUtil, which writes them only when the
 * debug flag is true.
 */
package com.elladex.base.mvp.view.player;

/**
 * 播放模块的日志工具, 与 com.elladex.base.utils.LogUtil 相同
 */
public class LogUtil {

    public static void i(boolean debug, String tag, String msg) {
        com.elladex.base.utils.LogUtil.i(debug, tag, msg);
    }

    public static void e(boolean debug, String tag, String msg) {
        com.elladex.base.utils.LogUtil.e(debug, tag, msg);
    }
}
