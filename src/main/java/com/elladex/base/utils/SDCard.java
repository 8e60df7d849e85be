/*
 * Checks external storage: whether it is mounted, and whether its root directory can be read and
 * written.
 */
package com.elladex.base.utils;

import android.os.Environment;

import java.io.File;

public class SDCard {

    public static boolean isMount() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isCanRW() {
        File dir = Environment.getExternalStorageDirectory();
        return dir.canRead() && dir.canWrite();
    }
}
