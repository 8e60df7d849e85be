package com.elladex.base.utils;

public class AbStrUtil {

    /** null 或只有空白 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 设备名称: 1-32 个汉字、字母、数字、空格、下划线或连字符 */
    public static boolean isNameSpecification(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5A-Za-z0-9 _\\-]{1,32}");
    }

    /** 用户名: 字母开头, 4-20 个字母、数字或下划线 (so it never looks like a phone number or e-mail) */
    public static boolean isUsername(String str) {
        return str != null && str.matches("[A-Za-z][A-Za-z0-9_]{3,19}");
    }
}
