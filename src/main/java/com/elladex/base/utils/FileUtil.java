/*
 * File helpers: opening an asset by name, and copying one file path to another in 8 KB chunks.
 */
package com.elladex.base.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static InputStream getInputStreamByAssetFileName(Context context, String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    /** 复制文件, 目标目录不存在时先创建; 成功返回 true */
    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        // Creates any missing directories above the target; it is a no-op when they already exist.
        target.getParentFile().mkdirs();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            // FileOutputStream truncates an existing target, so the copy replaces it rather than
            // appending.
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                // Only n bytes are written, because the last read usually fills just part of the
                // buffer.
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A failure part way through leaves the partly written target in place.
            return false;
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
