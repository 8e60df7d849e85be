/*
 * All six fields are private Strings with getters only, dt included, so a caller must parse dt
 * before doing arithmetic on it.
 */
package com.elladex.ezviewer.model.db.bean;

/** 我的分享记录 **/
public class SharedRecord {

    private String n;// 设备标识，取消分享时回传
    private String n2;// 设备显示名
    private String dt;// 剩余有效期（秒）
    private String stm;// 被分享用户手机
    private String ste;// 被分享用户邮箱
    private String stu;// 被分享用户名

    public String getN() {
        return n;
    }

    public String getN2() {
        return n2;
    }

    public String getDt() {
        return dt;
    }

    public String getStm() {
        return stm;
    }

    public String getSte() {
        return ste;
    }

    public String getStu() {
        return stu;
    }

}
