package com.elladex.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AbDateUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    /** 毫秒时间按 format 格式化 */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format).format(new Date(milliseconds));
    }

    /** "yyyy-MM-dd HH:mm:ss" 时间串换成 format 格式; 为 null 或无法解析时返回 null */
    public static String getStringByFormat(String strDate, String format) {
        try {
            return getStringByFormat(new SimpleDateFormat(dateFormatYMDHMS).parse(strDate).getTime(), format);
        } catch (Exception e) {
            return null;
        }
    }
}
