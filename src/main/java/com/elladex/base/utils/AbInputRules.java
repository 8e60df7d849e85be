package com.elladex.base.utils;

/**
 * 输入校验规则. judgedigits, judgeInputLength and isMatchhportSize return true when the input is
 * refused; the others return true when the input matches.
 */
public class AbInputRules {

    public static boolean isContainChinese(String str) {
        return str != null && str.matches(".*[\\u4e00-\\u9fa5].*");
    }

    public static boolean isContainLetter(String str) {
        return str != null && str.matches(".*[A-Za-z].*");
    }

    public static boolean isContainNumber(String str) {
        return str != null && str.matches(".*[0-9].*");
    }

    public static boolean isEmail(String str) {
        return str != null && str.matches("[\\w.+\\-]+@[A-Za-z0-9\\-]+(\\.[A-Za-z0-9\\-]+)*\\.[A-Za-z]{2,}");
    }

    public static boolean isOnlyLetter(String str) {
        return str != null && str.matches("[A-Za-z]+");
    }

    public static boolean isOnlyNumber(String str) {
        return str != null && str.matches("[0-9]+");
    }

    /** 密码长度不在 6-16 位时返回 true */
    public static boolean judgedigits(String str) {
        return judgeInputLength(str, 6, 16);
    }

    /** 注册码 (设备序列号): 字母和数字, 返回 true 表示合法 */
    public static boolean isRegistratioCode(String str) {
        return str != null && str.matches("[A-Za-z0-9]+");
    }

    /** 端口不在 1-65535 时返回 true */
    public static boolean isMatchhportSize(int port) {
        return port < 1 || port > 65535;
    }

    /** 长度不在 [min, max] 内时返回 true */
    public static boolean judgeInputLength(String str, int min, int max) {
        return str == null || str.length() < min || str.length() > max;
    }
}
