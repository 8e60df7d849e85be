/*
 * Records crashes to files and forwards them. The first getInstanceMyExceptionHandler call
 * installs the instance as the process-wide default handler, keeping the previous one; on a crash
 * uncaughtException writes a timestamped log, calls the optional callback, then chains to that
 * previous handler. sendErrorLogFromSdcard later reads each saved file into the log output and
 * deletes it.
 */
package com.elladex.base.log;

import android.content.Context;

import com.elladex.base.utils.LogUtil;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 未捕获异常处理: writes the stack trace to a file in the app's external "crash" folder, tells the
 * listener, then hands the exception on to the previous handler. sendErrorLogFromSdcard sends the
 * saved logs on; no upload address is known, so they go to the log output and are then removed.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    private static ExceptionHandler sInstance;
    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    private HandleExceptionCallBack mCallBack;

    private ExceptionHandler(Context context) {
        mContext = context.getApplicationContext();
        // The previous handler must be read before installing this one; in the other order it
        // would be this object, and the chain at the end of uncaughtException would call itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance.
     */
    public static synchronized ExceptionHandler getInstanceMyExceptionHandler(Context context) {
        if (sInstance == null)
            sInstance = new ExceptionHandler(context);
        return sInstance;
    }

    public void setUnCatchableAcceptListioner(HandleExceptionCallBack callBack) {
        mCallBack = callBack;
    }

    private File getLogDir() {
        // getExternalFilesDir returns null when external storage is unavailable, which both
        // callers check.
        return mContext.getExternalFilesDir("crash");
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        File dir = getLogDir();
        if (dir != null) {
            try {
                PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")));
                ex.printStackTrace(pw);
                pw.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mCallBack != null)
            mCallBack.callback(ex);
        // Handing on last lets the file and callback run before the previous handler, which
        // normally ends the process.
        if (mDefaultHandler != null)
            mDefaultHandler.uncaughtException(thread, ex);
    }

    /** 发送保存的错误日志 */
    public synchronized void sendErrorLogFromSdcard() {
        File dir = getLogDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null)
            return;
        for (File file : files) {
            try {
                byte[] buf = new byte[(int) file.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                in.readFully(buf);
                in.close();
                LogUtil.e(true, TAG, file.getName() + "\n" + new String(buf, "UTF-8"));
                // A file is deleted only after it was read and logged; one that fails stays for
                // the next call.
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
