package com.elladex.base.utils;

import com.elladex.base.utils.dateTime.TimeFormatePresenter;

public class AbDateUtil {

    /** 毫秒时间按 format 格式化 */
    public static String getStringByFormat(long milliseconds, String format) {
        return TimeFormatePresenter.formateTimeDayToString(milliseconds, format);
    }

    /** "yyyy-MM-dd HH:mm:ss" 时间串换成 format 格式; 为 null 或无法解析时返回 null */
    public static String getStringByFormat(String strDate, String format) {
        long t = TimeFormatePresenter.getStrinTimeToLongTimeM(strDate);
        return t == -1 ? null : getStringByFormat(t, format);
    }
}
