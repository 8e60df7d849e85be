/*
 * Asks the system installer to open an apk file through an ACTION_VIEW intent with the apk MIME
 * type.
 */
package com.elladex.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class AbAppUtil {

    /** 打开系统安装界面安装 apk */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required when the context is not an Activity; otherwise startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
