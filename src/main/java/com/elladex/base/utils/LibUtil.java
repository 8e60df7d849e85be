/*
 * Lists a directory's entry names, and shows a literal string replacement in main.
 */
package com.elladex.base.utils;

import java.io.File;

public class LibUtil {
    /**
     * 列出指定目录下的文件名
     *
     * @param readPath java.lang.String
     */
    public static String[] getLibList(String readPath) {
        File file = new File(readPath);
        // File.list returns null when the path is not a readable directory; names come in no set
        // order.
        String[] list = file.list();
        return list;
    }

    /*
     *   将文本中指定字符串替换成换行
     */

    public static void main(String[] args) {
        String serial = "232323|2313";
        System.out.println(serial.replace("|", "\n"));
    }

}
