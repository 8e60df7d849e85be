/*
 * Returns the app's versionCode as text, by delegating to AbSysUtil.
 */
package com.elladex.base.utils;

import android.content.Context;

public class SysInfoUtil {

    /** versionCode 的十进制文本 */
    public static String getVersionCode(Context context) {
        return AbSysUtil.getVersionCode(context);
    }
}
