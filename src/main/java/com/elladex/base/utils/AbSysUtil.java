/*
 * Reads the app's version code and checks whether the app's own process is in the foreground.
 */
package com.elladex.base.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AbSysUtil {

    /** 应用 versionCode 的十进制文本, 取不到时为 "0" */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            // Any failure, such as the package not being found, gives "0" instead of an exception.
            return "0";
        }
    }

    /** 本应用进程是否在前台 */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly after the package counts; the first match decides the
            // result.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
